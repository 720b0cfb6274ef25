/*
 * Turns the Alipay result map posted by AlipayRunnable into UI: it reads resultStatus, shows a
 * toast, and on success or failure opens the matching result screen with the amount, using request
 * codes 100 and 200.
 */
package com.evbedor.XueZhiBao.ui.Home;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import core.common.app.pay.PayResult;

import java.util.Map;

class PayResultHandler extends Handler {
    final PaymentActivity activity;

    PayResultHandler(PaymentActivity referenceActivity) {
        activity = referenceActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {

                // The cast relies on msg.obj being the Map that AlipayRunnable attached for what =
                // 1.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                payResult.getResult();
                String resultStatus = payResult.getResultStatus();

                // 9000: paid, 8000: result still being confirmed
                if (TextUtils.equals(resultStatus, "9000")) {
                    activity.showToast("支付宝支付成功");
                    activity.startActivityForResult(new Intent(activity, PaymentSuccessActivity.class).putExtra("money",activity.money),100);
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    // Pending confirmation opens no result screen, so the user stays on the
                    // payment page.
                    activity.showToast("支付结果确认中");
                } else {
                    activity.showToast("支付宝未能完成支付");
                    // Any status besides 9000 and 8000, including null, counts as not paid;
                    // TextUtils.equals compares null without throwing.
                    activity.startActivityForResult(new Intent(activity, PaymentFalseActivity.class).putExtra("money",activity.money),200);
                }
                break;
            }

            default:
                break;
        }
    }
}
