/*
 * Handles the server reply for MineCallWeActivity. On code 200 it writes the reply's title and
 * content into contentText, fills callPhoneText and sets the activity's phoneNumber field. Other
 * codes show a toast or call IntrestBuyNet.ULogin.
 */
package com.evbedor.XueZhiBao.ui.Mine;

import android.text.TextUtils;

import app.config.Constants;
import app.callback.DataCallback;

import com.evbedor.XueZhiBao.bean.CallweBean;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

/**
 * Writes straight into the activity's package-visible fields, so contentText and callPhoneText
 * must be bound before a reply arrives.
 */
class CallWeCallback implements DataCallback<CallweBean> {
    final MineCallWeActivity activity;

    CallWeCallback(MineCallWeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(CallweBean callweBean) {
        int code = callweBean.getCode();
        switch (code) {
            case 200:
                // Title and content are joined by a newline: title "A" and content "B" show as two
                // lines.
                activity.contentText.setText(callweBean.getData().getTitle() + "\n" + callweBean.getData().getContent());
                // The mobile number is preferred, and the landline is used only when mobile is
                // empty. phoneNumber always matches the number displayed.
                if (!TextUtils.isEmpty(callweBean.getData().getMobile())) {
                    activity.callPhoneText.setText("客服电话：" + callweBean.getData().getMobile());
                    activity.phoneNumber = callweBean.getData().getMobile();
                } else {
                    activity.callPhoneText.setText("客服电话：" + callweBean.getData().getTel());
                    activity.phoneNumber = callweBean.getData().getTel();
                }
                break;
            case 400:
                activity.showToast("" + callweBean.getMessage());
                break;
            // Must be a compile-time constant different from 200, 400 and 500, or the switch will
            // not compile.
            case Constants.LOGIN_EXPIRED_CODE:
                IntrestBuyNet.ULogin(activity);
                break;
            case 500:
                activity.showToast(Constants.SERVER_ERROR);
                break;
            default:
                activity.showToast("" + callweBean.getMessage());
                break;
        }
    }
}
