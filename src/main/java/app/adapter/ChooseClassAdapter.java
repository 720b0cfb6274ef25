/*
 * Builds a multi-select list of classes, where each row shows the grade and class name and a tick
 * image drawn from the bean's istrue flag. The adapter itself listens to every row root. getView
 * stores the bean bound at that position in the row's holder, so onClick finds it through the
 * view's tag, flips its flag and redraws the list. The selection lives only in the beans of the
 * caller's list, so it survives row recycling.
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
import com.evbedor.XueZhiBao.bean.ClassList;

import java.util.List;

/**
 * Class picker rows on home_t_name. A tap on a row ticks or unticks it in the bean's istrue flag,
 * which the confirm button reads.
 */
public class ChooseClassAdapter extends BaseAdapter implements View.OnClickListener {
    private List<ClassList.DataBean> items;
    private Context context;

    public ChooseClassAdapter(List<ClassList.DataBean> items, Context context) {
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
        ChooseClassViewHolder viewHolder;
        View v;
        if (convertView == null) {
            viewHolder = new ChooseClassViewHolder();
            v = LayoutInflater.from(context).inflate(R.layout.home_t_name, null);
            viewHolder.nameText = v.findViewById(R.id.tv_name);
            viewHolder.checkImage = v.findViewById(R.id.img_name_f);
            // The row's root is the tap target; its tag, the holder, tells which class it shows.
            v.setOnClickListener(this);
            v.setTag(viewHolder);
        } else {
            v = convertView;
            viewHolder = (ChooseClassViewHolder) convertView.getTag();
        }
        // Rebound on every call, so a recycled row's holder points to the bean now shown, and a
        // tap changes the class the user sees.
        viewHolder.item = items.get(position);
        viewHolder.nameText.setText(viewHolder.item.getGrade_name() + " " + viewHolder.item.getClass_name());
        // Boolean.TRUE.equals treats a null istrue as unticked, e.g. a freshly loaded list with no
        // flags set shows every row with img_name_f.
        viewHolder.checkImage.setBackgroundResource(
                Boolean.TRUE.equals(viewHolder.item.getIstrue()) ? R.mipmap.img_name_t : R.mipmap.img_name_f);
        return v;
    }

    @Override
    public void onClick(View v) {
        ClassList.DataBean item = ((ChooseClassViewHolder) v.getTag()).item;
        // Null or false becomes true, and true becomes false; notifyDataSetChanged then redraws
        // every visible row so the tick image follows the flag.
        item.setIstrue(!Boolean.TRUE.equals(item.getIstrue()));
        notifyDataSetChanged();
    }

    public class ChooseClassViewHolder {
        private TextView nameText;
        private ImageView checkImage;
        private ClassList.DataBean item;
    }
}
