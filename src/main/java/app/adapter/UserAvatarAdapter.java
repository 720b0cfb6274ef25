/*
 * Shows users as rows with an avatar loaded through Fresco's SimpleDraweeView and a student name.
 * getView reuses rows through a holder stored in the view's tag, and each call sets the avatar URI
 * and the name for that position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.bean.GetUserList;

import java.util.List;

public class UserAvatarAdapter extends BaseAdapter {
    private List<GetUserList.DataBean.ListBean> items;
    private Context context;

    public UserAvatarAdapter(List<GetUserList.DataBean.ListBean> items, Context context) {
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
        UserAvatarViewHolder viewHolder;
        View v;
        // Only a new row looks up the avatar and name views. A recycled row gets them from its
        // tag.
        if (convertView == null) {
            viewHolder = new UserAvatarViewHolder();
            v = LayoutInflater.from(context).inflate(R.layout.homet_pay_info_w, null);
            viewHolder.avatarView = v.findViewById(R.id.circle_commercial_shop_touxiang);
            viewHolder.nameText = v.findViewById(R.id.tv_name);
            v.setTag(viewHolder);
        } else {
            v = convertView;
            viewHolder = (UserAvatarViewHolder) convertView.getTag();
        }
        // setImageURI is given the avatar string as returned and Fresco loads it. Setting it on
        // every bind replaces the image of a recycled row.
        viewHolder.avatarView.setImageURI(items.get(position).getAvatar());
        viewHolder.nameText.setText(items.get(position).getStudent_name());
        return v;
    }

    public class UserAvatarViewHolder {
        private SimpleDraweeView avatarView;
        private TextView nameText;
    }
}
