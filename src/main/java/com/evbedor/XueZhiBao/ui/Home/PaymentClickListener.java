/*
 * Handles taps inside the payment bottom dialog. The two Alipay views and the two WeChat views
 * swap which check image looks selected and set activity.page to 1 or 2. The confirm button shows
 * loading and sends the pay request with the user's token, the item id and the chosen page, and
 * PayCallback handles the reply.
 */
package com.evbedor.XueZhiBao.ui.Home;

import android.view.View;
import android.widget.ImageView;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;
import com.evbedor.XueZhiBao.utils.BottomDialog;

class PaymentClickListener implements BottomDialog.OnDialogClickListener {
    final PaymentActivity activity;
    final ImageView alipayCheck;
    final ImageView wxpayCheck;

    PaymentClickListener(PaymentActivity referenceActivity, ImageView DholderaiPayCheck, ImageView DholderwxPayCheck) {
        activity = referenceActivity;
        alipayCheck = DholderaiPayCheck;
        wxpayCheck = DholderwxPayCheck;
    }

    @Override
    public void onViewClick(BottomDialog dialog, View view) {
        switch (view.getId()) {
            case R.id.payment_ailipay:
            case R.id.lin_aipay://点击支付宝
                alipayCheck.setBackgroundResource(R.drawable.btn_circle);
                wxpayCheck.setBackgroundResource(R.drawable.btn_circle_false);
                // page is both the channel code sent to the server and the value PayCallback later
                // switches on; 1 picks Alipay.
                activity.page=1;
                break;
            case R.id.payment_weixinpay:
            case R.id.lin_wxpay://点击微信
                wxpayCheck.setBackgroundResource(R.drawable.btn_circle);
                alipayCheck.setBackgroundResource(R.drawable.btn_circle_false);
                activity.page=2;
                break;
            case R.id.asks_take_sure://确定
                activity.showLoading();
                // Passing this listener lets PayCallback reach the activity through
                // paymentHolder.activity.
                IntrestBuyNet.payfeiyong(activity.userInfo.getToken(),activity.id,activity.page, new PayCallback(PaymentClickListener.this));

                break;
            default:
                break;
        }
    }
}
