/*
 * Toggles the istrue flag of the student at the stored position and swaps the check image. It then
 * calls notifyDataSetChanged, which redraws the list from the updated flags.
 */
package app.adapter;

import android.view.View;

import com.evbedor.XueZhiBao.R;

class StudentCheckListener implements View.OnClickListener {
    final StudentAdapter adapter;
    final int position;
    final StudentAdapter.StudentViewHolder holder;

    StudentCheckListener(StudentAdapter adapter, int position, StudentAdapter.StudentViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Both branches change the bean and refresh the list. The image change is also redone by
        // getView during the refresh.
        if (adapter.students.get(this.position).getIstrue() == true) {
            holder.checkImage.setBackgroundResource(R.mipmap.img_name_f);
            adapter.students.get(this.position).setIstrue(false);
            adapter.notifyDataSetChanged();
        } else {
            holder.checkImage.setBackgroundResource(R.mipmap.img_name_t);
            adapter.students.get(this.position).setIstrue(true);
            adapter.notifyDataSetChanged();
        }
    }
}
