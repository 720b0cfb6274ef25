/*
 * Handles the reply to a request for a verification code sent to a phone number. On 200 it starts
 * the activity's countDownTimer and confirms with a toast. Code 500 shows the shared server-error
 * text, and any other code, the login-expired one included, shows the server's message.
 */
package com.evbedor.XueZhiBao.ui.Mine;

import app.callback.DataCallback;
import app.config.Constants;

import com.evbedor.XueZhiBao.bean.VerifyBean;

class PhoneCodeCallback implements DataCallback<VerifyBean> {
    final MineMyInfoPhoneActivity activity;

    PhoneCodeCallback(MineMyInfoPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(VerifyBean verifyBean) {
        switch (verifyBean.getCode()) {
            case 200:
                // The timer starts only once the server confirms, so a failed request leaves it
                // idle.
                activity.countDownTimer.start();
                activity.showToast("获取验证码成功");
                break;
            case 400:
                activity.showToast(verifyBean.getMessage() + "");
                break;
            case 500:
                activity.showToast(Constants.SERVER_ERROR);
                break;
            default:
                activity.showToast(verifyBean.getMessage() + "");
                break;
        }
    }
}
