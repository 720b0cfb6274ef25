/*
 * Handles the server's reply to a phone number change in MineMyInfoPhoneActivity. The new number
 * is captured at construction. On 200 it is recorded in userInfo, the activity is passed to
 * IntrestBuyNet.ULogin, the screen closes and a success toast appears. The login-expired code also
 * goes to ULogin, and other codes show a toast.
 */
package com.evbedor.XueZhiBao.ui.Mine;

import app.callback.DataCallback;
import app.config.Constants;

import com.evbedor.XueZhiBao.bean.VerifyBean;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

class PhoneChangeCallback implements DataCallback<VerifyBean> {
    final MineMyInfoPhoneActivity activity;
    final String phone;

    PhoneChangeCallback(MineMyInfoPhoneActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onResult(VerifyBean verifyBean) {
        switch (verifyBean.getCode()) {
            case 200:

                // The number is stored only after the server accepts it, and before ULogin is
                // called.
                activity.userInfo.setMobile(phone);//记录手机号
                IntrestBuyNet.ULogin(activity);
                activity.finish();
                activity.showToast("修改成功");
                break;
            case Constants.LOGIN_EXPIRED_CODE:
                IntrestBuyNet.ULogin(activity);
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
