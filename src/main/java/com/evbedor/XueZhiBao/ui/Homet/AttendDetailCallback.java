/*
 * Turns the result of an attendance-detail request into screen state on HometAttendDetailActivity.
 * On code 200 it fills the two count headers and then hands the whole result to the activity's
 * bindDetail. On the login-expired code it calls IntrestBuyNet.ULogin. Codes 400 and 500, and any
 * code not listed, hide both lists and show both empty views. It writes the activity's view fields
 * directly, so those views must already be set up when the result arrives.
 */
package com.evbedor.XueZhiBao.ui.Homet;

import android.view.View;

import com.evbedor.XueZhiBao.bean.AttenDetailList;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

import app.callback.DataCallback;
import app.config.Constants;

/**
 * 考勤详情回调
 */
class AttendDetailCallback implements DataCallback<AttenDetailList> {

    //持有对象的引用
    final HometAttendDetailActivity activity;

    AttendDetailCallback(HometAttendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(AttenDetailList result) {
        // The cases are plain int codes from the response body, not HTTP status codes; case 200 is
        // the only path that shows data.
        switch (result.getCode()) {
            case 200:
                //成功
                activity.queqinCountView.setText("缺勤人数(" + result.getData().getQueqin_num() + ")");
                activity.stuCountView.setText("学生列表(" + result.getData().getStu_list_num() + ")");
                // The counts are set first from the same data object, so bindDetail only needs to
                // fill the lists.
                activity.bindDetail(result);
                break;
            // 400 gets the same empty state as the default branch but without a message.
            case 400:
                activity.queqinList.setVisibility(View.GONE);
                activity.stuList.setVisibility(View.GONE);
                activity.queqinEmptyView.setVisibility(View.VISIBLE);
                activity.stuEmptyView.setVisibility(View.VISIBLE);
                break;
            case 500:
                // 500 is the only branch that also tells the user something, through the shared
                // server-error text.
                activity.showToast(Constants.SERVER_ERROR);
                activity.queqinList.setVisibility(View.GONE);
                activity.stuList.setVisibility(View.GONE);
                activity.queqinEmptyView.setVisibility(View.VISIBLE);
                activity.stuEmptyView.setVisibility(View.VISIBLE);
                break;
            case Constants.LOGIN_EXPIRED_CODE:
                // Login expiry leaves the views as they are and only calls ULogin.
                IntrestBuyNet.ULogin(activity);
                break;
            default:
                activity.queqinList.setVisibility(View.GONE);
                activity.stuList.setVisibility(View.GONE);
                activity.queqinEmptyView.setVisibility(View.VISIBLE);
                activity.stuEmptyView.setVisibility(View.VISIBLE);
                break;

        }
    }

}
