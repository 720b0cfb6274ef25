/*
 * Shows the contact-us screen: initData asks the server for the contact details using the user's
 * token and hands the reply to CallWeCallback. Tapping the phone text opens the dialer with
 * phoneNumber. The contentText and phoneNumber fields are package-private and are never assigned a
 * value in this class, so filling them is left to code outside it.
 */
package com.evbedor.XueZhiBao.ui.Mine;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.base.BaseActivity;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

public class MineCallWeActivity extends BaseActivity{
    TextView contentText;
    TextView callPhoneText;
    String phoneNumber;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_call_we;
    }

    @Override
    protected void initData() {
        IntrestBuyNet.contact_us(user.getToken(), new CallWeCallback(this));
    }

    @Override
    protected void initView() {
        ImageView backView = findClickView(R.id.iv_back);
        TextView title = findView(R.id.tv_normal);
        title.setText("联系我们");

        contentText = findView(R.id.tv_content);
        callPhoneText = findClickView(R.id.tv_call_phone);
    }

    @Override
    public void onHDClick(View v) {
        switch (v.getId()) {
            case R.id.tv_call_phone:
                //拨打电话
                if(TextUtils.isEmpty(phoneNumber)){
                    showToast("拨打号码不能为空");
                    return;
                }
                callPhone(phoneNumber);
                break;
            case R.id.iv_back:
                finish();
                break;

        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but places no call, so no call
     * permission is needed.
     */
    public void callPhone(String phoneNumber){
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        startActivity(intent);

    }
}
