/*
 * Receives JPush's result for an alias request from MainActivity and logs it. On code 6002, which
 * the log treats as a timeout, it re-posts MSG_SET_ALIAS with the same alias to aliasHandler 60
 * seconds later, but only while a network is available.
 */
package com.evbedor.XueZhiBao.ui;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import com.evbedor.XueZhiBao.utils.NetworkChecker;

import java.util.Set;

class MainAliasCallback implements TagAliasCallback {
    final MainActivity activity;

    MainAliasCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        Log.v("JPush", "...........");
        switch (code) {
            case 0:
                Log.i("JPush", "Set tag and alias success");
                break;
            case 6002:
                Log.i("JPush", "Failed to set alias and tags due to timeout. Try again after 60s.");
                if (NetworkChecker.isNetworkAvailable(activity.getApplicationContext())) {
                    // 1000L * 60 gives a 60,000 ms delay; without a network no retry is scheduled
                    // at all.
                    activity.aliasHandler.sendMessageDelayed(activity.aliasHandler.obtainMessage(MainActivity.MSG_SET_ALIAS, alias), 1000L * 60);
                } else {
                    Log.i("JPush", "No network");
                }
                break;
            default:
                Log.e("JPush", "Failed with errorCode = " + code);
                break;
        }

    }
}
