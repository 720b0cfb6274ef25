/*
 * Runs MainActivity's JPush requests from its message queue. A tags message sends the Set<String>
 * in msg.obj as tags with a null alias. An alias message sends the String in msg.obj as the alias
 * with null tags. Each request is wired to the matching callback on the activity.
 */
package com.evbedor.XueZhiBao.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import java.util.Set;

class MainJPushHandler extends Handler {
    final MainActivity activity;

    MainJPushHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 1001 retries setting the alias, 1002 retries setting the tags
        switch (msg.what) {

            case MainActivity.MSG_SET_TAGS:
                Log.d("JPush", "Set tags in handler.");
                // msg.obj is cast without a check, so senders of MSG_SET_TAGS must attach a Set,
                // or a ClassCastException follows.
                JPushInterface.setAliasAndTags(activity.getApplicationContext(), null, (Set<String>) msg.obj, activity.tagsCallback);
                break;
            case MainActivity.MSG_SET_ALIAS:
                Log.d("JPush", "RegistrationID :" + JPushInterface.getRegistrationID(activity.getApplicationContext()));
                Log.d("JPush", (String) msg.obj);
                JPushInterface.setAliasAndTags(activity.getApplicationContext(), (String) msg.obj, null, activity.aliasCallback);
                Log.d("JPush", "Set alias in handler.");
                break;
            default:
                Log.i("JPush", "Unhandled msg - " + msg.what);
        }
    }
}
