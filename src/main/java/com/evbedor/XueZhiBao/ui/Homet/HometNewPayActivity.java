/*
 * Form that creates a payment item for the user's class. The user types a title, details and an
 * amount and picks a deadline on HometNewPayDataTimeActivity, which returns it with result code
 * 100. onActivityResult keeps the picked date text in endTime. The confirm button checks the three
 * fields in order, parses the amount as a BigDecimal, turns endTime into seconds through
 * DateTimeUtils and sends everything with IntrestBuyNet.add to a NewPayCallback. The first empty
 * or unparsable field stops the submit with a toast.
 */
package com.evbedor.XueZhiBao.ui.Homet;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.base.BaseActivity;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;
import com.evbedor.XueZhiBao.utils.DateTimeUtils;
import com.evbedor.XueZhiBao.utils.StatusBarUtil;

import java.math.BigDecimal;
import java.text.ParseException;

/**
 * 新建缴费
 */

public class HometNewPayActivity extends BaseActivity {


    private LinearLayout detailsLayout;
    private EditText phoneInput;
    private EditText contentInput;
    private EditText moneyInput;
    private RelativeLayout dateTimeLayout;
    private RelativeLayout confirmButton;
    private TextView timeText;

    /**
     * Stays empty until a date result arrives; the submit path feeds it to
     * DateTimeUtils.dateToMillis.
     */
    private String endTime = "";
    private int years = 0;
    private int monthsOfYear = 0;
    private int dayOfMonth = 0;


    @Override
    protected void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.title3), 0);
        ImageView back = findClickView(R.id.iv_back);
        back.setVisibility(View.VISIBLE);
        ((TextView) findView(R.id.tv_normal)).setText("新建缴费");
        detailsLayout = findView(R.id.re_details);
        phoneInput = findView(R.id.et_phone);
        contentInput = findView(R.id.et_content);
        moneyInput = findView(R.id.et_money);
        timeText = findView(R.id.tv_time);
        dateTimeLayout = findClickView(R.id.re_data_time);
        confirmButton = findClickView(R.id.asks_take_sure);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homet_new_pay;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Keyed on resultCode; 100 is what the picker returns for type 3, and any other code
        // leaves endTime and the label unchanged.
        switch (resultCode) {
            case 100://缴纳日期
                endTime = data.getStringExtra("time");
                years = data.getIntExtra("years", 0);
                // Zero-based month as the picker reports it, so January arrives as 0.
                monthsOfYear = data.getIntExtra("monthOfYears", 0);
                dayOfMonth = data.getIntExtra("dayOfMonths", 0);
                timeText.setText("截止日期: " + endTime);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @RequiresApi(api = 24)
    @Override
    public void onHDClick(View v) {
        switch (v.getId()) {
            case R.id.re_data_time://日期弹窗
                // type 3 makes the picker answer with result code 100, the code handled in
                // onActivityResult.
                startActivityForResult(new Intent(HometNewPayActivity.this, HometNewPayDataTimeActivity.class).putExtra("type", 3), 100);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.asks_take_sure:
                // The item name is read from phoneInput, as the first toast below shows.
                String title = phoneInput.getText().toString().trim();
                String details = contentInput.getText().toString().trim();
                String money = moneyInput.getText().toString().trim();
                // Checks run name, content, amount, so only the first missing field is reported.
                if (TextUtils.isEmpty(title)) {
                    showToast("输入项目名称");
                    return;
                }
                if (TextUtils.isEmpty(details)) {
                    showToast("输入内容");
                    return;
                }
                if (TextUtils.isEmpty(money)) {
                    showToast("输入金额");
                    return;
                }
                // The amount must be plain decimal text such as "12.50"; other text is refused.
                BigDecimal amount;
                try {
                    amount = new BigDecimal(money);
                } catch (NumberFormatException e) {
                    showToast("输入正确的金额");
                    return;
                }

                try {
                    // Shown before the call so that the date conversion failure below can close it
                    // again.
                    showLoading();
                    //缴费接口
                    IntrestBuyNet.add(userInfo.getToken(), "" + userInfo.getClassid(), title, details, amount, DateTimeUtils.millisToSeconds(Long.valueOf(DateTimeUtils.dateToMillis(endTime))), new NewPayCallback(this));

                } catch (ParseException e) {
                    // No end date picked: nothing is sent, so the spinner shown above closes again
                    // and the user is asked for the date.
                    hideLoading();
                    showToast("选择截止日期");
                    e.printStackTrace();
                }
                break;
        }
    }


}
