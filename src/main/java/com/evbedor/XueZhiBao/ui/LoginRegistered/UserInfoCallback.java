/*
 * Copies profile fields from the server's reply into LoginActivity's current user object: id,
 * nickname, avatar, mobile and the pay-password value. The fields change only in memory; this
 * method does not save the user through AppContext. Error codes show a toast, and the
 * login-expired code hands off to IntrestBuyNet.ULogin.
 */
package com.evbedor.XueZhiBao.ui.LoginRegistered;

import com.evbedor.XueZhiBao.bean.UserMy;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

import app.callback.DataCallback;
import app.config.Constants;

class UserInfoCallback implements DataCallback<UserMy> {

    final LoginActivity activity;

    UserInfoCallback(LoginActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResult(UserMy bean) {
        switch (bean.getCode()) {
            case 200:
                // activity.user must be non-null here, or this branch throws.
                activity.user.setId(bean.getData().getId());
                activity.user.setUser_nickname(bean.getData().getUser_nickname());
                activity.user.setAvatar(bean.getData().getAvatar());
                activity.user.setMobile(bean.getData().getMobile());
                activity.user.setUser_pay_pass(bean.getData().getUser_pay_pass());
                break;
            case 400:
                activity.showToast("" + bean.getMessage());
                break;
            case 500:
                activity.showToast(Constants.SERVER_ERROR);
                break;
            case Constants.LOGIN_EXPIRED_CODE:
                IntrestBuyNet.ULogin(activity);
                break;
            default:
                activity.showToast("" + bean.getMessage());
                break;

        }

    }
}
