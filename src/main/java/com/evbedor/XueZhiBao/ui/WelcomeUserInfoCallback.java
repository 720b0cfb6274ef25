/*
 * Copies the profile response onto WelcomeActivity's user. On success only id, nickname, avatar,
 * mobile and user_pay_pass are set, with no class id, no save and no screen change. Errors toast
 * the server message or a fixed server-error text, and login-expired passes the activity to
 * IntrestBuyNet.ULogin.
 */
package com.evbedor.XueZhiBao.ui;

import app.callback.DataCallback;
import app.config.Constants;

import com.evbedor.XueZhiBao.bean.UserMy;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

class WelcomeUserInfoCallback implements DataCallback<UserMy> {
    final WelcomeActivity activity;

    WelcomeUserInfoCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(UserMy userMy) {
        switch (userMy.getCode()) {
            case 200:
                // activity.user must be non-null when a success arrives, or the first setter
                // throws.
                activity.user.setId(userMy.getData().getId());
                activity.user.setUser_nickname(userMy.getData().getUser_nickname());
                activity.user.setAvatar(userMy.getData().getAvatar());
                activity.user.setMobile(userMy.getData().getMobile());
                activity.user.setUser_pay_pass(userMy.getData().getUser_pay_pass());
                break;
            case 400:
                activity.showToast(userMy.getMessage() + "");
                break;
            case Constants.LOGIN_EXPIRED_CODE:
                IntrestBuyNet.ULogin(activity);
                break;
            case 500:
                activity.showToast(Constants.SERVER_ERROR);
                break;
            default:
                activity.showToast(userMy.getMessage() + "");
                break;

        }
    }
}
