package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evbedor.XueZhiBao.R;

import java.util.List;

/**
 * Shared part of the plain list adapters: it keeps the caller's list itself, not a copy, so rows
 * the caller appends show after notifyDataSetChanged. getItem returns the bean.
 */
public abstract class ItemsAdapter<T> extends BaseAdapter {
  final List<T> items;
  final Context context;

  ItemsAdapter(List<T> items, Context context) {
    this.items = items;
    this.context = context;
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public T getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  /** The recycled row, or a new one inflated with a null parent like the other adapters. */
  View row(View convertView, int layout) {
    return convertView != null ? convertView : LayoutInflater.from(context).inflate(layout, null);
  }

  /** Sets the text of one of the row's TextViews. */
  static void text(View row, int id, CharSequence value) {
    ItemsAdapter.<TextView>find(row, id).setText(value);
  }

  /** A home_t_name row showing only a name, as LevelClassAdapter does. */
  View nameRow(View convertView, String name) {
    View row = row(convertView, R.layout.home_t_name);
    find(row, R.id.img_name_f).setVisibility(View.GONE);
    text(row, R.id.tv_name, name);
    return row;
  }

  /** A view of the row, looked up once and then kept in the row's keyed tags (the view holder). */
  @SuppressWarnings("unchecked")
  static <V extends View> V find(View row, int id) {
    Object v = row.getTag(id);
    if (v == null) {
      v = row.findViewById(id);
      row.setTag(id, v);
    }
    return (V) v;
  }
}
