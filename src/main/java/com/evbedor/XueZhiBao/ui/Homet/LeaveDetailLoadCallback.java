/*
 * Fills LeavaDDetailActivity with one leave request's details from the server reply. On 200 it
 * stores the record id in checkId and writes the content, student name, start time and end time
 * into the activity's text views, the last three after a fixed label. A 500 shows
 * Constants.SERVER_ERROR, and the login-expired code calls IntrestBuyNet.ULogin. A 400 or other
 * code shows the server's message, and the text views stay as they were.
 */
package com.evbedor.XueZhiBao.ui.Homet;

import com.evbedor.XueZhiBao.bean.DetailClass;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

import app.callback.DataCallback;
import app.config.Constants;

class LeaveDetailLoadCallback implements DataCallback<DetailClass> {
    final LeavaDDetailActivity activity;

    LeaveDetailLoadCallback(LeavaDDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(DetailClass response) {
        switch (response.getCode()) {
            case 200:
                // checkId is set only on 200; any other code leaves its earlier value.
                activity.checkId = response.getData().getId();
                activity.contentText.setText(response.getData().getContent());
                activity.studentNameText.setText("学生姓名:" + response.getData().getStudent_name());
                activity.startTimeText.setText("开始时间:" + response.getData().getStart_time());
                activity.endTimeText.setText("结束时间:" + response.getData().getEnd_time());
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
    }
}
