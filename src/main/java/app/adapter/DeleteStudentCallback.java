/*
 * Handles the server's answer to a delete started from an AttentionAdapter row. It reaches the
 * adapter's list and context through the DeleteClickListener that started it. Every code except
 * the login-expired one ends in a short toast; that one hands over to IntrestBuyNet.ULogin
 * instead.
 */
package app.adapter;

import android.widget.Toast;

import app.callback.DataCallback;
import app.config.Constants;

import com.evbedor.XueZhiBao.bean.VerifyBean;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

/**
 * Reply to a row's delete: on 200 the row leaves the shared list and the rows are redrawn closed.
 */
class DeleteStudentCallback implements DataCallback<VerifyBean> {
    final DeleteClickListener owner;

    DeleteStudentCallback(DeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(VerifyBean bean) {
        AttentionAdapter adapter = owner.adapter;
        String text;
        switch (bean.getCode()) {
            case 200:
                // The bound check skips the removal when the stored position is past the end, e.g.
                // position 4 in a list now holding 3 rows.
                if (owner.position < adapter.items.size()) adapter.items.remove(owner.position);
                adapter.closeAllItems();
                adapter.notifyDataSetChanged();
                text = "删除成功";
                break;
            case Constants.LOGIN_EXPIRED_CODE:
                IntrestBuyNet.ULogin(adapter.context);
                return;
            case 500:
                text = Constants.SERVER_ERROR;
                break;
            default:
                // The empty-string concatenation turns a null message into the text "null" instead
                // of passing null to the toast.
                text = bean.getMessage() + "";
        }
        Toast.makeText(adapter.context, text, Toast.LENGTH_SHORT).show();
    }
}
