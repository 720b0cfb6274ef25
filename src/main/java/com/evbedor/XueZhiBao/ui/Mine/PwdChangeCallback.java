/*
 * Handles the server's reply to a password change in MineMyInfoPwdActivity. On 200 the screen
 * closes, the phone number captured at construction is recorded in userInfo, the activity is
 * passed to IntrestBuyNet.ULogin and a success toast appears. Other codes show a toast. The
 * loading indicator is hidden after any code.
 */
package com.evbedor.XueZhiBao.ui.Mine;

import app.callback.DataCallback;
import app.config.Constants;

import com.evbedor.XueZhiBao.bean.VerifyBean;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

class PwdChangeCallback implements DataCallback<VerifyBean> {
    final MineMyInfoPwdActivity activity;
    final String phone;

    PwdChangeCallback(MineMyInfoPwdActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onResult(VerifyBean verifyBean) {
        switch (verifyBean.getCode()) {
            case 200:

                activity.finish();
                activity.userInfo.setMobile(phone);//记录手机号
                IntrestBuyNet.ULogin(activity);
                activity.showToast("修改密码成功");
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
        // This sits outside the switch, so the loading indicator is hidden for every reply code.
        activity.hideLoading();
    }
}
