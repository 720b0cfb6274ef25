package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evbedor.XueZhiBao.bean.AttenDetailList;

import java.util.List;

/**
 * Names of the students absent from one roll call (attendance detail, first list).
 */
public class AttendQueqinAdapter extends ItemsAdapter<AttenDetailList.DataBean.QueqinBean> {

  public AttendQueqinAdapter(List<AttenDetailList.DataBean.QueqinBean> items, Context context) {
    super(items, context);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    return nameRow(convertView, items.get(position).getStudent_name());
  }
}
