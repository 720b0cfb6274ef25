package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.bean.ClassList;

import java.util.List;

/**
 * Class picker rows on home_t_name. A tap on a row ticks or unticks it in the bean's istrue flag,
 * which the confirm button reads.
 */
public class ChooseClassAdapter extends ItemsAdapter<ClassList.DataBean>
    implements View.OnClickListener {

  public ChooseClassAdapter(List<ClassList.DataBean> items, Context context) {
    super(items, context);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View row = row(convertView, R.layout.home_t_name);
    ClassList.DataBean item = items.get(position);
    text(row, R.id.tv_name, item.getGrade_name() + " " + item.getClass_name());
    find(row, R.id.img_name_f).setBackgroundResource(
        Boolean.TRUE.equals(item.getIstrue()) ? R.mipmap.img_name_t : R.mipmap.img_name_f);
    View target = find(row, R.id.mine_my_info);
    target.setTag(item);
    target.setOnClickListener(this);
    return row;
  }

  @Override
  public void onClick(View v) {
    ClassList.DataBean item = (ClassList.DataBean) v.getTag();
    item.setIstrue(!Boolean.TRUE.equals(item.getIstrue()));
    notifyDataSetChanged();
  }
}
