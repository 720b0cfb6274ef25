/*
 * Exercises the tabbed main screen end to end for parent and teacher accounts. Each test logs in,
 * seeds notices or posts through IntrestBuyNet with post(), launches MainActivity with an idclid
 * extra, and checks which tab, list rows and follow-on screens appear. Network replies arrive
 * asynchronously, so every check that depends on them goes through waitFor or the await helper,
 * which turns a DataCallback into a blocking return. Robolectric records started activities but
 * never runs them, so tests read the next started Intent and launch the target themselves where
 * its content matters. Account state lives in the User returned by login; the screens update it
 * and the tests read it back.
 */
package com.evbedor.XueZhiBao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import app.callback.DataCallback;
import cn.jpush.android.api.JPushInterface;
import com.evbedor.XueZhiBao.bean.AddNotice;
import com.evbedor.XueZhiBao.bean.GetListNotice;
import com.evbedor.XueZhiBao.bean.Login;
import com.evbedor.XueZhiBao.bean.User;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;
import com.evbedor.XueZhiBao.ui.DynamicActivity;
import com.evbedor.XueZhiBao.ui.Dynamic.DynamicDetailsActivity;
import com.evbedor.XueZhiBao.ui.HomeActivity;
import com.evbedor.XueZhiBao.ui.Home.AsksActivity;
import com.evbedor.XueZhiBao.ui.Home.PaymentRecordActivity;
import com.evbedor.XueZhiBao.ui.Home.PaymentlistActivity;
import com.evbedor.XueZhiBao.ui.HometActivity;
import com.evbedor.XueZhiBao.ui.Homet.HometAttendanceActivity;
import com.evbedor.XueZhiBao.ui.Homet.HometHistoricalNoticeActivity;
import com.evbedor.XueZhiBao.ui.Homet.HometLeaveActivity;
import com.evbedor.XueZhiBao.ui.Homet.HometNameActivity;
import com.evbedor.XueZhiBao.ui.Homet.HometNewPayActivity;
import com.evbedor.XueZhiBao.ui.Homet.HometPayInfoActivity;
import com.evbedor.XueZhiBao.ui.Homet.HometReleasingNoticesActivity;
import com.evbedor.XueZhiBao.ui.Homet.HometServerPageActivity;
import com.evbedor.XueZhiBao.ui.LoginRegistered.LoginActivity;
import com.evbedor.XueZhiBao.ui.MainActivity;
import com.evbedor.XueZhiBao.ui.MineActivity;
import com.evbedor.XueZhiBao.ui.Mine.MineCallWeActivity;
import com.evbedor.XueZhiBao.ui.Mine.MineMyInfoActivity;
import com.evbedor.XueZhiBao.ui.Mine.MineUpIdActivity;
import com.evbedor.XueZhiBao.ui.Mine.MineUpInfoActivity;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class TabsTest extends AppTestBase {

    /**
     * Turns a callback-style IntrestBuyNet call into a plain return value so a test can seed data
     * and check the reply inline.
     */
    @SuppressWarnings("unchecked")
    static <T> T await(Consumer<DataCallback<T>> call) throws Exception {
        // A one-slot array is used because a lambda may only capture effectively final locals, yet
        // the callback must hand its value back out.
        final Object[] r = new Object[1];
        call.accept(x -> r[0] = x);
        // A null reply leaves the condition false, so the wait never ends on a null delivered to
        // the callback.
        waitFor(() -> r[0] != null);
        return (T) r[0];
    }

    /** Publishes as the teacher's release screens do: type "3" a notice, "1" a post. */
    static void post(String token, long classId, String type, String text, int images) throws Exception {
        // Each form field is a text part built with a null media type; class_id goes as its
        // decimal string, for example 1 becomes "1".
        Map<String, RequestBody> m = new HashMap<>();
        m.put("token", RequestBody.create(null, token));
        m.put("class_id", RequestBody.create(null, "" + classId));
        m.put("content", RequestBody.create(null, text));
        m.put("type", RequestBody.create(null, type));
        for (int i = 0; i < images; i++) {
            // The key ends the part name and appends a filename attribute, so each image travels
            // as a file part; the index i keeps the keys distinct, so images = 2 adds img[0] and
            // img[1] rather than one overwritten entry.
            m.put("img[" + i + "]\"; filename=\"icon.png", RequestBody.create(MediaType.parse("image/png"), new byte[] {1, 2}));
        }
        // The explicit type witness is needed because T cannot be inferred from an implicitly
        // typed lambda; without it T would be Object and getCode() would not compile.
        assertEquals(200, TabsTest.<AddNotice>await(cb -> IntrestBuyNet.add_notice(m, cb)).getCode());
    }

    /**
     * Tests pass 1 with a parent login and 2 with a teacher login, and the home tab button that
     * ends up visible follows that value.
     */
    MainActivity main(int idclid) {
        return launch(MainActivity.class, new Intent(app, MainActivity.class).putExtra("idclid", idclid));
    }

    /**
     * Returns the first non-hidden fragment in manager order; if every fragment is hidden or none
     * is attached the result is null.
     */
    static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) return f;
        }
        return null;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Casts whatever the adapter holds at position i, so it only works for lists whose items are
     * notice beans.
     */
    static GetListNotice.DataBean row(ListView list, int i) {
        return (GetListNotice.DataBean) list.getAdapter().getItem(i);
    }

    /** Each entry opens its screen. */
    void opens(Activity a, int[] ids, Class<?>... screens) {
        // ids and screens are paired by index, so screens needs at least ids.length entries; a
        // click that starts nothing makes nextStarted() null and the line below fails with a
        // NullPointerException.
        for (int i = 0; i < ids.length; i++) {
            click(a, ids[i]);
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void mainShowsTheIdentitysHomeAndSwitchesTabs() throws Exception {
        User user = login(PARENT, PARENT_PWD);
        // Clearing the class id first makes the wait below prove that MainActivity fetched it
        // again; with the login value still in place the wait would pass at once.
        user.setClassid(null);
        MainActivity main = main(1);
        waitFor(() -> Long.valueOf(1).equals(user.getClassid()));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_home).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_home_t).getVisibility());
        Fragment home = shown(main);
        assertTrue(home instanceof HomeActivity);
        click(main, R.id.ll_message);
        assertTrue(shown(main) instanceof DynamicActivity);
        click(main, R.id.ll_mine);
        assertTrue(shown(main) instanceof MineActivity);
        click(main, R.id.ll_home);
        // The home tab returns as the very same instance, and the count of three below confirms
        // each tab fragment was added only once and then shown or hidden.
        assertSame(home, shown(main));
        assertEquals(3, main.getSupportFragmentManager().getFragments().size());

        // The first back press only shows a toast and starts nothing; the second, sent right
        // after, leaves through an Intent in the HOME category.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出经典小班", toast());
        assertNull(nextStarted());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(nextStarted().hasCategory(Intent.CATEGORY_HOME));

        // The same assertions with a teacher login and idclid 2 show the opposite home tab button
        // and the teacher home fragment.
        login(TEACHER, TEACHER_PWD);
        MainActivity teacher = main(2);
        assertEquals(View.GONE, teacher.findViewById(R.id.ll_home).getVisibility());
        assertEquals(View.VISIBLE, teacher.findViewById(R.id.ll_home_t).getVisibility());
        assertTrue(shown(teacher) instanceof HometActivity);
    }

    @Test
    public void parentHomeListsLatestNoticesAndOpensEntries() throws Exception {
        String token = login(TEACHER, TEACHER_PWD).getToken();
        // Six notices go to class 1 and then a post; row 0 must still be the sixth notice, so the
        // later post is not what the home list shows, and the list stops at five rows.
        for (int i = 1; i <= 6; i++) post(token, 1, "3", "通知" + i, 0);
        post(token, 1, "1", "动态", 0);
        login(PARENT, PARENT_PWD);
        MainActivity main = main(1);
        ListView list = main.findViewById(R.id.list_mine_honme);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("通知6", row(list, 0).getContent());
        assertEquals("HELLO!\n李妈妈", text(main, R.id.tv_name));
        opens(main, new int[] {R.id.re_pay, R.id.re_payment, R.id.re_asks, R.id.re_history},
                PaymentlistActivity.class, PaymentRecordActivity.class, AsksActivity.class, HometHistoricalNoticeActivity.class);

        // Row 1 is the second newest notice, which the details screen, launched from the captured
        // Intent, must show once its data loads.
        shadowOf(list).performItemClick(1);
        Intent details = nextStarted();
        DynamicDetailsActivity d = launch(DynamicDetailsActivity.class, details);
        waitFor(() -> "通知5".equals(text(d, R.id.tv_content)));
        assertEquals("王老师", text(d, R.id.tv_name));
        assertEquals("通知详情", text(d, R.id.tv_normal));

        // an account with no class: the entries only tell so
        settle(); // a late user/my of the parent's screen would set its class again
        // The change_identity reply is awaited but not checked; the check is the later state,
        // where the fresh teacher login ends up with no class id on the home screen.
        TabsTest.<Login>await(cb -> IntrestBuyNet.change_identity(token, 1, cb));
        User none = login(TEACHER, TEACHER_PWD);
        MainActivity empty = main(1);
        waitFor(() -> none.getClassid() == null);
        click(empty, R.id.re_pay);
        assertEquals("当前账号没有班级", toast());
        assertNull(nextStarted());
    }

    @Test
    public void teacherHomePicksAClassAndOpensEntries() throws Exception {
        User user = login(TEACHER, TEACHER_PWD);
        // One notice per class, so the first list row reveals which class the home screen has
        // loaded.
        post(user.getToken(), 1, "3", "一班通知", 0);
        post(user.getToken(), 2, "3", "二班通知", 0);
        MainActivity main = main(2);
        ListView list = main.findViewById(R.id.list_mine_honme);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("一年级 1班", text(main, R.id.tv_s_class));
        assertEquals("一班通知", row(list, 0).getContent());

        click(main, R.id.tv_s_class);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ListView rows = popup.getContentView().findViewById(R.id.lv_ranking_classify);
        assertEquals(3, rows.getAdapter().getCount());
        // A back key sent to the popup's list closes the popup, and the class id stays 1 because
        // no row was picked.
        rows.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(popup.isShowing());
        assertEquals(Long.valueOf(1), user.getClassid());

        click(main, R.id.tv_s_class);
        rows = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.lv_ranking_classify);
        // The popup lists three classes; row 1 is class 2, and picking it must update the shared
        // User, the label and then the list, which reloads asynchronously.
        assertEquals("一年级 2班", rows.getAdapter().getItem(1));
        shadowOf(rows).performItemClick(1);
        assertEquals(Long.valueOf(2), user.getClassid());
        assertEquals("一年级 2班", text(main, R.id.tv_s_class));
        waitFor(() -> "二班通知".equals(row(list, 0).getContent()));

        opens(main, new int[] {R.id.re_img_homet_name, R.id.re_img_homet_attendance, R.id.re_img_homet_leave_approval,
                R.id.re_img_homt_pay_info, R.id.re_history, R.id.re_releasing_notices, R.id.re_active_server_page, R.id.re_new_payment},
                HometNameActivity.class, HometAttendanceActivity.class, HometLeaveActivity.class, HometPayInfoActivity.class,
                HometHistoricalNoticeActivity.class, HometReleasingNoticesActivity.class, HometServerPageActivity.class, HometNewPayActivity.class);
        shadowOf(list).performItemClick(0);
        Intent details = nextStarted();
        assertEquals(DynamicDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details Intent carries the tapped row's bean as the serializable "dataBean" extra.
        assertEquals("二班通知", ((GetListNotice.DataBean) details.getSerializableExtra("dataBean")).getContent());
    }

    /**
     * Paging works out as follows: 12 posts (the newest with two images) give a first page of 10
     * rows plus a load-more footer; one more page brings 12 rows plus footer, 13 in all; a further
     * pull finds nothing and removes the footer; a refresh returns to 10 rows plus footer. The
     * single notice never appears among these rows.
     */
    @Test
    public void postsPageRefreshAndOpenDetails() throws Exception {
        String token = login(TEACHER, TEACHER_PWD).getToken();
        for (int i = 1; i <= 12; i++) post(token, 1, "1", "动态" + i, i == 12 ? 2 : 0);
        post(token, 1, "3", "通知", 0);
        login(PARENT, PARENT_PWD);
        MainActivity main = main(1);
        click(main, R.id.ll_message);
        DynamicActivity posts = (DynamicActivity) shown(main);
        ListView list = main.findViewById(R.id.servicemanageslistview);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(10, list.getCount() - list.getFooterViewsCount());
        assertEquals(1, list.getFooterViewsCount());
        assertEquals("动态12", row(list, 0).getContent());

        scrollToEnd(posts, list);
        waitFor(() -> list.getCount() == 13);
        // Row 11 is the last of 12 newest-first rows, so it holds the oldest post.
        assertEquals("动态1", row(list, 11).getContent());
        // pulling up again at the end: no more posts, the load-more footer goes
        scrollToEnd(posts, list);
        waitFor(() -> list.getFooterViewsCount() == 0);
        assertEquals(12, list.getCount());

        post(token, 1, "1", "动态13", 0);
        // onRefresh is called directly; the wait needs both the first-page count of 11 and the new
        // post at the top, and afterwards the refresh spinner must be off.
        posts.onRefresh();
        waitFor(() -> list.getCount() == 11 && "动态13".equals(row(list, 0).getContent()));
        assertFalse(((SwipeRefreshLayout) main.findViewById(R.id.srl_index_datas)).isRefreshing());

        // Row 1 is now the post with two images, since the post made just before the refresh sits
        // at row 0; the detail grid must list both images.
        shadowOf(list).performItemClick(1);
        DynamicDetailsActivity d = launch(DynamicDetailsActivity.class, nextStarted());
        waitFor(() -> "动态12".equals(text(d, R.id.tv_content)));
        assertEquals("王老师", text(d, R.id.tv_name));
        assertFalse(text(d, R.id.tv_time).isEmpty());
        assertEquals("动态详情", text(d, R.id.tv_normal));
        assertEquals(2, ((android.widget.GridView) d.findViewById(R.id.img_gridview)).getAdapter().getCount());
    }

    /** Swipes up until the last row shows, then lets go. */
    static void scrollToEnd(DynamicActivity posts, ListView list) {
        // At most 20 swipes of half the list height, stopping as soon as the last row is visible;
        // idle() between swipes lets layout catch up so getLastVisiblePosition is current.
        for (int i = 0; i < 20 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
            list.scrollListBy(list.getHeight() / 2);
            idle();
        }
        // The idle scroll-state callback is fired by hand once the end is reached; the tests then
        // wait for the next page or for the footer to go.
        posts.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void mineShowsTheUserAndOpensItsScreens() throws Exception {
        User user = login(PARENT, PARENT_PWD);
        // Clearing the nickname makes the wait prove that MainActivity fetched the user's profile
        // and wrote it into the shared User.
        user.setUser_nickname(null);
        MainActivity main = main(1);
        waitFor(() -> "李妈妈".equals(user.getUser_nickname()));
        click(main, R.id.ll_mine);
        assertEquals("李妈妈", text(main, R.id.tv_user_name));
        // The entry that is hidden for a parent is the one the teacher part of this test opens at
        // the end.
        assertEquals(View.GONE, main.findViewById(R.id.re_mine_up_info).getVisibility());
        opens(main, new int[] {R.id.mine_my_info, R.id.re_mine_call_we, R.id.re_mine_up_id},
                MineMyInfoActivity.class, MineCallWeActivity.class, MineUpIdActivity.class);
        // back from the identity screen without a change: nothing reloads
        shadowOf(main).receiveResult(new Intent(main, MineUpIdActivity.class), Activity.RESULT_CANCELED, null);
        // No dialog was shown after the cancelled result, which is how the test sees that nothing
        // was reloaded.
        assertNull(ShadowDialog.getLatestDialog());

        settle(); // the parent's second user/my reply would overwrite the teacher's name
        login(TEACHER, TEACHER_PWD);
        MainActivity teacher = main(2);
        click(teacher, R.id.ll_mine);
        assertEquals("王老师", text(teacher, R.id.tv_user_name));
        opens(teacher, new int[] {R.id.re_mine_up_info}, MineUpInfoActivity.class);
    }

    /**
     * Logging in clears the push alias and stops push; MainActivity then tries to set the alias,
     * and after a forced failure it retries through a delayed message on its alias handler.
     */
    @Test
    public void loginClearsTheAliasAndMainSetsItAfterATimeout() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        assertEquals("", JPushInterface.getAlias());
        assertTrue(JPushInterface.isPushStopped(app));
        type(login, R.id.et_phone, PARENT);
        type(login, R.id.et_pwd, PARENT_PWD);
        click(login, R.id.tv_Login);
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        // Makes the next alias call fail with the given code, so the first attempt from
        // MainActivity does not set the alias.
        JPushInterface.failNext(6002);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        // The handler is read by reflection from the private field aliasHandler; renaming that
        // field makes getDeclaredField throw NoSuchFieldException.
        java.lang.reflect.Field handler = MainActivity.class.getDeclaredField("aliasHandler");
        handler.setAccessible(true);
        android.os.Handler aliasHandler = (android.os.Handler) handler.get(c.get());
        // A queued MSG_SET_ALIAS with the alias still empty shows the failure was turned into a
        // pending retry.
        waitFor(() -> aliasHandler.hasMessages(MainActivity.MSG_SET_ALIAS));
        assertEquals("", JPushInterface.getAlias());
        // Advancing 60 seconds of looper time lets the delayed retry run, after which the alias is
        // set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("2", JPushInterface.getAlias());

        NotificationManager nm = (NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // One notification is posted just before the activity is destroyed, and none remain
        // afterwards.
        nm.notify(1, new Notification());
        c.destroy();
        assertEquals(0, shadowOf(nm).size());
    }
}
