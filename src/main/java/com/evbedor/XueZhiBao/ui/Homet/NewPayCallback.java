/*
 * Handles the reply to creating a payment in HometNewPayActivity. Loading is hidden first,
 * whatever the code. Success shows a toast and finishes the activity, and 500 shows the
 * server-error text. 400 and any other code show the reply's message, and the login-expired code
 * calls IntrestBuyNet.ULogin.
 */
package com.evbedor.XueZhiBao.ui.Homet;

import app.config.Constants;
import app.callback.DataCallback;
import com.evbedor.XueZhiBao.bean.VerifyBean;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

class NewPayCallback implements DataCallback<VerifyBean> {
    final HometNewPayActivity newPayActivity;

    NewPayCallback(HometNewPayActivity hometNewPayActivity) {
        this.newPayActivity = hometNewPayActivity;
    }

    @Override
    public void onResult(VerifyBean verifyBean) {
        this.newPayActivity.hideLoading();
        switch (verifyBean.getCode()) {
            case Constants.LOGIN_EXPIRED_CODE:
                IntrestBuyNet.ULogin(this.newPayActivity);
                return;
            case 200:
                this.newPayActivity.showToast("新建缴费成功");
                // finish() runs only on success, so after any error the user stays on this screen.
                this.newPayActivity.finish();
                return;
            case 500:
                this.newPayActivity.showToast(Constants.SERVER_ERROR);
                return;
            case 400:
                // The + "" turns a null message into the text "null" rather than passing null to
                // showToast.
                this.newPayActivity.showToast(verifyBean.getMessage() + "");
                return;
            default:
                this.newPayActivity.showToast(verifyBean.getMessage() + "");
                return;
        }
    }
}
