/*
 * Handles the user/my reply for RegisterActivity. On code 200 it copies the profile into the
 * activity's user. A code-500 bean, which is also what IntrestBuyNet builds for a failed request,
 * shows the generic server error. An expired session logs out through ULogin, and any other code
 * shows the server's message.
 */
package com.evbedor.XueZhiBao.ui.LoginRegistered;

import com.evbedor.XueZhiBao.bean.UserMy;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

import app.callback.DataCallback;
import app.config.Constants;

class RegisterUserInfoCallback implements DataCallback<UserMy> {

    final RegisterActivity activity;

    RegisterUserInfoCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(UserMy my) {
        switch (my.getCode()) {
            case 200:
                // A 200 reply must carry data, since getData() is read without a check. classid is
                // not set here.
                activity.user.setId(my.getData().getId());
                activity.user.setUser_nickname(my.getData().getUser_nickname());
                activity.user.setAvatar(my.getData().getAvatar());
                activity.user.setMobile(my.getData().getMobile());
                activity.user.setUser_pay_pass(my.getData().getUser_pay_pass());
                break;
            case 400:
                // "" + message shows the text "null" when the reply has no message.
                activity.showToast("" + my.getMessage());
                break;
            case 500:
                activity.showToast(Constants.SERVER_ERROR);
                break;
            case Constants.LOGIN_EXPIRED_CODE:
                IntrestBuyNet.ULogin(activity);
                break;
            default:
                activity.showToast("" + my.getMessage());
                break;
        }
    }
}
