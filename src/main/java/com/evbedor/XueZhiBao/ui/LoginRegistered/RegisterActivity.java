/*
 * Registration screen that collects phone, verification code, password and its confirmation, plus
 * an agreement toggle. The get-code button starts a countdown on its own label and asks
 * IntrestBuyNet.verify for a code. The register button checks the fields in order and, once all
 * pass, shows loading and calls IntrestBuyNet.register. On success, RegisterCallback calls back
 * into login(). initData relies on views that initView assigns, so initView has to run first.
 */
package com.evbedor.XueZhiBao.ui.LoginRegistered;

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
import com.evbedor.XueZhiBao.utils.CodeCountDownTimer;
import com.evbedor.XueZhiBao.utils.ScreenAdapter;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity {


    private EditText phoneEdit, codeEdit, passwordEdit, confirmPasswordEdit;
    private TextView getCodeText, registerText;
    private ImageView agreeCheckbox;

    /**
     * Created in initData and cancelled in onDestroy; get-code taps restart this same instance.
     */
    private CodeCountDownTimer countDownTimer;
    /**
     * Starts false and is flipped only by tapping rgst_true; registration is refused while it is
     * false.
     */
    private Boolean agreed = false;
    private LoginActivity loginActivity;
    private ImageView logoImage, phoneIcon, codeIcon, passwordIcon, confirmPasswordIcon;
    private LinearLayout phoneLayout, passwordLayout, confirmPasswordLayout, extraLayout;
    private RelativeLayout codeLayout;


    /**
     * 发送验证码
     *
     * @param phone 手机号
     */
    private void sendVerifyCode(String phone) {
        // Runs right after the countdown starts; RegisterVerifyCallback shows a toast only when
        // the request fails.
        IntrestBuyNet.verify(phone, 1, new RegisterVerifyCallback(this));
    }


    private void loadUserInfo() {
        // The inherited user must be set, since its token is read here; the reply goes to
        // RegisterUserInfoCallback.
        IntrestBuyNet.my(user.getToken(), new RegisterUserInfoCallback(this));
    }


    @Override
    protected void initData() {
        // The timer is bound to getCodeText, so that view must already have been found.
        countDownTimer = new CodeCountDownTimer(61000, 1000, getCodeText);
        // Shows the unchecked image at start, matching agreed = false.
        if (!agreed) {
            agreeCheckbox.setBackgroundResource(R.mipmap.rgst_false);
        }
    }


    @Override
    protected void initView() {
        phoneEdit = findClickView(R.id.et_phone);
        codeEdit = findClickView(R.id.et_code);
        passwordEdit = findClickView(R.id.et_pwd);
        confirmPasswordEdit = findClickView(R.id.et_pwdag);
        getCodeText = findClickView(R.id.tv_getcode);
        registerText = findClickView(R.id.tv_register);
        logoImage = findView(R.id.img_logo);
        ScreenAdapter.getInstance().adaptView(logoImage, 67, 67, 155, 45, 153, 0);
        phoneLayout = findView(R.id.lin_phone);
        // The four input rows use the same numbers except their fourth value, 37 for the phone row
        // and 16 for the others, and all four icons share identical numbers, so a change to one
        // row usually has to be repeated for the rest.
        ScreenAdapter.getInstance().adaptView(phoneLayout, 267, 38, 56, 37, 52, 0);
        phoneIcon = findView(R.id.img_phonne);
        ScreenAdapter.getInstance().adaptView(phoneIcon, 9, 13, 19, 13, 0, 12);
        codeLayout = findView(R.id.lin_code);
        ScreenAdapter.getInstance().adaptView(codeLayout, 267, 38, 56, 16, 52, 0);
        codeIcon = findView(R.id.img_code);
        ScreenAdapter.getInstance().adaptView(codeIcon, 9, 13, 19, 13, 0, 12);
        passwordLayout = findView(R.id.lin_pwd);
        ScreenAdapter.getInstance().adaptView(passwordLayout, 267, 38, 56, 16, 52, 0);
        passwordIcon = findView(R.id.img_pwd1);
        ScreenAdapter.getInstance().adaptView(passwordIcon, 9, 13, 19, 13, 0, 12);
        confirmPasswordLayout = findView(R.id.lin_pwd2);
        ScreenAdapter.getInstance().adaptView(confirmPasswordLayout, 267, 38, 56, 16, 52, 0);
        confirmPasswordIcon = findView(R.id.img_pwd2);
        ScreenAdapter.getInstance().adaptView(confirmPasswordIcon, 9, 13, 19, 13, 0, 12);
        ScreenAdapter.getInstance().adaptView(registerText, 267, 40, 56, 38, 52, 0);
        // Found with findClickView like the other views whose ids onHDClick handles.
        agreeCheckbox = findClickView(R.id.rgst_true);
    }

    @Override
    public void onHDClick(View v) {
        switch (v.getId()) {
            case R.id.tv_getcode:// 获取验证码
                String phone = phoneEdit.getText().toString().trim();
                // An empty phone stops here, before the countdown starts and before any request.
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                } else {
                    // The countdown starts before the request is sent and runs whatever the
                    // result.
                    countDownTimer.start();
                    sendVerifyCode(phone);
                }
                break;
            case R.id.tv_register:// 注册
                // Named phone2 because the whole switch is one scope and phone is already declared
                // in the tv_getcode case.
                final String phone2 = phoneEdit.getText().toString().trim();
                String code = codeEdit.getText().toString().trim();
                String password = passwordEdit.getText().toString().trim();
                String passwordAgain = confirmPasswordEdit.getText().toString().trim();
                // Checks run in this order, and only the first failing one shows a toast. For
                // example, an empty code together with mismatched passwords reports only the
                // missing code.
                if (TextUtils.isEmpty(phone2)) {
                    showToast("请输入手机号");
                } else if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                } else if (TextUtils.isEmpty(password)) {
                    showToast("请输入密码");
                } else if (TextUtils.isEmpty(passwordAgain)) {
                    showToast("请输入再次确认密码");
                } else if (!password.equals(passwordAgain)) {
                    showToast("两次输入密码不一致");
                } else if (!agreed) {
                    showToast("请阅读并同意《注册服务条款》和《隐私条款》");
                } else {
                    // RegisterCallback calls hideLoading once the reply arrives.
                    showLoading();
                    register(phone2, code, password, passwordAgain);
                }
                break;
            case R.id.rgst_true:
                // Each tap flips agreed and swaps the image, so the flag and the picture always
                // match.
                if (agreed) {
                    agreed = false;
                    agreeCheckbox.setBackgroundResource(R.mipmap.rgst_false);
                } else {
                    agreed = true;
                    agreeCheckbox.setBackgroundResource(R.mipmap.rgst_true);
                }
                break;
        }
    }

    /**
     * 注册
     *
     * @param phone            手机号
     * @param code             验证码
     * @param password         密码
     * @param passwordAgain    确认密码
     */
    private void register(final String phone, String code, final String password, String passwordAgain) {
        // phone and password are kept in RegisterCallback so a successful registration can log in
        // with the same values.
        IntrestBuyNet.register(phone, code, password, passwordAgain, new RegisterCallback(this, phone, password));
    }

    /**
     * 登录
     *
     * @param phone    手机号
     * @param password 密码
     */
    final void login(final String phone, final String password) {
        // Package-visible so RegisterCallback can call it; the reply goes to RegisterLoginCallback
        // along with the same credentials.
        IntrestBuyNet.login(phone, password, new RegisterLoginCallback(this, phone, password));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onDestroy() {
        // A countdown still running would keep ticking on this screen's view.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
