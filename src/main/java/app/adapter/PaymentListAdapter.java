/*
 * Shows payment items as rows with a title, a deadline and a status. Each status gets its own
 * label and colour. Rows are reused through a holder stored in the view's tag, so each getView
 * call only rewrites text and colour.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.bean.GetListP;

import java.util.List;

public class PaymentListAdapter extends BaseAdapter {
    private List<GetListP.DataBean> items;
    private Context context;

    public PaymentListAdapter(List<GetListP.DataBean> items, Context context) {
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

    /**
     * Colours are read through getResources().getColor on resource ids, not passed as raw ints, so
     * the colour lint check is suppressed.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PaymentListViewHolder viewHolder;
        View v;
        // A new row is inflated and tagged with its holder only when there is no recycled view to
        // reuse.
        if (convertView == null) {
            viewHolder = new PaymentListViewHolder();
            v = LayoutInflater.from(context).inflate(R.layout.mine_payment_list, null);
            viewHolder.titleText = v.findViewById(R.id.tv_name);
            viewHolder.endTimeText = v.findViewById(R.id.tv_end_time);
            viewHolder.statusText = v.findViewById(R.id.tv_stauts);
            v.setTag(viewHolder);
        } else {
            v = convertView;
            viewHolder = (PaymentListViewHolder) convertView.getTag();
        }
        // Each value is joined to a fixed Chinese label prefix, so a null title or date shows up
        // as the text "null".
        viewHolder.titleText.setText("缴费项目：" + items.get(position).getTitle());
        viewHolder.endTimeText.setText("截止日期：" + items.get(position).getEnd_time());
        // Status 0 is "pending" in the payment colour, 1 is "paid" in blue and 3 is "refunded".
        // Any other value, such as 2 or −1, falls into default and shows "ended". Putting default
        // before case 3 does not change which branch matches. Each branch sets both text and
        // colour, so a recycled row never keeps its old colour.
        switch (items.get(position).getStatus()) {
            case 0:
                viewHolder.statusText.setText("待缴费");
                viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.tv_payment));
                break;
            case 1:
                viewHolder.statusText.setText("已缴费");
                viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.tv_payment_blue));
                break;
            default:
                viewHolder.statusText.setText("已结束");
                viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.tv_payment_end));
                break;
            case 3:
                viewHolder.statusText.setText("已退费");
                viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.tv_payment_end));
                break;
        }

        return v;
    }

    public class PaymentListViewHolder {
        private TextView titleText;
        private TextView endTimeText;
        private TextView statusText;
    }
}
