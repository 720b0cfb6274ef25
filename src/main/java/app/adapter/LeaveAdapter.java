package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.bean.GetLevelClass;

import java.util.List;

/**
 * A teacher's leave requests (pending or handled): student, reason, dates and status.
 */
public class LeaveAdapter extends ItemsAdapter<GetLevelClass.DataBean> {

  public LeaveAdapter(List<GetLevelClass.DataBean> items, Context context) {
    super(items, context);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View row = row(convertView, R.layout.item_leave);
    GetLevelClass.DataBean item = items.get(position);
    text(row, R.id.tv_name, "学生姓名：" + item.getStudent_name());
    return bind(row, item.getContent(), item.getStart_time(), item.getEnd_time(), item.getStatus());
  }

  /**
   * Fills the reason, dates and status of a leave row; also used by AsksAdapter. Status words as
   * on the detail screens: 1 审核通过, 3 审核中, anything else 已拒绝, coloured like the payment
   * states (done, pending, ended).
   */
  static View bind(View row, String content, String start, String end, int status) {
    text(row, R.id.tv_content, "请假事由：" + content);
    text(row, R.id.tv_time, "请假时间：" + start + " 至 " + end);
    TextView statusText = find(row, R.id.tv_stauts);
    statusText.setText(status == 1 ? "审核通过" : status == 3 ? "审核中" : "已拒绝");
    int color = status == 1 ? R.color.tv_payment_blue
        : status == 3 ? R.color.tv_payment : R.color.tv_payment_end;
    statusText.setTextColor(row.getResources().getColor(color));
    return row;
  }
}
