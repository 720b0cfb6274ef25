/*
 * Handles the server's reply to the pay request sent from PaymentClickListener. When the reply
 * carries a non-empty sign it starts the channel held in activity.page: startPay with the sign for
 * 1, or WXPayEntryActivity with the whole data bean and request code 102 for 2. Each path ends at
 * hideLoading, matching the showLoading called before the request.
 */
package com.evbedor.XueZhiBao.ui.Home;

import android.content.Intent;
import android.text.TextUtils;

import com.evbedor.XueZhiBao.bean.PayBean;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;
import com.evbedor.XueZhiBao.wxapi.WXPayEntryActivity;
import app.config.Constants;
import app.callback.DataCallback;

class PayCallback implements DataCallback<PayBean> {
    final PaymentClickListener paymentHolder;

    PayCallback(PaymentClickListener referenceActivity) {
        paymentHolder = referenceActivity;
    }

    @Override
    public void onResult(PayBean info) {

        switch (info.getCode()) {
            case 200:
                // An empty or null sign means there is nothing to pay with, so it reports failure;
                // this break leaves the outer switch and still reaches hideLoading.
                if (TextUtils.isEmpty(info.getData().getSign())) {
                    paymentHolder.activity.showToast("支付失败");
                    break;
                }
                // 1 = Alipay, 2 = WeChat Pay
                switch (paymentHolder.activity.page) {
                    case 1:
                        paymentHolder.activity.startPay(info.getData().getSign());
                        break;
                    case 2:
                        paymentHolder.activity.startActivityForResult(new Intent(paymentHolder.activity, WXPayEntryActivity.class).putExtra("dataBean",info.getData()),102);
                        break;
                }

                break;
            case 400:
                paymentHolder.activity.showToast(info.getMessage() + "");
                break;
            case Constants.LOGIN_EXPIRED_CODE:
                IntrestBuyNet.ULogin(paymentHolder.activity);
                break;
            case 500:
                paymentHolder.activity.showToast(Constants.SERVER_ERROR);
                break;
            default:
                paymentHolder.activity.showToast(info.getMessage() + "");
        }
        paymentHolder.activity.hideLoading();
    }
}
