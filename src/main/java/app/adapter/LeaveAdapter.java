/*
 * Shows a teacher's leave list with item_leave rows. getView inflates a row when none is recycled
 * and builds a LeaveViewHolder, which finds the reason, time and status views. It then adds the
 * student-name view that only this adapter uses. On every call it writes the name label, then bind
 * fills the other three texts from the entry. AsksAdapter reuses the same holder with its own
 * layout.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.bean.GetLevelClass;

import java.util.List;

/**
 * A teacher's leave requests (pending or handled): student, reason, dates and status.
 */
public class LeaveAdapter extends BaseAdapter {
    private List<GetLevelClass.DataBean> items;
    private Context context;

    public LeaveAdapter(List<GetLevelClass.DataBean> items, Context context) {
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
        LeaveViewHolder viewHolder;
        View v;
        if (convertView == null) {
            v = LayoutInflater.from(context).inflate(R.layout.item_leave, null);
            viewHolder = new LeaveViewHolder(v);
            // Set here, not in the holder's constructor, because AsksAdapter builds the same
            // holder and never sets or reads a name.
            viewHolder.nameText = v.findViewById(R.id.tv_name);
            v.setTag(viewHolder);
        } else {
            v = convertView;
            viewHolder = (LeaveViewHolder) convertView.getTag();
        }
        GetLevelClass.DataBean item = items.get(position);
        // The name is written before bind, and on every call, so a recycled row never shows the
        // previous student.
        viewHolder.nameText.setText("学生姓名：" + item.getStudent_name());
        viewHolder.bind(item.getContent(), item.getStart_time(), item.getEnd_time(), item.getStatus());
        return v;
    }

    /**
     * The reason, dates and status of a leave row; AsksAdapter's rows use it too.
     */
    public static class LeaveViewHolder {
        private TextView nameText;
        private TextView contentText;
        private TextView timeText;
        private TextView statusText;

        LeaveViewHolder(View v) {
            contentText = v.findViewById(R.id.tv_content);
            timeText = v.findViewById(R.id.tv_time);
            // tv_stauts is the id as spelled here; since both item_leave and item_asks rows go
            // through this constructor, both layouts must carry that id.
            statusText = v.findViewById(R.id.tv_stauts);
        }

        /**
         * Status words as on the detail screens: 1 审核通过, 3 审核中, anything else 已拒绝,
         * coloured like the payment states (done, pending, ended).
         */
        void bind(String content, String start, String end, int status) {
            // Each text gets a fixed Chinese prefix, and null inputs print as "null" through
            // concatenation.
            contentText.setText("请假事由：" + content);
            timeText.setText("请假时间：" + start + " 至 " + end);
            // Any status other than 1 or 3 falls to 已拒绝, including 2 and any unknown code, e.g.
            // status 5 shows as 已拒绝 in the tv_payment_end colour.
            statusText.setText(status == 1 ? "审核通过" : status == 3 ? "审核中" : "已拒绝");
            int color = status == 1 ? R.color.tv_payment_blue
                    : status == 3 ? R.color.tv_payment : R.color.tv_payment_end;
            // The holder keeps no Context, so the colour resource is resolved through the status
            // view's own resources.
            statusText.setTextColor(statusText.getResources().getColor(color));
        }
    }
}
