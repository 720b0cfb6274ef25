/*
 * On click, sends a delete request for the student id at the stored row. The request uses the
 * token of the user the adapter holds, and the result goes to DeleteStudentCallback.
 */
package app.adapter;

import android.view.View;

import com.evbedor.XueZhiBao.net.IntrestBuyNet;

class DeleteClickListener implements View.OnClickListener {
    final AttentionAdapter adapter;
    final int position;

    DeleteClickListener(AttentionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        IntrestBuyNet.del_student_info(adapter.user.getToken(), adapter.items.get(this.position).getId(), new DeleteStudentCallback(this));
    }
}
