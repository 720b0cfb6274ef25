/*
 * Static screen showing the activity_payment_details layout, the same layout PaymentActivity
 * inflates for its pay dialog. Its only setup tints the status bar with the transparents colour;
 * it loads no data and ignores clicks.
 */
package com.evbedor.XueZhiBao.ui.Home;

import android.view.View;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.base.BaseActivity;
import com.evbedor.XueZhiBao.utils.StatusBarUtil;

public class PaymentDetailsActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_details;
    }

    @Override
    public void onHDClick(View view) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.transparents),0);
    }
}
