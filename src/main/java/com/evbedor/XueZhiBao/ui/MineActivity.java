/*
 * Fragment for the Mine tab that shows the stored nickname and avatar from userInfo and opens the
 * profile, info, change-class and contact screens. The shown values are refreshed in initData, on
 * resume and when the fragment is shown again. After the change-class screen returns result 100,
 * the user's details are fetched again through IntrestBuyNet.my with a MineUserInfoCallback that
 * gets this fragment and the returned intent.
 */
package com.evbedor.XueZhiBao.ui;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.base.ActivityLauncher;
import com.evbedor.XueZhiBao.base.BaseFragment;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;
import com.evbedor.XueZhiBao.ui.Mine.MineUpIdActivity;
import com.evbedor.XueZhiBao.utils.StatusBarUtil;

/**
 * 此类用于处理app的“我的”界面的ui及功能
 */
public class MineActivity extends BaseFragment {

    private RelativeLayout upInfoLayout, myInfoLayout, upIdLayout, callWeLayout;
    private SimpleDraweeView avatarView;
    private TextView nameText;

    public static MineActivity newInstance() {
        return new MineActivity();
    }

    /**
     * 此方法使用MyCallBack来认证指纹，暂时不用
     */
    private void authenticateFingerprint() {
        // authenticate is given no crypto object, flags 0, no cancellation signal and no handler,
        // and results only reach MyCallBack's log lines.
        FingerprintManagerCompat fingerprintManagerCompat = FingerprintManagerCompat.from(getActivity());
        MyCallBack myCallBack = new MyCallBack();
        fingerprintManagerCompat.authenticate(null, 0, null, myCallBack, null);
    }

    /**
     * Only the failed and succeeded callbacks are overridden, and each just logs.
     */
    public class MyCallBack extends FingerprintManagerCompat.AuthenticationCallback {

        private static final String TAG = "MyCallBack";

        // 当指纹验证失败的时候回调此函数
        @Override
        public void onAuthenticationFailed() {
            Log.d(TAG, "指纹错误");
        }

        // 当指纹验证成功的时候回调此函数
        @Override
        public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
            Log.d(TAG, "指纹正确");
        }
    }

    /**
     * 此方法用于获取个人的详细信息，头像，昵称等
     */
    private void refreshUserInfo() {
        nameText.setText(userInfo.getUser_nickname());
        avatarView.setImageURI(userInfo.getAvatar());
        // Identity 1 hides the edit-info row and identity 2 shows it; any other value leaves its
        // visibility as it was.
        if (userInfo.getIdentity() == 1) {
            upInfoLayout.setVisibility(View.GONE);
        } else if (userInfo.getIdentity() == 2) {
            upInfoLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected int getLayoutId() {
        // The status bar drawable is set as a side effect of supplying the layout.
        StatusBarUtil.setDrawable(getActivity(),getResources().getDrawable(R.drawable.bg_border_left_to_right));
        return R.layout.activity_mine;
    }

    @Override
    protected void initData() {
        refreshUserInfo();
    }

    @Override
    protected void initView() {
        upInfoLayout = findClickView(R.id.re_mine_up_info);
        myInfoLayout = findClickView(R.id.mine_my_info);
        upIdLayout = findClickView(R.id.re_mine_up_id);
        callWeLayout = findClickView(R.id.re_mine_call_we);
        avatarView = findView(R.id.circle_commercial_shop_touxiang);
        nameText = findView(R.id.tv_user_name);
    }

    /**
     * 此方法用于重新规划完个人信息后的更新
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked. The change-class screen is started with request 100 in
        // onClick, and a 100 result shows loading before the user details are fetched again.
        if (resultCode == 100) {
            showLoading();
            IntrestBuyNet.my(userInfo.getToken(), new MineUserInfoCallback(this, data));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //修改个人信息
            case R.id.re_mine_up_info:
                ActivityLauncher.launchMineUpInfo(getActivity());
                break;
            //用户信息
            case R.id.mine_my_info:
                ActivityLauncher.launchMineMyInfo(getActivity());
                break;
            //大改班级/孩子
            case R.id.re_mine_up_id:
                // Started for result so onActivityResult runs when that screen closes.
                Intent intent = new Intent(getActivity(), MineUpIdActivity.class);
                startActivityForResult(intent, 100);
                break;
            //联系我们
            case R.id.re_mine_call_we:
                ActivityLauncher.launchMineCallWe(getActivity());
                break;
        }
        super.onClick(v);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the tab becomes visible again, the status bar and user info are reapplied.
        if (!hidden) {
            StatusBarUtil.setDrawable(getActivity(), getResources().getDrawable(R.drawable.bg_border_left_to_right));
            refreshUserInfo();

        }
    }
    @Override
    public void onResume() {
        // Resume only resets the name and avatar, not the edit-info row visibility.
        nameText.setText(userInfo.getUser_nickname());
        avatarView.setImageURI(userInfo.getAvatar());
        super.onResume();
    }
}
