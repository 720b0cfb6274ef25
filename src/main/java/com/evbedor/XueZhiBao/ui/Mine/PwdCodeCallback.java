package com.evbedor.XueZhiBao.ui.Mine;

import core.base.app.callback.ResponseCallback;
import core.base.app.config.HttpConfig;

import com.evbedor.XueZhiBao.bean.VerifyBean;

/**
 * Handles the reply to a request for a verification code on the password screen.
 */
class PwdCodeCallback implements ResponseCallback<VerifyBean> {
    final MineMyInfoPwdActivity activity;

    PwdCodeCallback(MineMyInfoPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(VerifyBean verifyBean) {
        switch (verifyBean.getCode()) {
            case 200:
                // The countdown starts only on code 200. Error replies leave it unstarted.
                activity.countDownTimer.start();
                activity.showMessage("获取验证码成功");
                break;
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
