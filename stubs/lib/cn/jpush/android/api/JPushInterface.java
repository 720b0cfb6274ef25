// Stand-in for JPush's Android client (a push service, not rebuilt): alias and tags kept in memory,
// a stopped flag, a registration id kept in the app's preferences; no messages are ever pushed.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {
    private static String alias;
    private static Set<String> tags;
    private static boolean stopped;
    private static int failCode;

    /**
     * A null alias or null tags leave the stored value as it is; "" / an empty set clear it. A call
     * that fails (see failNext) sets nothing and answers the failure code.
     */
    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        final int code;
        synchronized (JPushInterface.class) {
            code = failCode;
            failCode = 0;
            if (code == 0 && alias != null) JPushInterface.alias = alias;
            if (code == 0 && tags != null) JPushInterface.tags = new LinkedHashSet<>(tags);
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(code, alias, tags);
                }
            });
        }
    }

    /** For tests: the next setAliasAndTags fails with this code (6002 is the service's timeout). */
    public static synchronized void failNext(int code) {
        failCode = code;
    }

    public static void clearAllNotifications(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) nm.cancelAll();
    }

    public static synchronized void stopPush(Context context) {
        stopped = true;
    }

    public static synchronized void resumePush(Context context) {
        stopped = false;
    }

    public static synchronized boolean isPushStopped(Context context) {
        return stopped;
    }

    /** Made once per installation and kept in the app's preferences. */
    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences sp = context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
        String id = sp.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            sp.edit().putString("registration_id", id).apply();
        }
        return id;
    }

    /** For tests: the alias and tags last set. */
    public static synchronized String getAlias() {
        return alias;
    }

    public static synchronized Set<String> getTags() {
        return tags;
    }
}
