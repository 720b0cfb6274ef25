/*
 * Handles the server reply to adding student information on AddInfoActivity. On code 200 it shows
 * a success toast and leaves the screen in one of two ways, chosen by the "type" extra the
 * activity was started with. Other codes show the server message or the shared server-error text,
 * and the login-expired code hands off to IntrestBuyNet.ULogin. hideLoading runs after every
 * branch.
 */
package com.evbedor.XueZhiBao.ui.LoginRegistered;

import android.content.Intent;

import com.evbedor.XueZhiBao.base.ActivityLauncher;
import com.evbedor.XueZhiBao.bean.VerifyBean;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

import app.callback.DataCallback;
import app.config.Constants;

class AddInfoCallback implements DataCallback<VerifyBean> {

    final AddInfoActivity activity;

    AddInfoCallback(AddInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(VerifyBean bean) {
        switch (bean.getCode()) {
            case 200:
                activity.showToast("添加学生信息成功");
                // Type 1 opens the main screen with 2 and finishes. Type 2 returns result code 200
                // to the caller. A missing extra gives 0, which matches neither case, so the
                // activity stays open.
                int type = activity.getIntent().getIntExtra("type", 0);
                switch (type) {
                    case 1:
                        ActivityLauncher.launchMain(activity, 2);
                        activity.finish();
                        break;
                    case 2:
                        activity.setResult(200, new Intent());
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
            case Constants.LOGIN_EXPIRED_CODE:
                IntrestBuyNet.ULogin(activity);
                break;
            default:
                activity.showToast("" + bean.getMessage());
                break;

        }
        activity.hideLoading();
    }
}
