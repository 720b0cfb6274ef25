package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evbedor.XueZhiBao.bean.AttenDetailList;

import java.util.List;

/**
 * Names of the students of one roll call (attendance detail, second list).
 */
public class AttendStuAdapter extends ItemsAdapter<AttenDetailList.DataBean.StuListBean> {

  public AttendStuAdapter(List<AttenDetailList.DataBean.StuListBean> items, Context context) {
    super(items, context);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    return nameRow(convertView, items.get(position).getStudent_name());
  }
}
