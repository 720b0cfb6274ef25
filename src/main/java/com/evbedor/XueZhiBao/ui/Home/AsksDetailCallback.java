/*
 * Fills a request's detail screen from a DetailLevel response. On code 200 it writes content,
 * student name, start and end time and a status label into the activity's views. Code 400 and
 * unknown codes toast the server message, 500 shows a fixed server-error text, and
 * Constants.LOGIN_EXPIRED_CODE sends the user to log in again through IntrestBuyNet.ULogin.
 */
package com.evbedor.XueZhiBao.ui.Home;

import com.evbedor.XueZhiBao.bean.DetailLevel;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;
import app.config.Constants;
import app.callback.DataCallback;

class AsksDetailCallback implements DataCallback<DetailLevel> {
    final AsksLvDetailsActivity activity;

    AsksDetailCallback(AsksLvDetailsActivity referenceActivity) {
        activity = referenceActivity;
    }

    @Override
    public void onResult(DetailLevel response) {
        switch (response.getCode()) {
            case 200:
                activity.contentText.setText(response.getData().getContent());

                activity.studentNameText.setText("学生姓名: " + response.getData().getStudent_name());
                activity.startTimeText.setText("开始时间: " + response.getData().getStart_time());
                activity.endTimeText.setText("结束时间: " + response.getData().getEnd_time());
                // Status 1 shows approved, 3 shows under review, and 2 or any other value shows
                // rejected, so an unexpected status reads as rejected.
                switch (response.getData().getStatus()) {
                    case 1:
                        activity.statusText.setText("审核通过");
                        break;
                    case 2:
                        activity.statusText.setText("已拒绝");
                        break;
                    case 3:
                        activity.statusText.setText("审核中");
                        break;
                    default:
                        activity.statusText.setText("已拒绝");
                        break;
                }

                break;
            case 400:
                // Appending "" turns a null message into the text "null" instead of passing null
                // to showToast.
                activity.showToast(response.getMessage() + "");
                break;
            case Constants.LOGIN_EXPIRED_CODE:
                IntrestBuyNet.ULogin(activity);
                break;
            case 500:
                activity.showToast(Constants.SERVER_ERROR);
                break;
            default:
                activity.showToast(response.getMessage() + "");
        }
    }
}
