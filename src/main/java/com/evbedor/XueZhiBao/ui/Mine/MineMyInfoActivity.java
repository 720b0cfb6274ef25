/*
 * Shows the profile hub: the avatar, nickname and mobile number come from the shared user object.
 * Each row opens an editing screen. The avatar row is started for a result so the picked image can
 * be shown at once. onResume copies the user's fields into the views again, so changes made on the
 * sub-screens appear when the user comes back here. The logout row wipes the stored user data and
 * every open screen before showing login. initData and onResume read the views found in initView,
 * so initView has to run first.
 */
package com.evbedor.XueZhiBao.ui.Mine;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.base.ActivityLauncher;
import com.evbedor.XueZhiBao.base.BaseActivity;
import com.evbedor.XueZhiBao.utils.ActivityStack;

public class MineMyInfoActivity extends BaseActivity {
    private RelativeLayout logoRow, nameRow, phoneRow, pwdRow,  logoutRow;
    private SimpleDraweeView avatarImage;
    private TextView nameText, mobileText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_info;
    }

    @Override
    protected void initData() {
        avatarImage.setImageURI(user.getAvatar());
        nameText.setText(user.getUser_nickname());
        mobileText.setText(user.getMobile());
    }

    @Override
    protected void initView() {
        ImageView backView = findClickView(R.id.iv_back);
        TextView title = findView(R.id.tv_normal);
        title.setText("个人中心");

        logoRow = findClickView(R.id.re_mine_info_logo);
        nameRow = findClickView(R.id.re_mine_info_name);
        phoneRow = findClickView(R.id.re_mine_info_phone);
        pwdRow = findClickView(R.id.re_mine_info_pwd);
        logoutRow = findClickView(R.id.asks_take_sure);

        avatarImage = findView(R.id.circle_commercial_shop_touxiang);
        nameText = findView(R.id.tv_user_name);
        mobileText = findView(R.id.tv_user_mobile);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only resultCode 200 is checked, not the request code, and the picked image's URI is
        // expected in the "img" extra.
        if (200 == resultCode) {
            String filenameText = data.getStringExtra("img");
            avatarImage.setImageURI(filenameText);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onHDClick(View v) {
        switch (v.getId()) {
            case R.id.re_mine_info_logo:
                // Request code 200 matches the number onActivityResult compares against, though
                // there it is checked as the result code.
                startActivityForResult(new Intent(MineMyInfoActivity.this, MineMyinfoImgActivity.class), 200);
                break;
            case R.id.re_mine_info_name:
                ActivityLauncher.launchMineMyInfoName(this);
                break;
            case R.id.re_mine_info_phone:
                ActivityLauncher.launchMineMyInfoPhone(this);
                break;
            case R.id.re_mine_info_pwd:
                ActivityLauncher.launchMineMyInfoPwd(this);
                break;
            case R.id.asks_take_sure:
                // log out: clear stored user data and return to the login screen
                SharedPreferences sp = getSharedPreferences("userData", android.content.Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.clear();
                // commit writes synchronously, so the preferences are already empty before the
                // screens are closed and login is shown.
                editor.commit();
                // The field is cleared first, so saveUser is called with null.
                user = null;
                appContext.saveUser(user);
                // All stacked screens are finished before login is started, so the new login
                // screen is not among those closed.
                ActivityStack.getInstance().finishAll();
                ActivityLauncher.launchLogin(this);
                break;
            case R.id.iv_back:
                finish();
                break;

        }
    }

    @Override
    protected void onResume() {
        // Runs each time the screen comes back to the front, not only when it is created.
        avatarImage.setImageURI(user.getAvatar());
        nameText.setText(user.getUser_nickname());
        mobileText.setText(user.getMobile());

        super.onResume();
    }
}
