/*
 * Changes the user's phone number. The field starts with the current mobile number. "Get code"
 * sends a verification request for the number in the field. Submit sends the number and code
 * together with the user's token, and PhoneChangeCallback receives the new number. A countdown
 * timer is tied to the get-code text; it is built here, never started in this class, and cancelled
 * when the screen is destroyed.
 */
package com.evbedor.XueZhiBao.ui.Mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.base.BaseActivity;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;
import com.evbedor.XueZhiBao.utils.CodeCountDownTimer;

public class MineMyInfoPhoneActivity extends BaseActivity {
    private EditText phoneEdit, codeEdit;
    private TextView getCodeText;
    private RelativeLayout submitButton;
    CodeCountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_my_info_phone;
    }

    private void sendVerifyCode(String phoneNumber) {
        // The second argument is 1 here and 2 on the password screen.
        IntrestBuyNet.verify(phoneNumber, 1, new PhoneCodeCallback(this));
    }

    @Override
    protected void initData() {
        // Runs 61000 ms with a tick every 1000 ms, about 61 ticks. It is built from getCodeText,
        // so initView must already have set that view.
        countDownTimer = new CodeCountDownTimer(1000 * 61, 1000, getCodeText);
        phoneEdit.setText(user.getMobile());
        phoneEdit.setSelection(phoneEdit.getText().length());
    }

    @Override
    protected void initView() {
        ImageView backView = findClickView(R.id.iv_back);
        TextView title = findView(R.id.tv_normal);
        title.setText("修改手机号");

        phoneEdit = findView(R.id.re_mine_info_name);
        codeEdit = findView(R.id.et_code);
        getCodeText = findClickView(R.id.tv_getcode);
        submitButton = findClickView(R.id.asks_take_sure);


    }

    @Override
    public void onHDClick(View v) {
        switch (v.getId()) {
            case R.id.asks_take_sure:
                String phone = phoneEdit.getText().toString().trim();
                String code = codeEdit.getText().toString().trim();
                // The phone is checked before the code, so with both empty only the phone message
                // appears.
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }

                // The trimmed phone is passed to the callback as well as to the request.
                IntrestBuyNet.change_tel(user.getToken(), phone, code, new PhoneChangeCallback(this, phone));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_getcode:
                String phone1 = phoneEdit.getText().toString().trim();
                if (TextUtils.isEmpty(phone1)) {
                    showToast("请输入手机号");
                    return;
                }
                sendVerifyCode(phone1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // A countdown still running would keep ticking on this screen's view.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
