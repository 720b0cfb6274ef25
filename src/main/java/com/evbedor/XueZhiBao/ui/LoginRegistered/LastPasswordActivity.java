/*
 * Resets a forgotten password by phone. The code button starts a countdown on itself and requests
 * a code through IntrestBuyNet.verify with type 2, with the reply going to PasswordVerifyCallback.
 * Submit checks that the phone, the code and both passwords are filled and equal, then calls
 * IntrestBuyNet.forget with PasswordChangeCallback. getCodeView must already be found when
 * initData builds the countdown around it.
 */
package com.evbedor.XueZhiBao.ui.LoginRegistered;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.base.BaseActivity;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;
import com.evbedor.XueZhiBao.utils.CodeCountDownTimer;

public class LastPasswordActivity extends BaseActivity {
    private EditText phoneEdit;   //手机号码
    private EditText codeEdit;   //验证码
    private EditText pwdEdit; //密码
    private EditText confirmPwdEdit;   //确认密码
    private TextView getCodeView;  //获取验证码
    private TextView registerView;
    private CodeCountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_last_password;
    }

    private void resetPassword(String phone, String code, String newPassword, String confirmPassword) {
        IntrestBuyNet.forget(phone, code, newPassword, confirmPassword, new PasswordChangeCallback(this));
    }

    private void requestCode(String phone) {
        IntrestBuyNet.verify(phone, 2, new PasswordVerifyCallback(this));
    }

    @Override
    protected void initData() {
        // The countdown totals 61 * 1000 = 61000 ms with 1000 ms ticks, so it counts 61 seconds in
        // one-second steps.
        countDownTimer = new CodeCountDownTimer(61 * 1000, 1000, getCodeView);
    }

    @Override
    protected void initView() {
        phoneEdit = findView(R.id.et_phone);
        codeEdit = findView(R.id.et_code);
        pwdEdit = findView(R.id.et_pwd);
        confirmPwdEdit = findView(R.id.et_pwdag);
        getCodeView = findClickView(R.id.tv_getcode);
        registerView = findClickView(R.id.tv_register);
    }

    @Override
    public void onHDClick(View view) {
        String phone;
        switch (view.getId()) {
            case R.id.tv_getcode:
                phone = phoneEdit.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                } else {
                    // The countdown starts before the request is sent and whatever its outcome.
                    countDownTimer.start();
                    requestCode(phone);
                }
                break;
            case R.id.tv_register:
                phone = phoneEdit.getText().toString().trim();
                String code = codeEdit.getText().toString().trim();
                // Both passwords are trimmed before comparison, so " abc" and "abc" count as
                // equal, and the trimmed value is what is sent.
                String pwd = pwdEdit.getText().toString().trim();
                String confirmPwd = confirmPwdEdit.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                } else if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                } else if (TextUtils.isEmpty(pwd)) {
                    showToast("请输入密码");
                } else if (TextUtils.isEmpty(confirmPwd)) {
                    showToast("请输入再次确认密码");
                } else if (!pwd.equals(confirmPwd)) {
                    showToast("两次输入密码不一致");
                } else {
                    showLoading();
                    // The code is sent as typed, leading zeros included.
                    resetPassword(phone, code, pwd, confirmPwd);
                }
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
