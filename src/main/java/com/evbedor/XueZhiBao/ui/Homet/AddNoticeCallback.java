/*
 * Handles the server reply after HometServerPageActivity sends a post, branching on the reply
 * code. On 200 it shows a success toast and closes the page, 500 shows Constants.SERVER_ERROR, and
 * the login-expired code calls IntrestBuyNet.ULogin. A 400 or any other code shows the server's
 * message.
 */
package com.evbedor.XueZhiBao.ui.Homet;

import com.evbedor.XueZhiBao.bean.AddNotice;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

import app.callback.DataCallback;
import app.config.Constants;

class AddNoticeCallback implements DataCallback<AddNotice> {
    final HometServerPageActivity activity;

    AddNoticeCallback(HometServerPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(AddNotice response) {
        switch (response.getCode()) {
            case 200:
                activity.showToast("发布动态成功");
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
        // Sits outside the switch, so hideLoading runs for every reply code, including right after
        // finish() on 200.
        activity.hideLoading();
    }
}
