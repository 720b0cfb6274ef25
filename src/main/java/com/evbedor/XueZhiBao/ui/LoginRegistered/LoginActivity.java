/*
 * Runs the login screen. Login checks that the phone and password are filled, shows loading and
 * calls IntrestBuyNet.login with a LoginCallback holding both values. At start it reads the
 * "userData" preferences, calls JPush setAliasAndTags with an empty alias and null tags, clears
 * all notifications and stops push. initView stores this instance in the static currentActivity
 * and sizes the logo, the input rows and the login button through ScreenAdapter.
 */
package com.evbedor.XueZhiBao.ui.LoginRegistered;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.base.ActivityLauncher;
import com.evbedor.XueZhiBao.base.BaseActivity;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;
import com.evbedor.XueZhiBao.utils.ScreenAdapter;

public class LoginActivity extends BaseActivity {

    public static final String MESSAGE_RECEIVED_ACTION = "com.evbedor.XueZhiBao.MESSAGE_RECEIVED_ACTION";
    public static final int REQUEST_LOGIN = 1001;
    public static final int REQUEST_REGISTER = 1002;

    private ImageView logoView;
    private LinearLayout phoneRow;
    private ImageView phoneIcon;
    private LinearLayout pwdRow;
    private ImageView pwdIcon;
    private RelativeLayout reTv;
    private EditText phoneEdit;
    private EditText pwdEdit;
    private TextView registerView;
    private TextView lastPwdView;
    private TextView loginView;

    private SharedPreferences preferences;
    /**
     * This static field is assigned in initView, so each newly created login screen overwrites it
     * with itself.
     */
    public static Activity currentActivity;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    private void fetchUserInfo() {
        IntrestBuyNet.my(userInfo.getToken(), new UserInfoCallback(this));
    }

    @Override
    protected void initData() {
        preferences = getSharedPreferences("userData", Context.MODE_PRIVATE);
        String phone = preferences.getString("phone", null);
        String password = preferences.getString("password", null);
        JPushInterface.setAliasAndTags(getApplicationContext(), "", null, aliasCallback);
        JPushInterface.clearAllNotifications(getApplicationContext());//清除全部通知
        JPushInterface.stopPush(getApplicationContext());//停止极光推送服务
    }

    /**
     * These fields are initialized when the activity object is constructed, before lifecycle
     * callbacks such as the one running initData, so aliasCallback exists when initData hands it
     * to JPush.
     */
    final TagAliasCallback aliasCallback = new AliasCallback(this);
    final TagAliasCallback tagCallback = new TagCallback(this);
    final android.os.Handler handler = new LoginHandler(this);

    @Override
    protected void initView() {
        currentActivity = this;
        phoneEdit = findViewById(R.id.et_phone);
        pwdEdit = findViewById(R.id.et_pwd);
        registerView = findClickView(R.id.tv_register);
        // INVISIBLE rather than GONE keeps the register link's space in the layout while hiding
        // it.
        registerView.setVisibility(View.INVISIBLE);
        lastPwdView = findClickView(R.id.tv_lastpwd);
        loginView = findClickView(R.id.tv_Login);
        pwdIcon = findClickView(R.id.img_pwd);
        pwdRow = findClickView(R.id.lin_pwd);
        logoView = findView(R.id.img_logo);
        ScreenAdapter.getInstance().adaptView(logoView, 67, 67, 155, 45, 153, 0);
        phoneRow = findView(R.id.lin_phone);
        ScreenAdapter.getInstance().adaptView(phoneRow, 267, 38, 56, 37, 52, 0);
        phoneIcon = findView(R.id.img_phonne);
        ScreenAdapter.getInstance().adaptView(phoneIcon, 9, 13, 19, 13, 0, 12);
        pwdRow = findView(R.id.lin_pwd);
        ScreenAdapter.getInstance().adaptView(pwdRow, 267, 38, 56, 22, 52, 0);
        pwdIcon = findView(R.id.img_pwd);
        ScreenAdapter.getInstance().adaptView(pwdIcon, 9, 13, 19, 13, 0, 12);
        reTv = findView(R.id.re_tv);
        ScreenAdapter.getInstance().adaptView(reTv, 267, 38, 57, 13, 52, 0);
        ScreenAdapter.getInstance().adaptView(loginView, 267, 40, 56, 32, 52, 0);
    }

    @Override
    public void onHDClick(View view) {
        switch (view.getId()) {
            case R.id.tv_Login:
                // 校验输入
                String phone = phoneEdit.getText().toString().trim();
                String password = pwdEdit.getText().toString().trim();
                // The trimmed values are both checked and sent, so input made only of whitespace
                // counts as empty.
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                } else if (TextUtils.isEmpty(password)) {
                    showToast("请输入密码");
                } else {
                    // Loading is shown before the request, and LoginCallback receives exactly the
                    // phone and password that were sent.
                    showLoading();
                    attemptLogin(phone, password);
                }
                break;
            case R.id.tv_register:
                ActivityLauncher.launchRegister(this);
                break;
            case R.id.tv_lastpwd:
                ActivityLauncher.launchLastPassword(this);
                break;
        }
    }

    private void attemptLogin(String phone, String password) {
        IntrestBuyNet.login(phone, password, new LoginCallback(this, phone, password));
    }

}
