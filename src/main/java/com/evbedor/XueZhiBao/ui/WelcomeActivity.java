package com.evbedor.XueZhiBao.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.base.BaseActivity;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;
import com.evbedor.XueZhiBao.utils.StatusBarUtil;

public class WelcomeActivity extends BaseActivity {

    /**
     * Static handle set in initView so other screens can reach this activity; cleared when it is
     * destroyed.
     */
    public static Activity instance;
    private SharedPreferences prefs;
    private final Handler handler = new Handler();

    /*请求我的资料*/

    private void loadMyInfo() {
        IntrestBuyNet.my(userInfo.getToken(), new WelcomeUserInfoCallback(this));
    }


    @Override
    public void onHDClick(View v) {
    }

    @Override
    protected int getLayoutId() {
        StatusBarUtil.setColor(this,getResources().getColor(R.color.title),0);
        // requestWindowFeature throws once content has been added, so these calls must stay ahead
        // of the layout being set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_welcome;
    }

    @Override
    protected void initData() {

        // Stored phone and password, null when absent, go to the auto-login task, which runs after
        // a 2000 ms delay while the welcome layout shows, unless the screen is left before.
        prefs = getSharedPreferences("userData", MODE_PRIVATE);
        final String userName = prefs.getString("phone", null);
        final String password = prefs.getString("password", null);
        handler.postDelayed(new WelcomeAutoLoginTask(this, userName, password), 2000);

    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {
        instance = this;
    }





    /*自动登录*/

    final void autoLogin(final String phone, String password) {
        // Phone and password go to the callback as well as the request.
        IntrestBuyNet.login(phone, password, new WelcomeLoginCallback(this, phone, password));
    }

}
