/*
 * Handles the server reply to rejecting a leave request from LeavaDDetailActivity. On 200 it shows
 * a toast, sets result code 100 with the activity's position extra, and finishes. That code tells
 * the caller a reject apart from an approve, which LeaveApproveCallback returns as 200. A 500
 * shows Constants.SERVER_ERROR, and the login-expired code calls IntrestBuyNet.ULogin. A 400 or
 * other code shows the server's message.
 */
package com.evbedor.XueZhiBao.ui.Homet;

import android.content.Intent;

import com.evbedor.XueZhiBao.bean.DetailClass;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

import app.callback.DataCallback;
import app.config.Constants;

class LeaveRejectCallback implements DataCallback<DetailClass> {
    final LeavaDDetailActivity activity;

    LeaveRejectCallback(LeavaDDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(DetailClass response) {
        switch (response.getCode()) {
            case 200:
                activity.showToast("已拒绝");
                activity.setResult(100, new Intent().putExtra("position", activity.position));
                activity.finish();
                break;
            case 400:
                activity.showToast("" + response.getMessage());
                break;
            case 500:
                activity.showToast(Constants.SERVER_ERROR);
                break;
            case Constants.LOGIN_EXPIRED_CODE:
                IntrestBuyNet.ULogin(activity);
                break;
            default:
                activity.showToast("" + response.getMessage());
                break;
        }

    }
}
