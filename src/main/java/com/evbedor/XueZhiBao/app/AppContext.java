package com.evbedor.XueZhiBao.app;

import android.app.Application;

import com.evbedor.XueZhiBao.bean.User;
import com.evbedor.XueZhiBao.utils.ScreenAdapter;
import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * The application: keeps the one logged-in User that every screen shares.
 */
public class AppContext extends Application {

    private static AppContext instance;
    private User user;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Fresco.initialize(this);
        ScreenAdapter.getInstance().init(this);
    }

    /** The shared user; an empty one until a login fills it. (Not getUser(): Context has a hidden getUser().) */
    public User getAppUser() {
        if (user == null) {
            user = new User();
        }
        return user;
    }

    /**
     * Caches the user (null drops it) and stores its phone and password in "userData" for the
     * auto-login at the next start.
     */
    public void saveUser(User user) {
        this.user = user;
        if (user != null && user.getPhone() != null && user.getPassword() != null) {
            getSharedPreferences("userData", MODE_PRIVATE).edit().putString("phone", user.getPhone())
                    .putString("password", user.getPassword()).apply();
        }
    }
}
