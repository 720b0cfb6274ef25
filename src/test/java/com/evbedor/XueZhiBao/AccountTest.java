/*
 * Runs the account screens under Robolectric against the stub server and checks what each job
 * leaves behind: the toast shown, the next activity started (with its idclid or type extra), the
 * phone and password saved in "userData", and the identity held by the app user or returned by a
 * fresh login. Each test types into fields and clicks through AppTestBase helpers, then idles the
 * main looper until the server's reply has been handled. Numbers used: idclid and identity 1 for a
 * parent, 2 for a teacher.
 */
package com.evbedor.XueZhiBao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import com.evbedor.XueZhiBao.bean.GetList;
import com.evbedor.XueZhiBao.bean.User;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;
import com.evbedor.XueZhiBao.ui.LoginRegistered.AddInfoActivity;
import com.evbedor.XueZhiBao.ui.LoginRegistered.LastPasswordActivity;
import com.evbedor.XueZhiBao.ui.LoginRegistered.LoginActivity;
import com.evbedor.XueZhiBao.ui.LoginRegistered.RegisterActivity;
import com.evbedor.XueZhiBao.ui.LoginRegistered.SelectIdActivity;
import com.evbedor.XueZhiBao.ui.MainActivity;
import com.evbedor.XueZhiBao.ui.WelcomeActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Account jobs: start, log in, register, forgotten password, identity, first child info, expired session. */
public class AccountTest extends AppTestBase {
    /** Seed account without an identity yet. */
    static final String FRESH = "13800000009", FRESH_PWD = "new12345";

    /**
     * The preferences the app keeps its last login in; the tests read "phone" there to tell
     * whether a login was kept or cleared.
     */
    private SharedPreferences prefs() {
        return app.getSharedPreferences("userData", Context.MODE_PRIVATE);
    }

    /** What an earlier login left for the next start. */
    private void store(String phone, String password) {
        // commit writes synchronously, so the values are in place before the next welcome screen
        // reads them.
        prefs().edit().putString("phone", phone).putString("password", password).commit();
    }

    private WelcomeActivity welcome() {
        WelcomeActivity w = launch(WelcomeActivity.class);
        // Runs 2 s of main-looper time so that whatever the welcome screen posts with a delay of
        // up to 2 s has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        return w;
    }

    private Intent started(Class<?> type) throws Exception {
        final Intent[] in = new Intent[1];
        // The one-element array carries the intent out of the lambda; waitFor fails the test if no
        // start is recorded in time.
        waitFor(() -> (in[0] = nextStarted()) != null);
        assertEquals(type.getName(), in[0].getComponent().getClassName());
        return in[0];
    }

    /**
     * Fills the name and parent phone of the i-th child row in the add-info container.
     */
    private static void row(ViewGroup rows, int i, String name, String tel) {
        ((EditText) rows.getChildAt(i).findViewById(R.id.et_add_info_name)).setText(name);
        ((EditText) rows.getChildAt(i).findViewById(R.id.et_add_info_phone1)).setText(tel);
    }

    @Test
    public void startLogsInByItself() throws Exception {
        // A welcome screen closed during the splash: after the 2 s pass nothing may be started, so
        // the delayed step must notice the screen is gone.
        Robolectric.buildActivity(WelcomeActivity.class).setup().pause().stop().destroy(); // left during the splash
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(nextStarted());
        store(TEACHER, TEACHER_PWD);
        WelcomeActivity w = welcome();
        // The stored teacher login is replayed without input and opens the main screen as identity
        // 2.
        assertEquals(2, started(MainActivity.class).getIntExtra("idclid", 0));
        assertEquals(2, app.getAppUser().getIdentity());
        assertTrue(w.isFinishing());
        // A stored password that is now wrong sends the user to login with the server's error and
        // removes the saved phone.
        store(PARENT, "parent000");
        w = welcome();
        started(LoginActivity.class);
        assertEquals("密码错误", toast());
        assertTrue(w.isFinishing());
        assertFalse(prefs().contains("phone"));
    }

    @Test
    public void logIn() throws Exception {
        LoginActivity a = launch(LoginActivity.class);
        click(a, R.id.tv_Login);
        // Phone is checked before password, and the missing null dialog shows both checks run
        // before any loading dialog or request.
        assertEquals("请输入手机号", toast());
        type(a, R.id.et_phone, PARENT);
        click(a, R.id.tv_Login);
        assertEquals("请输入密码", toast());
        assertNull(ShadowDialog.getLatestDialog());
        type(a, R.id.et_pwd, "parent000");
        click(a, R.id.tv_Login);
        waitForToast("密码错误");
        // FRESH has no identity yet, so a correct login goes to identity choice instead of the
        // main screen.
        type(a, R.id.et_phone, FRESH);
        type(a, R.id.et_pwd, FRESH_PWD);
        click(a, R.id.tv_Login);
        started(SelectIdActivity.class);
        type(a, R.id.et_phone, PARENT);
        type(a, R.id.et_pwd, PARENT_PWD);
        click(a, R.id.tv_Login);
        assertEquals(1, started(MainActivity.class).getIntExtra("idclid", 0));
        assertTrue(a.isFinishing());
        // Only a successful login stores the credentials used for the next start.
        assertEquals(PARENT, prefs().getString("phone", null));
        assertEquals(PARENT_PWD, prefs().getString("password", null));
    }

    @Test
    public void register() throws Exception {
        final String phone = "13912345678";
        RegisterActivity a = launch(RegisterActivity.class);
        type(a, R.id.et_phone, phone);
        click(a, R.id.tv_getcode);
        TextView getCode = a.findViewById(R.id.tv_getcode);
        // The countdown starts at 61 s on the tap and the button stays disabled until it ends; the
        // code sent is read back from the stub server.
        assertEquals("61s", getCode.getText().toString());
        assertFalse(getCode.isEnabled());
        waitFor(() -> server.lastSms(phone) != null);
        type(a, R.id.et_code, server.lastSms(phone));
        type(a, R.id.et_pwd, "abc123");
        // Mismatched passwords with the agreement box ticked must be rejected locally, before any
        // dialog or request.
        type(a, R.id.et_pwdag, "abc321");
        click(a, R.id.rgst_true);
        click(a, R.id.tv_register);
        assertEquals("两次输入密码不一致", toast());
        assertNull(ShadowDialog.getLatestDialog());
        type(a, R.id.et_pwdag, "abc123");
        click(a, R.id.tv_register);
        // A successful registration goes straight to identity choice and saves the new phone.
        started(SelectIdActivity.class);
        assertEquals("注册成功", toast());
        assertTrue(a.isFinishing());
        assertEquals(phone, prefs().getString("phone", null));
    }

    @Test
    public void forgottenPassword() throws Exception {
        LastPasswordActivity a = launch(LastPasswordActivity.class);
        type(a, R.id.et_phone, PARENT);
        click(a, R.id.tv_register);
        // Without a code the reset is refused before any request is sent.
        assertEquals("请输入验证码", toast());
        assertNull(ShadowDialog.getLatestDialog());
        click(a, R.id.tv_getcode);
        waitFor(() -> server.lastSms(PARENT) != null);
        type(a, R.id.et_code, server.lastSms(PARENT));
        type(a, R.id.et_pwd, "fresh123");
        type(a, R.id.et_pwdag, "fresh123");
        click(a, R.id.tv_register);
        waitForToast("修改密码成功");
        assertTrue(a.isFinishing());
        // The old password now fails and the new one works, which shows the server stored the
        // change.
        LoginActivity l = launch(LoginActivity.class);
        type(l, R.id.et_phone, PARENT);
        type(l, R.id.et_pwd, PARENT_PWD);
        click(l, R.id.tv_Login);
        waitForToast("密码错误");
        type(l, R.id.et_pwd, "fresh123");
        click(l, R.id.tv_Login);
        started(MainActivity.class);
    }

    @Test
    public void chooseIdentity() throws Exception {
        store(FRESH, FRESH_PWD);
        // Clearing this static makes identity choice behave as on a cold start, where the welcome
        // screen is still open and must be finished by it.
        LoginActivity.currentActivity = null; // a fresh start: the login screen never ran
        WelcomeActivity w = welcome();
        // Opens identity choice with the very intent the welcome screen started.
        SelectIdActivity s = launch(SelectIdActivity.class, started(SelectIdActivity.class));
        assertFalse(w.isFinishing());
        click(s, R.id.tv_parent);
        assertEquals(1, started(MainActivity.class).getIntExtra("idclid", 0));
        assertTrue(w.isFinishing());
        assertTrue(s.isFinishing());
        // A fresh login reads the identity back from the server to show the choice was saved, not
        // only kept in memory.
        assertEquals(1, login(FRESH, FRESH_PWD).getIdentity());
        s = launch(SelectIdActivity.class);
        click(s, R.id.tv_teacher);
        // Choosing teacher goes to the first child-info screen (type 1), and the new identity 2 is
        // held both locally and on the server.
        assertEquals(1, started(AddInfoActivity.class).getIntExtra("type", 0));
        assertEquals(2, app.getAppUser().getIdentity());
        assertEquals(2, login(FRESH, FRESH_PWD).getIdentity());
    }

    @Test
    public void firstChildInfo() throws Exception {
        User t = login(TEACHER, TEACHER_PWD);
        Intent intent = new Intent(app, AddInfoActivity.class).putExtra("type", 1);
        AddInfoActivity a = launch(AddInfoActivity.class, intent);
        final Spinner classes = a.findViewById(R.id.spinner);
        // Waits for the class spinner to fill from the server; position 2 is the class whose
        // students are read back below with class id 3L.
        waitFor(() -> classes.getCount() == 3);
        assertEquals("二年级 1班", classes.getItemAtPosition(2));
        classes.setSelection(2);
        // Lets the spinner's selection callback run before rows are submitted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        click(a, R.id.tv_add_info);
        // Two taps give three rows; tapping the split line of the third removes it again.
        click(a, R.id.tv_add_info);
        ViewGroup rows = a.findViewById(R.id.container);
        assertEquals(3, rows.getChildCount());
        rows.getChildAt(2).findViewById(R.id.lin_split_line).performClick();
        assertEquals(2, rows.getChildCount());
        row(rows, 0, "周小明", "13900000061");
        // An empty parent phone in any row blocks submission with a toast.
        row(rows, 1, "吴小亮", "");
        click(a, R.id.asks_take_sure);
        assertEquals("家长电话为空", toast());
        row(rows, 1, "吴小亮", "13900000071");
        click(a, R.id.asks_take_sure);
        assertEquals(2, started(MainActivity.class).getIntExtra("idclid", 0));
        assertEquals("添加学生信息成功", toast());
        final GetList[] list = new GetList[1];
        // Reads the first 20 students of class 3L from the server to check both new children were
        // saved.
        IntrestBuyNet.get_list(t.getToken(), 3L, 1, 20, (GetList r) -> list[0] = r);
        waitFor(() -> list[0] != null);
        List<String> names = new ArrayList<>();
        for (GetList.DataBean s : list[0].getData()) {
            names.add(s.getStudent_name());
        }
        assertTrue(names.toString(), names.contains("周小明") && names.contains("吴小亮"));
        // The right-hand title button leaves the screen for the teacher home without adding
        // anyone.
        a = launch(AddInfoActivity.class, intent);
        click(a, R.id.tv_normal_right);
        assertEquals(2, started(MainActivity.class).getIntExtra("idclid", 0));
    }

    @Test
    public void expiredSessionOpensLogin() throws Exception {
        User t = login(TEACHER, TEACHER_PWD);
        app.saveUser(t);
        MainActivity m = launch(MainActivity.class, new Intent(app, MainActivity.class).putExtra("idclid", 2));
        AddInfoActivity a = launch(AddInfoActivity.class, new Intent(app, AddInfoActivity.class).putExtra("type", 2));
        final Spinner classes = a.findViewById(R.id.spinner);
        waitFor(() -> classes.getCount() > 0);
        settle(); // the teacher home's notice request, sent after its class reply, must not expire first
        // The in-memory token is what requests send, so the next request fails as expired; the app
        // must then close the open screens, open login and clear the saved phone and token.
        t.setToken("expired");
        row(a.findViewById(R.id.container), 0, "周小明", "13900000061");
        click(a, R.id.asks_take_sure);
        started(LoginActivity.class);
        assertTrue(m.isFinishing());
        assertTrue(a.isFinishing());
        assertFalse(prefs().contains("phone"));
        assertNull(app.getAppUser().getToken());
    }
}
