/*
 * Handles the server's reply to an identity change made in MineUpIdActivity. The identity chosen
 * there is captured at construction and written into userInfo only on code 200. For identities 1
 * and 2 it is also returned to the caller before the screen closes. The login-expired code passes
 * the activity to IntrestBuyNet.ULogin, and other codes show a toast.
 */
package com.evbedor.XueZhiBao.ui.Mine;

import android.content.Intent;

import app.callback.DataCallback;
import app.config.Constants;

import com.evbedor.XueZhiBao.bean.Login;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

class IdentityUpdateCallback implements DataCallback<Login> {
    final MineUpIdActivity activity;
    final int identity;

    IdentityUpdateCallback(MineUpIdActivity activity, int identity) {
        this.activity = activity;
        this.identity = identity;
    }

    @Override
    public void onResult(Login login) {
        switch (login.getCode()) {
            case 200:

                // The identity is stored first and then read back by the inner switch. Only 1 and
                // 2 set result 100 and finish; any other value stays in userInfo but leaves the
                // screen open with no result.
                activity.userInfo.setIdentity(identity);
                switch (activity.userInfo.getIdentity()) {
                    case 1:
                        activity.userInfo.setIdentity(1);
                        // The caller gets result code 100 with the identity number under the
                        // "idclid" extra.
                        activity.setResult(100, new Intent().putExtra("idclid", 1));
                        activity.finish();
                        break;
                    case 2:
                        activity.userInfo.setIdentity(2);
                        activity.setResult(100, new Intent().putExtra("idclid", 2));
                        activity.finish();
                        break;
                }
                break;
            case Constants.LOGIN_EXPIRED_CODE:
                IntrestBuyNet.ULogin(activity);
                break;
            case 400:
                activity.showToast(login.getMessage() + "");
                break;
            case 500:
                activity.showToast(Constants.SERVER_ERROR);
                break;
            default:
                activity.showToast(login.getMessage() + "");
                break;
        }
    }
}
