/*
 * Handles the server's reply after the user picks an identity on the selection screen. On code 200
 * it closes the login and welcome screens if possible. It records the chosen identity on the
 * activity's in-memory user and then moves on: identity 1 goes to the main screen and identity 2
 * to the add-info screen. Other codes only show a toast.
 */
package com.evbedor.XueZhiBao.ui.LoginRegistered;

import com.evbedor.XueZhiBao.base.ActivityLauncher;
import com.evbedor.XueZhiBao.bean.Login;
import com.evbedor.XueZhiBao.ui.WelcomeActivity;

import app.callback.DataCallback;
import app.config.Constants;

class SelectIdLoginCallback implements DataCallback<Login> {
    final SelectIdActivity activity;
    final int identity;

    SelectIdLoginCallback(SelectIdActivity activity, int identity) {
        this.activity = activity;
        this.identity = identity;
    }

    @Override
    public void onResult(Login login) {
        switch (login.getCode()) {
            case 200:
                // Each finish sits in its own try whose exception is ignored, so a failure here,
                // such as a null static reference, does not stop the welcome screen closing or the
                // navigation below.
                try {
                    LoginActivity.currentActivity.finish();
                } catch (Exception e) {
                }
                try {
                    WelcomeActivity.instance.finish();
                } catch (Exception e) {
                }
                // The branch uses the identity passed to the constructor, not a value from the
                // server's reply; any value other than 1 or 2 leaves this screen open.
                switch (identity) {
                    case 1:
                        activity.user.setIdentity(1);
                        ActivityLauncher.launchMain(activity, 1);
                        activity.finish();
                        break;
                    case 2:
                        activity.user.setIdentity(2);
                        ActivityLauncher.launchAddInfo(activity, 1);
                        activity.finish();
                        break;
                }
                break;
            case 400:
                activity.showToast("" + login.getMessage());
                break;
            case 500:
                activity.showToast(Constants.SERVER_ERROR);
                break;
            default:
                activity.showToast("" + login.getMessage());
                break;
        }
    }
}
