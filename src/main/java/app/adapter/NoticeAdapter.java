/*
 * Binds notice entries to list_item_notice rows in a list view. getView inflates a row only when
 * none is recycled. It caches the avatar image and the three text views in a NoticeViewHolder set
 * as the view's tag. On every call it rewrites all four from the entry at that position, so no
 * field of a recycled row keeps the old entry's data.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.bean.GetListNotice;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Notice and post rows (home lists, 动态, history): the author's avatar and name, the time and the
 * text, as the detail screen shows them. It keeps the caller's list itself, so rows the caller
 * appends show after notifyDataSetChanged.
 */
public class NoticeAdapter extends BaseAdapter {
    /**
     * A null list fails at getCount; an empty one shows no rows.
     */
    private List<GetListNotice.DataBean> items;
    private Context context;

    public NoticeAdapter(List<GetListNotice.DataBean> items, Context context) {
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
        // The position is the id, so it changes for a row when entries are inserted before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NoticeViewHolder viewHolder;
        View v;
        if (convertView == null) {
            viewHolder = new NoticeViewHolder();
            v = LayoutInflater.from(context).inflate(R.layout.list_item_notice, null);
            viewHolder.avatarImage = v.findViewById(R.id.circle_commercial_shop_touxiang);
            viewHolder.nameText = v.findViewById(R.id.tv_name);
            viewHolder.timeText = v.findViewById(R.id.tv_time);
            viewHolder.contentText = v.findViewById(R.id.tv_content);
            v.setTag(viewHolder);
        } else {
            v = convertView;
            viewHolder = (NoticeViewHolder) convertView.getTag();
        }
        // The avatar string is parsed as a URI and loaded by Fresco in the background, replacing
        // the request the recycled row held.
        viewHolder.avatarImage.setImageURI(items.get(position).getAvatar());
        viewHolder.nameText.setText(items.get(position).getUser_nickname());
        // add_time is shown exactly as the server sends it, with no date formatting.
        viewHolder.timeText.setText(items.get(position).getAdd_time());
        viewHolder.contentText.setText(items.get(position).getContent());
        return v;
    }

    public class NoticeViewHolder {
        private SimpleDraweeView avatarImage;
        private TextView nameText;
        private TextView timeText;
        private TextView contentText;
    }
}
