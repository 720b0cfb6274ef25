/*
 * Handles the registration reply for RegisterActivity. Code 200 shows a success toast and logs in
 * with the phone and password captured when registration started. Other codes show the shared
 * server-error text or the server's message. hideLoading runs after the switch, so on success it
 * is called after login() returns.
 */
package com.evbedor.XueZhiBao.ui.LoginRegistered;

import com.evbedor.XueZhiBao.bean.VerifyBean;

import app.callback.DataCallback;
import app.config.Constants;

class RegisterCallback implements DataCallback<VerifyBean> {

    final RegisterActivity activity;
    final String phone;
    final String password;

    RegisterCallback(RegisterActivity activity, String phone, String password) {
        this.activity = activity;
        this.phone = phone;
        this.password = password;
    }


    @Override
    public void onResult(VerifyBean bean) {
        switch (bean.getCode()) {
            case 200:
                activity.showToast("注册成功");
                activity.login(phone, password);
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
        activity.hideLoading();
    }
}
