/*
 * Handles the reply to a password change on LastPasswordActivity. Code 200 finishes the screen and
 * shows a success toast, 500 shows the shared server-error text, and any other code shows the
 * server's message. hideLoading is called after every branch.
 */
package com.evbedor.XueZhiBao.ui.LoginRegistered;

import com.evbedor.XueZhiBao.bean.VerifyBean;

import app.callback.DataCallback;
import app.config.Constants;

class PasswordChangeCallback implements DataCallback<VerifyBean> {

    final LastPasswordActivity activity;

    PasswordChangeCallback(LastPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(VerifyBean bean) {
        switch (bean.getCode()) {
            case 200:
                activity.finish();
                activity.showToast("修改密码成功");
                break;
            case 400:
                // Prefixing "" turns a null message into the text "null" instead of throwing.
                activity.showToast("" + bean.getMessage());
                break;
            case 500:
                activity.showToast(Constants.SERVER_ERROR);
                break;
            default:
                activity.showToast("" + bean.getMessage());
                break;
        }
        activity.hideLoading();
    }


}
