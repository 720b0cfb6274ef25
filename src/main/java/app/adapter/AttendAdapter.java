/*
 * Shows roll-call records in a list view, one item_attend row per entry of the caller's list.
 * getView inflates a row only when no recycled convertView is given, and caches its two text views
 * in an AttendViewHolder stored as the view's tag. On every call it rewrites both texts from the
 * entry at that position, so a recycled row never keeps the previous entry's words.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.bean.GetAttenList;

import java.util.List;

/**
 * Roll-call records of a class: class and item title, and the batch key (pici) of each roll call.
 */
public class AttendAdapter extends BaseAdapter {
    /**
     * The caller's list itself, read afresh by getCount and getView; a null list fails in
     * getCount.
     */
    private List<GetAttenList.DataBean> items;
    private Context context;

    public AttendAdapter(List<GetAttenList.DataBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AttendViewHolder viewHolder;
        View v;
        if (convertView == null) {
            viewHolder = new AttendViewHolder();
            v = LayoutInflater.from(context).inflate(R.layout.item_attend, null);
            viewHolder.nameText = v.findViewById(R.id.tv_name);
            viewHolder.timeText = v.findViewById(R.id.tv_time);
            v.setTag(viewHolder);
        } else {
            v = convertView;
            viewHolder = (AttendViewHolder) convertView.getTag();
        }
        // Class name and item title joined by one space, e.g. a class "3" and title "Swimming"
        // give "3 Swimming"; a null field prints as "null" through string concatenation.
        viewHolder.nameText.setText(items.get(position).getClass_name() + " " + items.get(position).getP_item_title());
        // The fixed label 考勤批次 comes first, then the pici value as sent.
        viewHolder.timeText.setText("考勤批次：" + items.get(position).getPici());
        return v;
    }

    public class AttendViewHolder {
        private TextView nameText;
        private TextView timeText;
    }
}
