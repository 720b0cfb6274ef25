/*
 * Identity selection screen, opened by LoginCallback when the account's identity is 0. Tapping
 * teacher sends identity 2 and tapping parent sends identity 1 to IntrestBuyNet.change_identity
 * with the stored user's token. The reply goes to SelectIdLoginCallback together with the chosen
 * identity. These are the same values LoginCallback maps to the main screen.
 */
package com.evbedor.XueZhiBao.ui.LoginRegistered;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.base.BaseActivity;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;
import com.evbedor.XueZhiBao.utils.ScreenAdapter;

/**
 * 选择身份
 */
public class SelectIdActivity extends BaseActivity {


    private TextView teacherText, parentText;
    private ImageView logoImage;

    private void changeIdentity(final int identity) {
        // user must already hold a token, as it does after LoginCallback saves one.
        IntrestBuyNet.change_identity(user.getToken(), identity, new SelectIdLoginCallback(this, identity));
    }

    @Override
    protected void initView() {
        teacherText = findClickView(R.id.tv_teacher);
        parentText = findClickView(R.id.tv_parent);
        logoImage = findView(R.id.img_logo);
        ScreenAdapter.getInstance().adaptView(logoImage, 67, 67, 54, 70, 54, 0);
        ScreenAdapter.getInstance().adaptView(teacherText, 267, 40, 56, 62, 52, 0);
        ScreenAdapter.getInstance().adaptView(parentText, 267, 40, 56, 32, 52, 0);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onHDClick(View v) {
        switch (v.getId()) {
            case R.id.tv_teacher://老师
                changeIdentity(2);
                break;
            case R.id.tv_parent://家长
                changeIdentity(1);
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_id;
    }

}
