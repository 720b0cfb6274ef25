package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.bean.GetListNotice;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Notice and post rows (home lists, 动态, history): the author's avatar and name, the time and the
 * text, as the detail screen shows them.
 */
public class NoticeAdapter extends ItemsAdapter<GetListNotice.DataBean> {

  public NoticeAdapter(List<GetListNotice.DataBean> items, Context context) {
    super(items, context);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View row = row(convertView, R.layout.list_item_notice);
    GetListNotice.DataBean item = items.get(position);
    SimpleDraweeView avatar = find(row, R.id.circle_commercial_shop_touxiang);
    avatar.setImageURI(item.getAvatar());
    text(row, R.id.tv_name, item.getUser_nickname());
    text(row, R.id.tv_time, item.getAdd_time());
    text(row, R.id.tv_content, item.getContent());
    return row;
  }
}
