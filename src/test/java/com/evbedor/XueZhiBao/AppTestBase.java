package com.evbedor.XueZhiBao;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.widget.EditText;
import com.evbedor.XueZhiBao.app.AppContext;
import com.evbedor.XueZhiBao.bean.Login;
import com.evbedor.XueZhiBao.bean.User;
import com.evbedor.XueZhiBao.bean.UserMy;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;
import app.callback.DataCallback;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.net.URI;
import java.util.Map;
import java.util.concurrent.Callable;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import retrofit2.Retrofit;
import stubserver.StubServer;

/**
 * Base of the job tests: the stand-in server runs in-process for each test, on the port of the
 * app's base_url. Replies come from OkHttp's threads through the main looper, so waitFor idles it
 * until the screen shows the result.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** Seed accounts of stubs/server/seed.json. */
    public static final String PARENT = "13800000001", PARENT_PWD = "parent123";
    public static final String TEACHER = "13800000002", TEACHER_PWD = "teacher123";

    protected StubServer server;
    protected AppContext app;

    @Before
    public void startServer() throws Exception {
        app = (AppContext) RuntimeEnvironment.getApplication();
        // FileProvider keeps its roots in a static cache, but each test has a new data dir.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        server = StubServer.start(URI.create(app.getString(R.string.base_url)).getPort());
    }

    @After
    public void stopServer() throws Exception {
        try {
            settle(); // a reply still on its way would otherwise reach the next test's looper
        } finally {
            server.stop();
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until done holds, for 10 s at most. */
    protected static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 400; i++) {
            idle();
            try {
                if (done.call()) {
                    return;
                }
            } catch (RuntimeException notYet) {
                // e.g. a list that a refresh emptied and its reply has not filled yet
            }
            Thread.sleep(25);
        }
        fail("timed out waiting for the app");
    }

    /** Idles the main looper until every request sent so far is answered and its reply handled. */
    protected static void settle() throws Exception {
        Field api = IntrestBuyNet.class.getDeclaredField("api");
        api.setAccessible(true);
        if (api.get(null) == null) return;
        InvocationHandler h = Proxy.getInvocationHandler(api.get(null));
        Dispatcher d = null;
        for (Field f : h.getClass().getDeclaredFields()) {
            if (f.getType() == Retrofit.class) {
                f.setAccessible(true);
                d = ((OkHttpClient) ((Retrofit) f.get(h)).callFactory()).dispatcher();
            }
        }
        if (d == null) throw new IllegalStateException("no Retrofit behind " + h);
        final Dispatcher calls = d;
        // a call posts its reply before it leaves the dispatcher
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Waits until the latest toast is text. */
    protected static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /**
     * Logs in as the login screen does and sets the user's class as MainActivity does (the first
     * class of user/my), so that screens can be opened directly.
     */
    protected User login(String phone, String password) throws Exception {
        final Object[] reply = new Object[1];
        IntrestBuyNet.login(phone, password, new DataCallback<Login>() {
            @Override
            public void onResult(Login result) {
                reply[0] = result;
            }
        });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return reply[0] != null;
            }
        });
        Login.DataBean data = ((Login) reply[0]).getData();
        User user = app.getAppUser();
        user.setToken(data.getToken());
        user.setUser_id(data.getUser_id());
        user.setIdentity(data.getIdentity());
        user.setPhone(phone);
        user.setPassword(password);
        reply[0] = null;
        IntrestBuyNet.my(user.getToken(), new DataCallback<UserMy>() {
            @Override
            public void onResult(UserMy result) {
                reply[0] = result;
            }
        });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return reply[0] != null;
            }
        });
        UserMy.DataBean my = ((UserMy) reply[0]).getData();
        user.setId(my.getId());
        user.setUser_nickname(my.getUser_nickname());
        user.setAvatar(my.getAvatar());
        user.setMobile(my.getMobile());
        if (!my.getClass_info().isEmpty()) {
            user.setClassid(my.getClass_info().get(0).getClass_id());
        }
        return user;
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** The next activity the app started, or null. */
    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
