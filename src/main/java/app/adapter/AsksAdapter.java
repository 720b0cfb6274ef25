package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.bean.GetListLevel;

import java.util.List;

/**
 * A parent's own leave requests: reason, dates and status, as LeaveAdapter.bind fills them.
 */
public class AsksAdapter extends ItemsAdapter<GetListLevel.DataBean> {

  public AsksAdapter(List<GetListLevel.DataBean> items, Context context) {
    super(items, context);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    GetListLevel.DataBean item = items.get(position);
    return LeaveAdapter.bind(row(convertView, R.layout.item_asks), item.getContent(),
        item.getStart_time(), item.getEnd_time(), item.getStatus());
  }
}
