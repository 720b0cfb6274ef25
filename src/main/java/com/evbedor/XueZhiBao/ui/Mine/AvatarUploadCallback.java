/*
 * Handles the server's reply to an avatar upload for MineMyinfoImgActivity by branching on the
 * reply code. On 200 the new avatar string goes back to the caller and into the activity's
 * userInfo, then the screen closes. The login-expired code passes the activity to
 * IntrestBuyNet.ULogin, and every other code shows a toast.
 */
package com.evbedor.XueZhiBao.ui.Mine;

import android.content.Intent;

import app.callback.DataCallback;
import app.config.Constants;

import com.evbedor.XueZhiBao.bean.ImgUp;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

class AvatarUploadCallback implements DataCallback<ImgUp> {
    final MineMyinfoImgActivity activity;

    AvatarUploadCallback(MineMyinfoImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ImgUp imgUp) {
        switch (imgUp.getCode()) {
            case 200:

                // setResult runs before finish so the caller receives result code 200 with the
                // avatar under the "img" extra.
                activity.setResult(200, new Intent().putExtra("img", imgUp.getData().getAvatar()));
                activity.userInfo.setAvatar(imgUp.getData().getAvatar());
                activity.finish();
                break;
            case Constants.LOGIN_EXPIRED_CODE:
                IntrestBuyNet.ULogin(activity);
                break;
            case 400:
                activity.showToast(imgUp.getMessage() + "");
                break;
            case 500:
                activity.showToast(Constants.SERVER_ERROR);
                break;
            default:
                activity.showToast(imgUp.getMessage() + "");
                break;
        }
    }
}
