/*
 * Feeds a list view with one row per leave request in the caller's list. A row is inflated from
 * item_asks only when the list view gives no convertView to recycle. The
 * LeaveAdapter.LeaveViewHolder built for it is kept as the view's tag and read back on later
 * calls.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.bean.GetListLevel;

import java.util.List;

/**
 * A parent's own leave requests: reason, dates and status, as LeaveAdapter's holder fills them.
 */
public class AsksAdapter extends BaseAdapter {
    /**
     * Held by reference, so changes to the caller's list show after notifyDataSetChanged. An empty
     * list gives no rows, and a null one fails in getCount.
     */
    private List<GetListLevel.DataBean> items;
    private Context context;

    public AsksAdapter(List<GetListLevel.DataBean> items, Context context) {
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
        // The position doubles as the id, so an id moves with its row when entries are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LeaveAdapter.LeaveViewHolder viewHolder;
        View v;
        if (convertView == null) {
            v = LayoutInflater.from(context).inflate(R.layout.item_asks, null);
            // The holder's constructor looks up tv_content, tv_time and tv_stauts, so item_asks
            // must contain all three; nameText is left unset and is never read here.
            viewHolder = new LeaveAdapter.LeaveViewHolder(v);
            v.setTag(viewHolder);
        } else {
            v = convertView;
            viewHolder = (LeaveAdapter.LeaveViewHolder) convertView.getTag();
        }
        GetListLevel.DataBean item = items.get(position);
        viewHolder.bind(item.getContent(), item.getStart_time(), item.getEnd_time(), item.getStatus());
        return v;
    }
}
