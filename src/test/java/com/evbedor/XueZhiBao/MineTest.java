/*
 * Exercises the profile screens end to end against the server from AppTestBase: profile display
 * and logout, avatar pick, capture, crop and upload, nickname, phone and password changes with SMS
 * codes, the children list with swipe-delete and paging, identity switching, and the contact page.
 * Each test logs in first, then launches each screen with the intent the previous screen started.
 * Activity results are handed back by hand with receiveResult, because Robolectric does not route
 * them between activities on its own. Server state is checked directly through IntrestBuyNet.my,
 * so a change must be stored as well as shown.
 */
package com.evbedor.XueZhiBao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import app.callback.DataCallback;
import app.config.Constants;
import com.evbedor.XueZhiBao.base.BaseFragment;
import com.evbedor.XueZhiBao.bean.UserMy;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;
import com.evbedor.XueZhiBao.ui.HomeActivity;
import com.evbedor.XueZhiBao.ui.HometActivity;
import com.evbedor.XueZhiBao.ui.MainActivity;
import com.evbedor.XueZhiBao.ui.LoginRegistered.AddInfoActivity;
import com.evbedor.XueZhiBao.ui.LoginRegistered.LoginActivity;
import com.evbedor.XueZhiBao.ui.Mine.MineCallWeActivity;
import com.evbedor.XueZhiBao.ui.Mine.MineMyInfoActivity;
import com.evbedor.XueZhiBao.ui.Mine.MineMyInfoNameActivity;
import com.evbedor.XueZhiBao.ui.Mine.MineMyInfoPhoneActivity;
import com.evbedor.XueZhiBao.ui.Mine.MineMyInfoPwdActivity;
import com.evbedor.XueZhiBao.ui.Mine.MineMyinfoImgActivity;
import com.evbedor.XueZhiBao.ui.Mine.MineUpIdActivity;
import com.evbedor.XueZhiBao.ui.Mine.MineUpInfoActivity;
import com.evbedor.XueZhiBao.ui.Mine.MineUpinfoitemActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

public class MineTest extends AppTestBase {

    /**
     * Casts without a check, so the id must name a TextView or a subclass such as EditText in a's
     * layout.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Moves the main looper's fake clock forward by ms and runs every message due in that span. It
     * is used to let the code countdown expire.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void started(Class<?> type, Intent i) {
        // Compares class names, so it only needs the intent to carry a component.
        assertEquals(type.getName(), i.getComponent().getClassName());
    }

    /**
     * Fetches the server's copy of the user so a test can check that a change was stored. The
     * one-element array lets the callback hand back its result, and waitFor polls until it is set.
     * A callback that delivers null therefore never satisfies the wait.
     */
    private UserMy.DataBean my(String token) throws Exception {
        final UserMy[] r = new UserMy[1];
        IntrestBuyNet.my(token, new DataCallback<UserMy>() {
            @Override
            public void onResult(UserMy result) {
                r[0] = result;
            }
        });
        waitFor(() -> r[0] != null);
        return r[0].getData();
    }

    /** Types the phone and password into the login screen the app opened and logs in. */
    private void logsInAgain(String phone, String pwd) throws Exception {
        // The app itself must have just started LoginActivity, as a finished phone or password
        // change does. The login screen finishing and MainActivity starting show that the given
        // credentials worked.
        Intent i = nextStarted();
        started(LoginActivity.class, i);
        final LoginActivity l = launch(LoginActivity.class, i);
        type(l, R.id.et_phone, phone);
        type(l, R.id.et_pwd, pwd);
        click(l, R.id.tv_Login);
        waitFor(() -> l.isFinishing());
        started(MainActivity.class, nextStarted());
    }

    private static void writeJpeg(OutputStream out) throws Exception {
        // Writes a real 400×300 JPEG at quality 90, so code that decodes the file gets a valid
        // image. The stream is closed here, so each caller passes a fresh one.
        Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
    }

    @Test
    public void myInfoShowsUserOpensItsScreensAndLogsOut() throws Exception {
        // The saved user supplies the name and phone that the info screen shows.
        app.saveUser(login(PARENT, PARENT_PWD));
        MineMyInfoActivity a = launch(MineMyInfoActivity.class);
        assertEquals("李妈妈", text(a, R.id.tv_user_name));
        assertEquals(PARENT, text(a, R.id.tv_user_mobile));
        // rows and screens are parallel arrays: tapping rows[i] must start screens[i].
        int[] rows = {R.id.re_mine_info_logo, R.id.re_mine_info_name, R.id.re_mine_info_phone, R.id.re_mine_info_pwd};
        Class<?>[] screens = {MineMyinfoImgActivity.class, MineMyInfoNameActivity.class, MineMyInfoPhoneActivity.class,
                MineMyInfoPwdActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(a, rows[i]);
            started(screens[i], nextStarted());
        }
        // Logging out must finish this screen, open the login screen, clear the token and remove
        // the saved phone from the userData preferences.
        click(a, R.id.asks_take_sure);
        started(LoginActivity.class, nextStarted());
        assertTrue(a.isFinishing());
        assertNull(app.getAppUser().getToken());
        assertFalse(app.getSharedPreferences("userData", Context.MODE_PRIVATE).contains("phone"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes images for real, so a crop that is no image stays unread
    public void avatarFromPhotoIsCroppedUploadedAndShown() throws Exception {
        login(PARENT, PARENT_PWD);
        // Mounted storage and granted permissions are set before launch, so storage-state and
        // permission checks pass without prompts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "gallery";
        gallery.activityInfo.name = "gallery.Pick";
        // Registers an activity for ACTION_PICK of images, so the pick intent resolves.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_PICK).setType("image/*"), gallery);
        MineMyInfoActivity info = launch(MineMyInfoActivity.class);
        click(info, R.id.re_mine_info_logo);
        Intent open = nextStarted();
        final MineMyinfoImgActivity a = launch(MineMyinfoImgActivity.class, open);

        // picked from the gallery, then the crop is cancelled: nothing is uploaded
        click(a, R.id.re_mine_modify_data_pic);
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picked = new File(app.getCacheDir(), "picked.jpg");
        writeJpeg(new FileOutputStream(picked));
        // Returns the picked file as the gallery's answer; the screen must then start a crop on
        // that same URI.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = nextStarted();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(Uri.fromFile(picked), crop.getData());
        // A cancelled crop starts no further screen and leaves the picker open.
        shadowOf(a).receiveResult(crop, Activity.RESULT_CANCELED, null);
        assertNull(nextStarted());
        assertFalse(a.isFinishing());
        // a crop that is no image: nothing is uploaded
        Uri unreadable = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Creates an empty file at the crop's output path; decoding it fails, so no upload and no
        // toast follow.
        new FileOutputStream(unreadable.getPath()).close();
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, null);
        settle();
        assertNull(toast());

        // a photo: the camera writes the file behind its URI, the crop app writes its crop
        click(a, R.id.re_mine_modify_data_paizhaos);
        Intent camera = nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera gets a content URI. The test writes the photo to the file of that name at the
        // top of external storage, where the screen's URI is expected to point.
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", photo.getScheme());
        writeJpeg(new FileOutputStream(new File(Environment.getExternalStorageDirectory(), photo.getLastPathSegment())));
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        crop = nextStarted();
        assertEquals(photo, crop.getData());
        // The crop request asks for an output width of 300.
        assertEquals(300, crop.getIntExtra("outputX", 0));
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writeJpeg(new FileOutputStream(out.getPath()));
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, null);
        // The screen finishes after the upload. The avatar URL held in the app must then match
        // what the server returns for the user.
        waitFor(() -> a.isFinishing());

        String url = app.getAppUser().getAvatar();
        assertEquals(url, my(app.getAppUser().getToken()).getAvatar());
        // Result code 200 carries the new avatar back. Delivering it to the info screen must make
        // its SimpleDraweeView load that URL, checked through the controller's string form.
        assertEquals(200, shadowOf(a).getResultCode());
        shadowOf(info).receiveResult(open, 200, shadowOf(a).getResultIntent());
        View avatar = info.findViewById(R.id.circle_commercial_shop_touxiang);
        assertTrue(String.valueOf(((SimpleDraweeView) avatar).getController()).contains(url));
    }

    @Test
    public void nicknameIsSavedAndShown() throws Exception {
        String token = login(PARENT, PARENT_PWD).getToken();
        ActivityController<MineMyInfoActivity> info = Robolectric.buildActivity(MineMyInfoActivity.class).setup();
        click(info.get(), R.id.re_mine_info_name);
        final MineMyInfoNameActivity a = launch(MineMyInfoNameActivity.class, nextStarted());
        assertEquals("李妈妈", text(a, R.id.et_name));
        // A lone space must count as no nickname, so the input is trimmed before the empty check
        // and nothing is sent.
        type(a, R.id.et_name, " ");
        click(a, R.id.tv_normal_right);
        assertEquals("请输入昵称", toast());
        type(a, R.id.et_name, "小李");
        click(a, R.id.tv_normal_right);
        waitForToast("修改昵称成功");
        assertTrue(a.isFinishing());
        assertEquals("小李", my(token).getUser_nickname());
        // Pausing and resuming the info screen makes it reread the name, with no relaunch.
        info.pause().resume();
        assertEquals("小李", text(info.get(), R.id.tv_user_name));
    }

    @Test
    public void phoneChangesWithCodeAndUserLogsInWithNewPhone() throws Exception {
        login(PARENT, PARENT_PWD);
        final MineMyInfoPhoneActivity a = launch(MineMyInfoPhoneActivity.class);
        assertEquals(PARENT, text(a, R.id.re_mine_info_name));
        String phone = "13800000077";
        // The new phone goes into the same field that showed the old one.
        type(a, R.id.re_mine_info_name, phone);
        click(a, R.id.tv_getcode);
        waitForToast("获取验证码成功");
        TextView getCode = a.findViewById(R.id.tv_getcode);
        // While the countdown runs, the get-code button is disabled and its text ends in the
        // seconds unit s.
        assertFalse(getCode.isEnabled());
        assertTrue(text(a, R.id.tv_getcode).endsWith("s"));
        // Confirming with no code is refused with a toast before any request.
        click(a, R.id.asks_take_sure);
        assertEquals("请输入验证码", toast());
        // lastSms gives the code the server sent to that number.
        type(a, R.id.et_code, server.lastSms(phone));
        click(a, R.id.asks_take_sure);
        waitFor(() -> a.isFinishing());
        assertEquals("修改成功", toast());
        logsInAgain(phone, PARENT_PWD);
        assertEquals(phone, my(app.getAppUser().getToken()).getMobile());
        // 61 s of looper time outlasts the countdown, after which the button is enabled again.
        // getCode still refers to the finished screen's view.
        idleFor(61000);
        assertTrue(getCode.isEnabled());
    }

    @Test
    public void passwordChangesWithCodeAndUserLogsInWithNewOne() throws Exception {
        login(PARENT, PARENT_PWD);
        final MineMyInfoPwdActivity a = launch(MineMyInfoPwdActivity.class);
        assertEquals(PARENT, text(a, R.id.re_mine_info_name));
        click(a, R.id.tv_getcode);
        waitForToast("获取验证码成功");
        type(a, R.id.et_code, server.lastSms(PARENT));
        type(a, R.id.re_mine_info_pwd, "newpass1");
        type(a, R.id.re_mine_info_pwd2, "newpass2");
        click(a, R.id.asks_take_sure);
        // Mismatched passwords are caught on the screen, so the toast is there at once without
        // waiting.
        assertEquals("两次输入密码不一致", toast());
        type(a, R.id.re_mine_info_pwd2, "newpass1");
        type(a, R.id.et_code, "12a456");
        click(a, R.id.asks_take_sure);
        // A wrong code goes to the server, which rejects it, so the toast arrives asynchronously.
        waitForToast("验证码错误");
        type(a, R.id.et_code, server.lastSms(PARENT));
        click(a, R.id.asks_take_sure);
        waitForToast("修改密码成功");
        assertTrue(a.isFinishing());
        // Logging in with the new password shows the change was stored.
        logsInAgain(PARENT, "newpass1");
    }

    /**
     * A ListView only keeps views for visible rows, so position i maps to child i minus the first
     * visible position. Idling first lets a pending layout run. The result is null when the row is
     * off screen.
     */
    private static View row(ListView lv, int i) {
        idle();
        return lv.getChildAt(i - lv.getFirstVisiblePosition());
    }

    private static String rowName(ListView lv, int i) {
        return ((TextView) row(lv, i).findViewById(R.id.tv_name)).getText().toString();
    }

    /**
     * Fakes a leftward drag at mid height, starting 20 px inside the right edge, with events 20 ms
     * apart. The sequence is down, a 40 px move, a 300 px move, then up; on a 1080 px row x goes
     * 1060, 1020, 760, 760.
     */
    private static void swipeLeft(View v) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() - 20, y = v.getHeight() / 2f;
        float[] xs = {x, x - 40, x - 300, x - 300};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, actions[i], xs[i], y, 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    @Test
    public void childrenListEditDeleteAddAndPaging() throws Exception {
        login(TEACHER, TEACHER_PWD);
        final MineUpInfoActivity a = launch(MineUpInfoActivity.class);
        final ListView lv = a.findViewById(R.id.servicemanageslistview);
        // The adapter is set only once the first page has arrived.
        waitFor(() -> lv.getAdapter() != null);
        assertEquals(3, lv.getCount());
        assertEquals("学生姓名:李小明", rowName(lv, 0));

        // edit the first row; an empty name is refused
        row(lv, 0).findViewById(R.id.lin_list).performClick();
        Intent edit = nextStarted();
        started(MineUpinfoitemActivity.class, edit);
        final MineUpinfoitemActivity e = launch(MineUpinfoitemActivity.class, edit);
        assertEquals("13800000001", text(e, R.id.et_phone1));
        type(e, R.id.et_name, "");
        click(e, R.id.asks_take_sure);
        assertEquals("家长姓名不能为空", toast());
        type(e, R.id.et_name, "李明明");
        click(e, R.id.asks_take_sure);
        waitForToast("修改信息成功");
        // Passing the editor's result back must update the first row with the new name.
        shadowOf(a).receiveResult(edit, shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());
        assertEquals("学生姓名:李明明", rowName(lv, 0));

        // swipe the second row open and delete it
        ViewGroup swipe = row(lv, 1).findViewById(R.id.swipe);
        swipeLeft(swipe);
        // After the swipe, the front view (child 1) is shifted left by exactly the width of the
        // delete view (child 0), within half a pixel. The next check rules out both widths being
        // zero.
        assertEquals(-swipe.getChildAt(0).getWidth(), swipe.getChildAt(1).getTranslationX(), 0.5f);
        assertTrue(swipe.getChildAt(0).getWidth() > 0);
        swipe.findViewById(R.id.delete).performClick();
        waitForToast("删除成功");
        // The deleted row is gone and the old third row moves up to position 1.
        assertEquals(2, lv.getCount());
        assertEquals("学生姓名:赵小刚", rowName(lv, 1));

        // add nine students: the list reloads with a first page of ten and loads the rest on scroll
        click(a, R.id.tv_normal_right);
        Intent add = nextStarted();
        assertEquals(2, add.getIntExtra("type", 0));
        final AddInfoActivity ad = launch(AddInfoActivity.class, add);
        final ViewGroup rows = ad.findViewById(R.id.container);
        // Rows can only be filled once the spinner's data has loaded.
        waitFor(() -> ((Spinner) ad.findViewById(R.id.spinner)).getAdapter() != null);
        for (int i = 0; i < 9; i++) {
            // The first row already exists and each tap appends one, so rows 0 to 8 get names with
            // their index and phones ending in 0 to 8.
            if (i > 0) click(ad, R.id.tv_add_info);
            View r = rows.getChildAt(i);
            ((EditText) r.findViewById(R.id.et_add_info_name)).setText("学生" + i);
            ((EditText) r.findViewById(R.id.et_add_info_phone1)).setText("1390000100" + i);
        }
        click(ad, R.id.asks_take_sure);
        waitForToast("添加学生信息成功");
        shadowOf(a).receiveResult(add, shadowOf(ad).getResultCode(), shadowOf(ad).getResultIntent());
        // 2 + 9 = 11 students. The reload shows a first page of ten plus a loading footer, which
        // makes 11 list items.
        waitFor(() -> lv.getCount() == 11 && lv.getFooterViewsCount() == 1);
        lv.smoothScrollToPosition(10);
        idleFor(2000);
        // Scrolling to the end loads the last student: 11 rows plus the footer make 12, while the
        // data count without the footer is 11.
        waitFor(() -> lv.getCount() == 12);
        assertEquals(11, lv.getAdapter().getCount() - lv.getFooterViewsCount());

        // A refresh drops back to the first page: ten rows plus the footer.
        a.onRefresh();
        waitFor(() -> lv.getCount() == 11);
    }

    @Test
    public void identitySwitchReturnsToMatchingHomeTab() throws Exception {
        login(TEACHER, TEACHER_PWD);
        // With idclid 2, MainActivity opens on the teacher's home tab, as the ll_home_t check
        // below confirms.
        final MainActivity m = launch(MainActivity.class, new Intent(app, MainActivity.class).putExtra("idclid", 2));
        click(m, R.id.ll_mine);
        while (nextStarted() != null) continue;
        // a tap beside the choices closes the popup and changes nothing
        click(m, R.id.re_mine_up_id);
        Intent up = nextStarted();
        MineUpIdActivity id = launch(MineUpIdActivity.class, up);
        long t = SystemClock.uptimeMillis();
        // A touch at (5, 5) lands outside the choices, so the picker finishes without changing
        // identity and the teacher tab stays.
        id.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertTrue(id.isFinishing());
        shadowOf(m).receiveResult(up, shadowOf(id).getResultCode(), shadowOf(id).getResultIntent());
        assertEquals(View.VISIBLE, m.findViewById(R.id.ll_home_t).getVisibility());

        // Choice i must set identity i + 1 (1 for parent, 2 for teacher), show tabs[i], hide the
        // other tab and disable the matching home icon.
        int[] choices = {R.id.tv_mine_up_per, R.id.tv_mine_up_teacher};
        final int[] tabs = {R.id.ll_home, R.id.ll_home_t};
        for (int i = 0; i < 2; i++) {
            click(m, R.id.ll_mine);
            click(m, R.id.re_mine_up_id);
            up = nextStarted();
            final MineUpIdActivity pick = launch(MineUpIdActivity.class, up);
            click(pick, choices[i]);
            waitFor(() -> pick.isFinishing());
            assertEquals(i + 1, app.getAppUser().getIdentity());
            shadowOf(m).receiveResult(up, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
            final int shown = tabs[i], hidden = tabs[1 - i];
            waitFor(() -> m.findViewById(shown).getVisibility() == View.VISIBLE
                    && m.findViewById(hidden).getVisibility() == View.GONE);
            assertFalse(m.findViewById(i == 0 ? R.id.iv_home : R.id.iv_home_t).isEnabled());
            Class<?> shownPage = null;
            // The visible page is taken as the last BaseFragment that is not hidden. It must be
            // HomeActivity after the first choice and HometActivity after the second.
            for (Fragment f : m.getSupportFragmentManager().getFragments()) {
                if (f instanceof BaseFragment && !f.isHidden()) shownPage = f.getClass();
            }
            assertEquals(i == 0 ? HomeActivity.class : HometActivity.class, shownPage);
        }
    }

    @Test
    public void contactShowsTextAndOffersToDialItsPhone() throws Exception {
        login(PARENT, PARENT_PWD);
        MineCallWeActivity c = launch(MineCallWeActivity.class);
        // The text comes from the server, so the test waits until it is filled.
        waitFor(() -> text(c, R.id.tv_content).length() > 0);
        assertEquals("联系我们\n工作日 8:00-17:00 为您服务。", text(c, R.id.tv_content));
        assertEquals("客服电话：010-12345678", text(c, R.id.tv_call_phone));
        click(c, R.id.tv_call_phone);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-12345678", dial.getDataString());

        // with the server out of reach there is no number to dial
        server.stop();
        MineCallWeActivity down = launch(MineCallWeActivity.class);
        waitForToast(Constants.SERVER_ERROR);
        click(down, R.id.tv_call_phone);
        assertEquals("拨打号码不能为空", toast());
        assertNull(nextStarted());
    }
}
