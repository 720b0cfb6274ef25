/*
 * Handles the reply to a nickname change for MineMyInfoNameActivity. On code 200 it stores the
 * submitted nickname in the activity's user, finishes the activity and shows a toast. Code 400 and
 * unknown codes show the server message, 500 shows a fixed error text, and the LOGIN_EXPIRED_CODE
 * case calls IntrestBuyNet.ULogin.
 */
package com.evbedor.XueZhiBao.ui.Mine;

import app.config.Constants;
import app.callback.DataCallback;

import com.evbedor.XueZhiBao.bean.DataListBean;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

class NickNameCallback implements DataCallback<DataListBean> {
    final String nickName;
    final MineMyInfoNameActivity activity;

    NickNameCallback(MineMyInfoNameActivity activity, String nickName) {
        this.activity = activity;
        this.nickName = nickName;
    }

    @Override
    public void onResult(DataListBean dataListBean) {
        int code = dataListBean.getCode();
        switch (code) {
            case 200:
                // The name comes from the constructor, not from the reply, so it is the value that
                // was sent.
                activity.user.setUser_nickname(nickName);
                activity.finish();
                activity.showToast("修改昵称成功");
                break;
            case 400:
                activity.showToast("" + dataListBean.getMessage());
                break;
            case Constants.LOGIN_EXPIRED_CODE:
                IntrestBuyNet.ULogin(activity);
                break;
            case 500:
                activity.showToast(Constants.SERVER_ERROR);
                break;
            default:
                activity.showToast("" + dataListBean.getMessage());
                break;
        }
    }
}
