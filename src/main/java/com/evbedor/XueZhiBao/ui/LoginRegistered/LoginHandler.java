/*
 * Runs JPush alias and tag requests on this handler's thread for LoginActivity. A MSG_SET_ALIAS
 * message carries the alias String in obj and is sent with activity.aliasCallback. A MSG_SET_TAGS
 * message carries a Set of tags and is sent with activity.tagCallback. On timeout, those callbacks
 * post the same message types back here after a delay, so this class and the callbacks form a
 * retry loop.
 */
package com.evbedor.XueZhiBao.ui.LoginRegistered;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.evbedor.XueZhiBao.ui.MainActivity;

import java.util.Set;

class LoginHandler extends Handler {

    final LoginActivity activity;

    LoginHandler(LoginActivity activity) {
        this.activity = activity;
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case MainActivity.MSG_SET_ALIAS:

                Log.d("JPush", "RegistrationID :" + JPushInterface.getRegistrationID(activity.getApplicationContext()));
                Log.d("JPush", (String) msg.obj);
                // obj must be a String for this message; AliasCallback posts back the alias it was
                // given.
                JPushInterface.setAliasAndTags(activity.getApplicationContext(), (String) msg.obj, null, activity.aliasCallback);
                Log.d("JPush", "Set alias in handler.");
                break;
            case MainActivity.MSG_SET_TAGS:
                Log.d("JPush", "Set tags in handler.");
                // obj must be a Set<String> here, as TagCallback posts; any other type fails the
                // unchecked cast when used.
                JPushInterface.setAliasAndTags(activity.getApplicationContext(), null, (Set<String>) (msg.obj), activity.tagCallback);
                break;
            default:
                Log.i("JPush", "Unhandled msg - " + msg.what);
        }
    }
}
