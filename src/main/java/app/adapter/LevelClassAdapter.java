/*
 * Lists student names in a single-column list, using the same item layout as StudentAdapter.
 * getView reuses a row whose TextView and ImageView are cached in a holder stored as the view's
 * tag. The selection icon is always hidden, so the rows only display names and do not show any
 * checked state.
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
import com.evbedor.XueZhiBao.bean.GetLevelClass;

import java.util.List;

public class LevelClassAdapter extends BaseAdapter {
    private List<GetLevelClass.DataBean> items;
    private Context context;

    public LevelClassAdapter(List<GetLevelClass.DataBean> items, Context context) {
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
        LevelClassViewHolder viewHolder;
        View v;
        // A null convertView means there is no recycled row. A new row is inflated and tagged with
        // its holder, and later calls cast that tag back instead of searching the views again.
        if (convertView == null) {
            viewHolder = new LevelClassViewHolder();
            v = LayoutInflater.from(context).inflate(R.layout.home_t_name, null);
            viewHolder.nameText = v.findViewById(R.id.tv_name);
            viewHolder.selectedIcon = v.findViewById(R.id.img_name_f);
            v.setTag(viewHolder);
        } else {
            v = convertView;
            viewHolder = (LevelClassViewHolder) convertView.getTag();
        }
        // This is set to GONE on every bind, so even a recycled row never shows the icon.
        viewHolder.selectedIcon.setVisibility(View.GONE);
        viewHolder.nameText.setText(items.get(position).getStudent_name());
        return v;
    }

    public class LevelClassViewHolder {
        private TextView nameText;
        private ImageView selectedIcon;
    }
}
