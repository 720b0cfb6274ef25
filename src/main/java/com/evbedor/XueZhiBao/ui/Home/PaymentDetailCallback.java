/*
 * Fills the payment detail screen. On 200 it stores the item's id and money on the activity,
 * writes title, publisher, deadline, detail and amount into labels, and shows the pay area only
 * while status is 0. Other codes show a message or trigger re-login.
 */
package com.evbedor.XueZhiBao.ui.Home;

import android.view.View;

import com.evbedor.XueZhiBao.bean.Detail;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;
import app.config.Constants;
import app.callback.DataCallback;

class PaymentDetailCallback implements DataCallback<Detail> {
    final PaymentActivity activity;

    PaymentDetailCallback(PaymentActivity referenceActivity) {
        activity = referenceActivity;
    }

    @Override
    public void onResult(Detail info) {

        switch (info.getCode()) {
            case 200:
                // id and money must be set before the pay button is used: PaymentClickListener
                // sends id, and PayResultHandler passes money to the result screens.
                activity.id=info.getData().getId();
                activity.money=info.getData().getMoney();
                activity.nameText.setText("缴费项目："+info.getData().getTitle());
                activity.teacherText.setText("发布者："+info.getData().getTeacher_name());
                activity.endTimeText.setText("截止日期："+info.getData().getEnd_time());
                activity.contentText.setText("缴费内容："+info.getData().getDetail());
                activity.moneyText.setText("缴费金额："+info.getData().getMoney());
                // 0 shows the pay controls; any other value, such as the 1 the payment list sets
                // on a paid row, hides them.
                if (info.getData().getStatus()==0){
                    activity.payLayout.setVisibility(View.VISIBLE);
                }else{
                    activity.payLayout.setVisibility(View.GONE);
                }
                break;
            case 400:
                activity.showToast(info.getMessage() + "");
                break;
            case Constants.LOGIN_EXPIRED_CODE:
                IntrestBuyNet.ULogin(activity);
                break;
            case 500:
                activity.showToast(Constants.SERVER_ERROR);
                break;
            default:
                activity.showToast(info.getMessage() + "");
        }
    }
}
