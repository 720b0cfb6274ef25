// Stand-in for JPush's Android client (a push service, not rebuilt): the alias kept in memory,
// a stopped flag, a registration id kept in the app's preferences; no messages are ever pushed.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;
import java.util.UUID;

public class JPushInterface {
    private static String alias;
    private static boolean stopped;
    private static int failCode;

    /**
     * A null alias leaves the stored one as it is; "" clears it. A call that fails (see failNext)
     * sets nothing and answers the failure code.
     */
    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        final int code;
        synchronized (JPushInterface.class) {
            code = failCode;
            failCode = 0;
            if (code == 0 && alias != null) JPushInterface.alias = alias;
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

    /** For tests: the alias last set. */
    public static synchronized String getAlias() {
        return alias;
    }
}
