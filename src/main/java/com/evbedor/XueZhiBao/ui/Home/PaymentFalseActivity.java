/*
 * Payment failure page. It shows the amount passed as "money" and offers a way back to the payment
 * screen or on to the main screen for the user's identity.
 */
package com.evbedor.XueZhiBao.ui.Home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.base.ActivityLauncher;
import com.evbedor.XueZhiBao.base.BaseActivity;

public class PaymentFalseActivity extends BaseActivity {
    private TextView backText;
    private TextView moneyText;
    private TextView backListText;
    private String money;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_falses;
    }

    @Override
    public void onHDClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
            // Both back controls return result 102 to the caller before closing.
            case R.id.tv_back:
                setResult(102, new Intent());
                finish();
                break;
            case R.id.tv_back_list:
                // Closes this page, then launches the main screen chosen by
                // userInfo.getIdentity().
                finish();
                ActivityLauncher.launchMain(this, userInfo.getIdentity());
                break;
        }
    }

    @Override
    protected void initData() {
        money = getIntent().getStringExtra("money");
        // moneyText is set in initView, so this relies on that running first; a missing extra
        // shows as "￥null".
        moneyText.setText("￥"+money);
    }

    @Override
    protected void initView() {
        ImageView backButton = findClickView(R.id.iv_back);
        TextView titleText = findView(R.id.tv_normal);
        titleText.setText("缴费失败");
        moneyText = findClickView(R.id.tv_money);
        backListText = findClickView(R.id.tv_back_list);
        backText = findClickView(R.id.tv_back);
    }


}
