/*
 * Shows the paid amount from the "money" extra and offers two exits: the back icon or back text
 * returns result 101 to the caller, while the list text finishes and opens the main screen for the
 * user's identity.
 */
package com.evbedor.XueZhiBao.ui.Home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.base.ActivityLauncher;
import com.evbedor.XueZhiBao.base.BaseActivity;

public class PaymentSuccessActivity extends BaseActivity {

    private TextView moneyText;
    private TextView backListText;
    private TextView backText;

    private String money;

    @Override
    protected void initData() {
        money = getIntent().getStringExtra("money");
        // A missing extra yields null, which string concatenation shows as ￥null.
        moneyText.setText("￥"+money);
    }

    @Override
    protected void initView() {
        ImageView backImg = findClickView(R.id.iv_back);
        TextView titleText = findView(R.id.tv_normal);
        titleText.setText("缴费成功");

        moneyText = findClickView(R.id.tv_money);
        backListText = findClickView(R.id.tv_back_list);
        backText = findClickView(R.id.tv_back);
    }

    @Override
    public void onHDClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.tv_back:
                // 101 goes to the activity that started this screen for a result, with request
                // code 100 when PayResultHandler opened it.
                setResult(101, new Intent());
                finish();
                break;
            case R.id.tv_back_list:
                finish();
                ActivityLauncher.launchMain(PaymentSuccessActivity.this,userInfo.getIdentity());
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_success;
    }
}
