package com.evbedor.XueZhiBao.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evbedor.XueZhiBao.bean.PayBean;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat Pay without a layout. PaymentActivity starts it for result with the order
 * (PayBean.DataBean, extra "dataBean"); it hands the order to WeChat and answers 201 when WeChat
 * reports the payment done, 202 otherwise (no WeChat app, refused request, cancel, error).
 * WeChat calls back into this screen by its fixed name (<package>.wxapi.WXPayEntryActivity), so
 * its manifest entry is exported and singleTop: the answer then reaches the waiting instance
 * through onNewIntent.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;
    private boolean away;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PayBean.DataBean order = (PayBean.DataBean) getIntent().getSerializableExtra("dataBean");
        api = WXAPIFactory.createWXAPI(this, order == null ? null : order.getAppid());
        if (order == null) {
            // Opened by WeChat itself, not by the app.
            if (!api.handleIntent(getIntent(), this)) finishWith(202);
            return;
        }
        if (savedInstanceState != null) return;
        PayReq req = new PayReq();
        req.appId = order.getAppid();
        req.partnerId = order.getPartnerid();
        req.prepayId = order.getPrepayid();
        req.packageValue = order.getPackageValue();
        req.nonceStr = order.getNoncestr();
        req.timeStamp = order.getTimestamp();
        req.sign = order.getSign();
        api.registerApp(order.getAppid());
        if (!api.isWXAppInstalled() || !api.sendReq(req)) finishWith(202);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        away = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from WeChat with no answer delivered here: not paid.
        if (away && !isFinishing()) finishWith(202);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        boolean paid = resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX
                && resp.errCode == BaseResp.ErrCode.ERR_OK;
        finishWith(paid ? 201 : 202);
    }

    private void finishWith(int resultCode) {
        setResult(resultCode);
        finish();
    }
}
