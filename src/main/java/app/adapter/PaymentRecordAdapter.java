/*
 * Lists a user's past payments, with each row showing the title, publisher, deadline, details,
 * amount and payment date. getView reuses recycled rows through a holder kept in the view's tag
 * and sets all six fields on every bind. It uses the same item type as PaymentListAdapter but a
 * different layout.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.bean.GetListP;

import java.util.List;

public class PaymentRecordAdapter extends BaseAdapter {
    private List<GetListP.DataBean> items;
    private Context context;

    public PaymentRecordAdapter(List<GetListP.DataBean> items, Context context) {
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
        PaymentRecordViewHolder viewHolder;
        View v;

        // Only a new row looks up its six TextViews. A recycled row gets them back from its tag,
        // which assumes every convertView was built here.
        if (convertView == null) {
            viewHolder = new PaymentRecordViewHolder();
            v = LayoutInflater.from(context).inflate(R.layout.mine_payment_record, null);

            viewHolder.titleText = v.findViewById(R.id.tv_x_name);
            viewHolder.teacherText = v.findViewById(R.id.tv_x_user);
            viewHolder.timeText = v.findViewById(R.id.tv_x_time);
            viewHolder.contentText = v.findViewById(R.id.tv_x_content);
            viewHolder.moneyText = v.findViewById(R.id.tv_x_money);
            viewHolder.payTimeText = v.findViewById(R.id.tv_x_end_time);

            v.setTag(viewHolder);

        } else {
            v = convertView;
            viewHolder = (PaymentRecordViewHolder) convertView.getTag();
        }
        // Every field is written again on each call, so no text from a row's previous item is left
        // behind.
        viewHolder.titleText.setText("缴费项目：" + items.get(position).getTitle());
        viewHolder.teacherText.setText("发布者：" + items.get(position).getTeacher_name());
        viewHolder.timeText.setText("截止日期："+items.get(position).getEnd_time());
        viewHolder.contentText.setText("缴费内容：" + items.get(position).getDetail());
        // The amount is shown exactly as the getter gives it, with a yuan suffix added. For
        // example, a money value of 50 is shown as "缴费金额：50元".
        viewHolder.moneyText.setText("缴费金额：" + items.get(position).getMoney()+"元");
        // A missing pay time appears as the text "null", because string concatenation converts
        // null that way.
        viewHolder.payTimeText.setText("缴费日期：" + items.get(position).getPay_time());

        return v;
    }

    public class PaymentRecordViewHolder {
        private TextView titleText;
        private TextView teacherText;
        private TextView timeText;
        private TextView contentText;
        private TextView moneyText;
        private TextView payTimeText;
    }
}
