package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.bean.GetAttenList;

import java.util.List;

/**
 * Roll-call records of a class: class and item title, and the batch key (pici) of each roll call.
 */
public class AttendAdapter extends ItemsAdapter<GetAttenList.DataBean> {

  public AttendAdapter(List<GetAttenList.DataBean> items, Context context) {
    super(items, context);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View row = row(convertView, R.layout.item_attend);
    GetAttenList.DataBean item = items.get(position);
    text(row, R.id.tv_name, item.getClass_name() + " " + item.getP_item_title());
    text(row, R.id.tv_time, "考勤批次：" + item.getPici());
    return row;
  }
}
