/*
 * Reacts to submitting a leave request: on 200 it confirms and clears the form, otherwise it shows
 * a message or sends the user to log in again.
 */
package com.evbedor.XueZhiBao.ui.Home;

import com.evbedor.XueZhiBao.bean.VerifyBean;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;
import app.config.Constants;
import app.callback.DataCallback;

class AsksTakeCallback implements DataCallback<VerifyBean> {
    final AsksTakeLvActivity activity;

    AsksTakeCallback(AsksTakeLvActivity referenceActivity) {
        activity = referenceActivity;
    }

    @Override
    public void onResult(VerifyBean response) {
        switch (response.getCode()) {
            case 200:
                activity.showToast("请假申请" + "已提交");
                // startTime and stopTime are cleared together with their text views so the stored
                // values and the visible fields stay in step; the reason field gets its hint back
                // after its text is emptied.
                activity.startTime = "";
                activity.reasonEdit.setText("");
                activity.reasonEdit.setHint("请输入");
                activity.startTimeText.setText("");
                activity.stopTimeText.setText("");
                activity.stopTime = "";
                break;
            case 400:
                activity.showToast(response.getMessage() + "");
                break;
            case Constants.LOGIN_EXPIRED_CODE:
                IntrestBuyNet.ULogin(activity.getActivity());
                break;
            case 500:
                activity.showToast(Constants.SERVER_ERROR);
                break;
            default:
                activity.showToast(response.getMessage() + "");
        }
    }
}
