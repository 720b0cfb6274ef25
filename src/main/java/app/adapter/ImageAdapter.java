package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evbedor.XueZhiBao.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Grid of remote images (a notice's pictures), each loaded by Fresco from its URL.
 */
public class ImageAdapter extends ItemsAdapter<String> {

  public ImageAdapter(List<String> urls, Context context) {
    super(urls, context);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View row = row(convertView, R.layout.gv_item_image);
    SimpleDraweeView image = find(row, R.id.iv_image);
    image.setImageURI(items.get(position));
    return row;
  }
}
