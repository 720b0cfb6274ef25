/*
 * Handles the server's reply to publishing a notice and picks the reaction by status code. On 200
 * it toasts success, returns result code 100 with an empty Intent and closes the screen. An
 * expired login goes to IntrestBuyNet.ULogin, and other codes toast the server message or a
 * server-error text.
 */
package com.evbedor.XueZhiBao.ui.Homet;

import android.content.Intent;

import com.evbedor.XueZhiBao.bean.AddNotice;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

import app.config.Constants;
import app.callback.DataCallback;

class NoticeAddCallback implements DataCallback<AddNotice> {
    final HometReleasingNoticesActivity activity;

    NoticeAddCallback(HometReleasingNoticesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(AddNotice bean) {
        switch (bean.getCode()) {
            case 200:
                activity.showToast("发布通知成功");
                activity.setResult(100, new Intent());
                activity.finish();
                break;
            case 400:
                activity.showToast("" + bean.getMessage());
                break;
            case Constants.LOGIN_EXPIRED_CODE:
                IntrestBuyNet.ULogin(activity);
                break;
            case 500:
                activity.showToast(Constants.SERVER_ERROR);
                break;
            default:
                activity.showToast("" + bean.getMessage());
        }
        // This runs after every branch, so loading is dismissed whatever the code was, even after
        // finish().
        activity.hideLoading();
    }
}
