/*
 * Handles the auto-login response for WelcomeActivity. On success it stores the token, user id,
 * identity and unique value as a new User, adds the phone and password this callback was built
 * with, saves again and then routes by identity. Every other code calls IntrestBuyNet.ULogin and
 * toasts the message or a fixed server-error text. There is no separate login-expired case, so
 * that code lands in default.
 */
package com.evbedor.XueZhiBao.ui;

import app.callback.DataCallback;
import app.config.Constants;

import com.evbedor.XueZhiBao.app.AppContext;
import com.evbedor.XueZhiBao.base.ActivityLauncher;
import com.evbedor.XueZhiBao.bean.Login;
import com.evbedor.XueZhiBao.bean.User;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

class WelcomeLoginCallback implements DataCallback<Login> {
    final WelcomeActivity activity;
    final String phone;
    final String password;

    WelcomeLoginCallback(WelcomeActivity activity, String phone, String password) {
        this.activity = activity;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public void onResult(Login login) {
        switch (login.getCode()) {
            case 200:
                activity.appContext = (AppContext) activity.getApplicationContext();

                activity.user = new User();
                activity.user.setToken(login.getData().getToken());
                activity.user.setUser_id(login.getData().getUser_id());
                activity.user.setIdentity(login.getData().getIdentity());
                activity.user.setUnique(login.getData().getUnique());

                activity.appContext.saveUser(activity.user);

                // After the first save the user is re-read with getAppUser, and the credentials
                // are set on that object before the second save.
                activity.appContext = (AppContext) activity.getApplicationContext();
                activity.user = activity.appContext.getAppUser();
                activity.user.setPhone(phone);
                activity.user.setPassword(password);

                activity.appContext.saveUser(activity.user);
                switch (login.getData().getIdentity()) {
                    // Identity 0 opens the launchSelectId screen without finishing, leaving the
                    // welcome screen on the stack; identities outside 0 to 2 route nowhere.
                    case 0:

                        ActivityLauncher.launchSelectId(activity);

                        break;
                    case 1:
                        ActivityLauncher.launchMain(activity, 1);
                        activity.finish();
                        break;
                    case 2:
                        ActivityLauncher.launchMain(activity, 2);
                        activity.finish();
                        break;
                }
                break;
            case 400:
                IntrestBuyNet.ULogin(activity);
                activity.showToast(login.getMessage() + "");
                break;
            case 500:
                IntrestBuyNet.ULogin(activity);
                activity.showToast(Constants.SERVER_ERROR);
                break;
            default:
                IntrestBuyNet.ULogin(activity);
                activity.showToast(login.getMessage() + "");
                break;

        }
    }
}
