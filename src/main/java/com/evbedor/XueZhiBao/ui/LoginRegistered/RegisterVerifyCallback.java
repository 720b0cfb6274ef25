/*
 * Handles the verification-code reply on RegisterActivity. Success is silent, code 500 shows the
 * shared server-error text, and any other code shows the server's message, printed as "null" if
 * absent. The countdown started before the request keeps running whatever the result.
 */
package com.evbedor.XueZhiBao.ui.LoginRegistered;

import com.evbedor.XueZhiBao.bean.VerifyBean;

import app.callback.DataCallback;
import app.config.Constants;

class RegisterVerifyCallback implements DataCallback<VerifyBean> {

    final RegisterActivity activity;

    RegisterVerifyCallback(RegisterActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResult(VerifyBean bean) {
        switch (bean.getCode()) {
            case 200:
                break;
            case 400:
                activity.showToast("" + bean.getMessage());
                break;
            case 500:
                activity.showToast(Constants.SERVER_ERROR);
                break;
            default:
                activity.showToast("" + bean.getMessage());
                break;

        }
    }
}
