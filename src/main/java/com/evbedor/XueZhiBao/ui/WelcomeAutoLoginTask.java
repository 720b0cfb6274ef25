/*
 * A deferred start-up step for WelcomeActivity: with both saved phone and password present it
 * calls autoLogin; otherwise it opens the login screen and finishes the welcome screen.
 */
package com.evbedor.XueZhiBao.ui;

import com.evbedor.XueZhiBao.base.ActivityLauncher;

class WelcomeAutoLoginTask implements Runnable {
    final WelcomeActivity activity;
    final String phone;
    final String password;

    WelcomeAutoLoginTask(WelcomeActivity activity, String phone, String password) {
        this.activity = activity;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public void run() {
        // Empty strings pass this check; only a null sends the user to login.
        if (phone != null && password != null) {
            activity.autoLogin(phone, password);
        } else {
            ActivityLauncher.launchLogin(activity);
            activity.finish();
        }

    }
}
