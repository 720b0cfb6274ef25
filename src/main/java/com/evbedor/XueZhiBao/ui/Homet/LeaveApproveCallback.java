/*
 * Handles the server reply to approving a leave request from LeavaDDetailActivity. On 200 it shows
 * a toast, sets result code 200 with the activity's position extra, and finishes. A 500 shows
 * Constants.SERVER_ERROR, and the login-expired code calls IntrestBuyNet.ULogin. A 400 or other
 * code shows the server's message. Result code 200 here versus 100 in LeaveRejectCallback tells
 * the caller which action succeeded.
 */
package com.evbedor.XueZhiBao.ui.Homet;

import android.content.Intent;

import com.evbedor.XueZhiBao.bean.DetailClass;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

import app.callback.DataCallback;
import app.config.Constants;

class LeaveApproveCallback implements DataCallback<DetailClass> {
    final LeavaDDetailActivity activity;

    LeaveApproveCallback(LeavaDDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(DetailClass response) {
        switch (response.getCode()) {
            case 200:
                activity.showToast("已审批");
                activity.setResult(200, new Intent().putExtra("position", activity.position));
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
