/*
 * Shows a list of students that can each be checked. Each row shows a name and a check image
 * chosen from the student's istrue flag. getView reuses rows through a holder stored in the view's
 * tag. It attaches a StudentCheckListener that flips the flag on the student object and refreshes
 * the list, so the flags in the list passed to the constructor hold the selection.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.bean.StuList;

import java.util.List;

public class StudentAdapter extends BaseAdapter {
    /**
     * Package-private so StudentCheckListener can read and change the same student objects. The
     * selection state lives in these beans, not in the views.
     */
    List<StuList.DataBean.StudentBean> students;
    private Context context;

    public StudentAdapter(List<StuList.DataBean.StudentBean> students, Context context) {
        this.students = students;
        this.context = context;
    }

    @Override
    public int getCount() {
        return students.size();
    }

    @Override
    public Object getItem(int position) {
        return students.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StudentViewHolder viewHolder;
        View v;
        if (convertView == null) {
            viewHolder = new StudentViewHolder();
            v = LayoutInflater.from(context).inflate(R.layout.home_t_name, null);
            viewHolder.nameText = v.findViewById(R.id.tv_name);
            viewHolder.checkImage = v.findViewById(R.id.img_name_f);
            viewHolder.container = v.findViewById(R.id.mine_my_info);
            v.setTag(viewHolder);
        } else {
            v = convertView;
            viewHolder = (StudentViewHolder) convertView.getTag();
        }
        // The image is set from the flag on every bind, so a recycled row shows the checked state
        // of its current student.
        if (students.get(position).getIstrue() == true) {
            viewHolder.checkImage.setBackgroundResource(R.mipmap.img_name_t);
        } else {
            viewHolder.checkImage.setBackgroundResource(R.mipmap.img_name_f);
        }
        // A new listener is attached on each bind with this position and holder. It always
        // overrides the one left from the row's earlier use.
        viewHolder.container.setOnClickListener(new StudentCheckListener(this, position, viewHolder));
        viewHolder.nameText.setText(students.get(position).getStudent_name());
        return v;
    }

    public class StudentViewHolder {
        private TextView nameText;
        ImageView checkImage;
        private RelativeLayout container;
    }
}
