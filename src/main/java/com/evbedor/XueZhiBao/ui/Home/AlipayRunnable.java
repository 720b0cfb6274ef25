/*
 * Runs an Alipay payment away from the UI thread and hands the outcome back: run passes the signed
 * order string to PayTask.payV2, then wraps the returned map in a message with what = 1, which is
 * the case PayResultHandler acts on.
 */
package com.evbedor.XueZhiBao.ui.Home;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

class AlipayRunnable implements Runnable {
    final PaymentActivity activity;
    final String payOrderInfo;

    AlipayRunnable(PaymentActivity referenceActivity, String payOrderInfo) {
        activity = referenceActivity;
        this.payOrderInfo = payOrderInfo;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(activity);
        // 调用支付接口，获取支付结果
        Map<String, String> result = alipay.payV2(payOrderInfo, true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        // Sending through the activity's handler moves the result back to that handler's thread.
        activity.handler.sendMessage(msg);
    }
}
