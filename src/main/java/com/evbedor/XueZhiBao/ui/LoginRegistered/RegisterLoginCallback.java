/*
 * Handles the server's reply to the automatic login after registration. On code 200 it builds a
 * User from the returned token, id, identity and unique value and saves it through the application
 * context. It then reloads that user, adds the phone and password typed at registration, saves
 * again, and routes by identity. Identity 0 opens identity selection; 1 and 2 open the main screen
 * with that value and also close the login screen held in LoginActivity.currentActivity. Any other
 * code shows a toast, and the loading indicator is hidden whatever the code was.
 */
package com.evbedor.XueZhiBao.ui.LoginRegistered;

import com.evbedor.XueZhiBao.app.AppContext;
import com.evbedor.XueZhiBao.base.ActivityLauncher;
import com.evbedor.XueZhiBao.bean.Login;
import com.evbedor.XueZhiBao.bean.User;

import app.callback.DataCallback;
import app.config.Constants;

class RegisterLoginCallback implements DataCallback<Login> {

    final RegisterActivity activity;
    final String phone;
    final String password;

    RegisterLoginCallback(RegisterActivity activity, String phone, String password) {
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

                // reload the saved user and add the login credentials
                activity.appContext = (AppContext) activity.getApplicationContext();
                // The second save starts from the user just stored, so the token, id, identity and
                // unique fields are kept and only phone and password are added.
                activity.user = activity.appContext.getAppUser();
                activity.user.setPhone(phone);
                activity.user.setPassword(password);
                activity.appContext.saveUser(activity.user);

                // An identity other than 0, 1 or 2 starts no screen, and the register screen stays
                // open.
                switch (login.getData().getIdentity()) {
                    case 0:
                        ActivityLauncher.launchSelectId(activity);
                        activity.finish();
                        break;
                    case 1:
                        ActivityLauncher.launchMain(activity, 1);
                        // Both the login screen and this one are finished, so neither stays under
                        // the main screen.
                        LoginActivity.currentActivity.finish();
                        activity.finish();
                        break;
                    case 2:
                        ActivityLauncher.launchMain(activity, 2);
                        LoginActivity.currentActivity.finish();
                        activity.finish();
                        break;
                }
                break;
            case 400:
                // Concatenating with "" turns a null message into the text "null", so showToast is
                // never handed null.
                activity.showToast("" + login.getMessage());
                break;
            case 500:
                activity.showToast(Constants.SERVER_ERROR);
                break;
            default:
                activity.showToast("" + login.getMessage());
                break;
        }
        activity.hideLoading();
    }
}
