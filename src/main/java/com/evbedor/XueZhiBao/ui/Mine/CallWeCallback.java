package com.evbedor.XueZhiBao.ui.Mine;

import android.text.TextUtils;

import app.common.lib.constants.URLs;
import app.common.lib.net.ResponseCallback;

import com.evbedor.XueZhiBao.bean.CallweBean;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

/**
 * Fills MineCallWeActivity with the contact text and phone. 200 is success, 999 goes to re-login,
 * 500 shows the generic failure text, and 400 or any other code shows the server message.
 */
class CallWeCallback implements ResponseCallback<CallweBean> {
    final MineCallWeActivity activity;

    CallWeCallback(MineCallWeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(CallweBean callweBean) {
        int code = callweBean.getCode();
        switch (code) {
            case 200:
                activity.contentView.setText(callweBean.getData().getTitle() + "\n" + callweBean.getData().getContent());
                // The mobile number is preferred, and the landline is used only when mobile is
                // empty. telNumber always matches the number displayed.
                if (!TextUtils.isEmpty(callweBean.getData().getMobile())) {
                    activity.telView.setText("客服电话：" + callweBean.getData().getMobile());
                    activity.telNumber = callweBean.getData().getMobile();
                } else {
                    activity.telView.setText("客服电话：" + callweBean.getData().getTel());
                    activity.telNumber = callweBean.getData().getTel();
                }
                break;
            case 400:
                // Concatenating with "" turns a null message into the text "null" instead of
                // passing null.
                activity.showToast("" + callweBean.getMessage());
                break;
            case 999:
                IntrestBuyNet.ULogin(activity);
                break;
            case 500:
                activity.showToast("" + URLs.FAILED);
                break;
            default:
                activity.showToast("" + callweBean.getMessage());
                break;
        }
    }
}
