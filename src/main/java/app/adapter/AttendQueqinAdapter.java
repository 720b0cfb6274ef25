/*
 * Lists the names of absent students, one home_t_name row each. getView inflates a row only when
 * no recycled convertView is given. It keeps the name text and the icon in a NameViewHolder set as
 * the view's tag. On every call it hides the icon and writes the current entry's name, so a reused
 * row shows the right student.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.bean.AttenDetailList;

import java.util.List;

/**
 * Names of the students absent from one roll call (attendance detail, first list).
 * Shown on the home_t_name row without its icon, as LevelClassAdapter shows them.
 */
public class AttendQueqinAdapter extends BaseAdapter {
    /**
     * Held by reference; getCount reads its current size each time, so an empty list shows nothing
     * and a null one fails there.
     */
    private List<AttenDetailList.DataBean.QueqinBean> items;
    private Context context;

    public AttendQueqinAdapter(List<AttenDetailList.DataBean.QueqinBean> items, Context context) {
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
        // Position serves as the id; no stable id is taken from the bean.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NameViewHolder viewHolder;
        View v;
        if (convertView == null) {
            viewHolder = new NameViewHolder();
            v = LayoutInflater.from(context).inflate(R.layout.home_t_name, null);
            viewHolder.nameText = v.findViewById(R.id.tv_name);
            viewHolder.selectedIcon = v.findViewById(R.id.img_name_f);
            v.setTag(viewHolder);
        } else {
            v = convertView;
            viewHolder = (NameViewHolder) convertView.getTag();
        }
        // Hidden on every bind, not only after inflation, because home_t_name is the same row the
        // class picker uses to show its tick image.
        viewHolder.selectedIcon.setVisibility(View.GONE);
        viewHolder.nameText.setText(items.get(position).getStudent_name());
        return v;
    }

    public class NameViewHolder {
        private TextView nameText;
        private ImageView selectedIcon;
    }
}
