/*
 * Shows a teacher's view of payment items: title, deadline, details, amount and how many students
 * have paid out of the total. getView reuses rows through a holder stored in the view's tag, and
 * each call sets all five fields from the item at that position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.bean.GetListByteacher;

import java.util.List;

public class TeacherPayInfoAdapter extends BaseAdapter {
    private List<GetListByteacher.DataBean> items;
    private Context context;

    public TeacherPayInfoAdapter(List<GetListByteacher.DataBean> items, Context context) {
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
        TeacherPayInfoViewHolder viewHolder;
        View v;
        // A new row is inflated and its five TextViews are cached only when no recycled view is
        // given. Otherwise the holder is read from the tag.
        if (convertView == null) {
            viewHolder = new TeacherPayInfoViewHolder();
            v = LayoutInflater.from(context).inflate(R.layout.home_t_pay_info, null);
            viewHolder.titleText = v.findViewById(R.id.tv_name);
            viewHolder.timeText = v.findViewById(R.id.tv_time);
            viewHolder.contentText = v.findViewById(R.id.tv_content);
            viewHolder.moneyText = v.findViewById(R.id.tv_money);
            viewHolder.progressText = v.findViewById(R.id.tv_jindu);
            v.setTag(viewHolder);
        } else {
            v = convertView;
            viewHolder = (TeacherPayInfoViewHolder) convertView.getTag();
        }

        viewHolder.titleText.setText("缴费项目：" + items.get(position).getTitle());
        viewHolder.timeText.setText("截止日期："+items.get(position).getEnd_time());
        viewHolder.contentText.setText("缴费内容：" + items.get(position).getDetail());
        // The amount is shown without a label or unit, unlike the other fields in this row.
        viewHolder.moneyText.setText(items.get(position).getMoney());
        // Progress is shown as paid count over student count. For example, pay_num 12 and stu_num
        // 40 show as "当前进度：12/40".
        viewHolder.progressText.setText("当前进度："+items.get(position).getPay_num()+"/"+items.get(position).getStu_num());
        return v;
    }

    public class TeacherPayInfoViewHolder {
        private TextView titleText;
        private TextView timeText;
        private TextView contentText;
        private TextView moneyText;
        private TextView progressText;
    }
}
