package com.evbedor.XueZhiBao.ui.Mine;

import core.base.app.callback.ResponseCallback;
import core.base.app.config.HttpConfig;

import com.evbedor.XueZhiBao.bean.VerifyBean;

/**
 * Handles the reply to a request for a verification code on the phone-change screen.
 */
class PhoneCodeCallback implements ResponseCallback<VerifyBean> {
    final MineMyInfoPhoneActivity activity;

    PhoneCodeCallback(MineMyInfoPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(VerifyBean verifyBean) {
        switch (verifyBean.getCode()) {
            case 200:
                // The countdown starts only on code 200, so a failed request never starts it.
                activity.countDownTimer.start();
                activity.showMessage("获取验证码成功");
                break;
            // Concatenating "" turns a null message into the text "null".
            case 400:
                activity.showMessage(verifyBean.getMessage() + "");
                break;
            case 500:
                activity.showMessage(HttpConfig.serverErrorMessage + "");
                break;
            default:
                activity.showMessage(verifyBean.getMessage() + "");
                break;
        }
    }
}
