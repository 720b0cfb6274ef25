/*
 * Handles the login reply for LoginActivity. On code 200 it builds a User from the returned token,
 * user id, identity and unique value and saves it through AppContext. It then reads the saved user
 * back, adds the phone and password the user typed, and saves again. The returned identity decides
 * whether the user goes to identity selection or to the main screen. Other codes show a toast, and
 * hideLoading runs in every case.
 */
package com.evbedor.XueZhiBao.ui.LoginRegistered;

import com.evbedor.XueZhiBao.app.AppContext;
import com.evbedor.XueZhiBao.base.ActivityLauncher;
import com.evbedor.XueZhiBao.bean.Login;
import com.evbedor.XueZhiBao.bean.User;

import app.callback.DataCallback;
import app.config.Constants;

class LoginCallback implements DataCallback<Login> {

    final LoginActivity activity;
    /**
     * The credentials the user entered, kept so they can be stored with the user on success.
     */
    final String phone;
    final String password;

    LoginCallback(LoginActivity activity, String phone, String password) {
        this.activity = activity;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public void onResult(Login bean) {
        switch (bean.getCode()) {
            case 200:
                activity.appContext = (AppContext) activity.getApplicationContext();
                activity.user = new User();
                activity.user.setToken(bean.getData().getToken());
                activity.user.setUser_id(bean.getData().getUser_id());
                activity.user.setIdentity(bean.getData().getIdentity());
                activity.user.setUnique(bean.getData().getUnique());
                activity.appContext.saveUser(activity.user);
                activity.appContext = (AppContext) activity.getApplicationContext();
                // The user is re-read from AppContext after the first save, so phone and password
                // are set on whatever getAppUser returns, and that object is what gets saved the
                // second time.
                activity.user = activity.appContext.getAppUser();
                activity.user.setPhone(phone);
                activity.user.setPassword(password);
                activity.appContext.saveUser(activity.user);
                int identity = bean.getData().getIdentity();
                // Identity 0 opens SelectIdActivity and keeps this screen open. Identities 1 and 2
                // open the main screen with that value and finish; SelectIdActivity sends 1 for
                // parent and 2 for teacher. Any other value only hides the loading indicator.
                switch (identity) {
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
