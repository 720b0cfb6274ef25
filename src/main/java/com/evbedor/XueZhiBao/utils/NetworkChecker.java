package com.evbedor.XueZhiBao.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Checks used before retrying a push alias or tag request.
 */
public class NetworkChecker {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** A push alias: letters, digits, Chinese characters and _!@#$&*+=.| only. */
    public static boolean isValidAlias(String alias) {
        return alias != null && alias.matches("[\\u4E00-\\u9FA5\\w!@#$&*+=.|]+");
    }
}
