/*
 * Covers the teacher's publishing and fee screens end to end: photo picking through camera and
 * gallery results, publishing notices and posts, paging the notice history, and creating a fee
 * item whose detail tabs split payers from non-payers. Picker and camera results are delivered by
 * hand through receiveResult after the test writes or registers the image bytes the screen will
 * read. Every network-driven check waits via waitFor, waitForList or waitForToast because replies
 * are asynchronous. Seeded data goes through IntrestBuyNet with the reply helper, and later
 * screens are launched from the Intents the earlier ones started.
 */
package com.evbedor.XueZhiBao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import app.callback.DataCallback;
import com.evbedor.XueZhiBao.bean.AddNotice;
import com.evbedor.XueZhiBao.bean.GetListNotice;
import com.evbedor.XueZhiBao.bean.ImgUp;
import com.evbedor.XueZhiBao.bean.User;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;
import com.evbedor.XueZhiBao.ui.Dynamic.DynamicDetailsActivity;
import com.evbedor.XueZhiBao.ui.DynamicActivity;
import com.evbedor.XueZhiBao.ui.Homet.HometHistoricalNoticeActivity;
import com.evbedor.XueZhiBao.ui.Homet.HometNewPayActivity;
import com.evbedor.XueZhiBao.ui.Homet.HometNewPayDataTimeActivity;
import com.evbedor.XueZhiBao.ui.Homet.HometPayInfoActivity;
import com.evbedor.XueZhiBao.ui.Homet.HometPayinfoDetailActivity;
import com.evbedor.XueZhiBao.ui.Homet.HometReleasingNoticesActivity;
import com.evbedor.XueZhiBao.ui.Homet.HometServerPageActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class TeacherNoticeFeeTest extends AppTestBase {
    /**
     * Bytes used as the contents of every camera, gallery and avatar image in these tests.
     */
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};

    /**
     * Blocks on a callback-style IntrestBuyNet call by storing its first non-null reply in a
     * one-slot array; a null reply never ends the wait.
     */
    @SuppressWarnings("unchecked")
    private static <T> T reply(Consumer<DataCallback<T>> request) throws Exception {
        final Object[] r = new Object[1];
        request.accept(x -> r[0] = x);
        waitFor(() -> r[0] != null);
        return (T) r[0];
    }

    private static void write(File f, byte[] data) throws Exception {
        try (FileOutputStream o = new FileOutputStream(f)) {
            o.write(data);
        }
    }

    private static RecyclerView grid(Activity a) {
        // Runs pending main-looper work first so the RecyclerView has laid out its view holders
        // before one is looked up.
        idle();
        return a.findViewById(R.id.rv_choose_img);
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position not laid out, so an index past
     * the tiles fails with a NullPointerException.
     */
    private static View tile(Activity a, int i) {
        return grid(a).findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * The count includes the trailing add tile, so one chosen photo gives 2 and three give 4.
     */
    private static int tiles(Activity a) {
        return grid(a).getAdapter().getItemCount();
    }

    /** Taps the add tile and a row of the picture sheet; the picker or camera request it starts. */
    private static Intent pick(Activity a, int row) {
        // The last tile is the add tile; tapping it opens the picture sheet dialog, and the row
        // tap starts the camera or the picker for a result.
        tile(a, tiles(a) - 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
        return shadowOf(a).getNextStartedActivityForResult().intent;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Builds a fresh row view with a null convertView, so text can be read even for rows not on
     * screen.
     */
    private static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    private static ListView waitForList(View root, int id) throws Exception {
        final ListView list = root.findViewById(id);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void publishNoticeWithCameraAndGalleryPhotos() throws Exception {
        login(TEACHER, TEACHER_PWD);
        HometReleasingNoticesActivity a = launch(HometReleasingNoticesActivity.class);
        // Whitespace-only content counts as empty and is rejected before anything is sent.
        type(a, R.id.et_set_suugest, "  ");
        click(a, R.id.asks_take_sure);
        assertEquals("请输入动态内容", toast());

        Intent camera = pick(a, R.id.re_mine_modify_data_paizhaos);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file is written under the cache directory with the output Uri's last segment as its
        // name, where the screen looks for the captured photo once the result arrives.
        write(new File(a.getCacheDir(), out.getLastPathSegment()), PNG);
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent());
        assertEquals(2, tiles(a));

        Intent gallery = pick(a, R.id.re_mine_modify_data_pic);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        Uri u1 = Uri.parse("content://photos/1.png"), u2 = Uri.parse("content://photos/2.png");
        shadowOf(a.getContentResolver()).registerInputStream(u1, new ByteArrayInputStream(PNG));
        shadowOf(a.getContentResolver()).registerInputStream(u2, new ByteArrayInputStream(new byte[] {7, 7}));
        // Two gallery items in ClipData: the photo count grows by two, from 1 to 3 photos plus the
        // add tile, 4 tiles; the second stream is only two bytes and is still added.
        ClipData clip = ClipData.newRawUri("", u1);
        clip.addItem(new ClipData.Item(u2));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, picked);
        assertEquals(4, tiles(a));

        tile(a, 0).performClick();
        Intent preview = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, preview.getAction());
        assertEquals("image/*", preview.getType());
        // Tile 2 is the second gallery photo (camera at 0, gallery at 1 and 2); deleting it leaves
        // two photos, which is why the published notice shows two images.
        tile(a, 2).findViewById(R.id.ll_del).performClick();
        assertEquals(3, tiles(a));

        type(a, R.id.et_set_suugest, "明天春游");
        click(a, R.id.asks_take_sure);
        waitForToast("发布通知成功");
        assertTrue(a.isFinishing());
        // The screen finishes with result code 100 after a successful publish.
        assertEquals(100, shadowOf(a).getResultCode());

        HometHistoricalNoticeActivity h = launch(HometHistoricalNoticeActivity.class);
        ListView list = waitForList(h.getWindow().getDecorView(), R.id.servicemanageslistview);
        assertEquals(1, list.getCount());
        assertEquals("明天春游", text(row(list, 0), R.id.tv_content));
        // performItemClick with a null view only triggers the item listener, which starts the
        // details screen for a result.
        list.performItemClick(null, 0, 0);
        DynamicDetailsActivity d = launch(DynamicDetailsActivity.class, shadowOf(h).getNextStartedActivityForResult().intent);
        GridView images = d.findViewById(R.id.img_gridview);
        waitFor(() -> images.getAdapter() != null);
        assertEquals(2, images.getCount());
    }

    @Test
    public void publishPostShowsOnDynamicTab() throws Exception {
        login(TEACHER, TEACHER_PWD);
        HometServerPageActivity a = launch(HometServerPageActivity.class);
        click(a, R.id.asks_take_sure);
        assertEquals("请输入动态内容", toast());
        File photo = new File(a.getCacheDir(), "sports.png");
        write(photo, PNG);
        // A single picked image arrives as the Intent data rather than ClipData, and still adds
        // one tile.
        shadowOf(a).receiveResult(pick(a, R.id.re_mine_modify_data_pic), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(2, tiles(a));
        type(a, R.id.et_set_suugest, "运动会照片");
        click(a, R.id.asks_take_sure);
        waitForToast("发布动态成功");
        assertTrue(a.isFinishing());

        FragmentActivity host = launch(FragmentActivity.class);
        // The posts tab is hosted in a bare FragmentActivity with commitNow so the fragment's view
        // exists at once, without MainActivity around it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, DynamicActivity.newInstance()).commitNow();
        ListView list = waitForList(host.getWindow().getDecorView(), R.id.servicemanageslistview);
        assertEquals(1, list.getCount());
        assertEquals("运动会照片", text(row(list, 0), R.id.tv_content));
    }

    private void notice(User t, String text) throws Exception {
        Map<String, RequestBody> m = new HashMap<>();
        // Flat key-value array read in steps of two; class_id uses the user's current class id, so
        // a null id would be sent as "null".
        String[] kv = {"token", t.getToken(), "class_id", "" + t.getClassid(), "content", text, "type", "3"};
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], RequestBody.create(null, kv[i + 1]));
        reply((DataCallback<AddNotice> cb) -> IntrestBuyNet.add_notice(m, cb));
    }

    @Test
    public void historyLoadsMoreRefreshesAndOpensRow() throws Exception {
        User t = login(TEACHER, TEACHER_PWD);
        HometHistoricalNoticeActivity empty = launch(HometHistoricalNoticeActivity.class);
        // With nothing yet published, the history screen shows its no-data view.
        waitFor(() -> empty.findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);
        for (int i = 1; i <= 11; i++) notice(t, "通知" + i);

        HometHistoricalNoticeActivity h = launch(HometHistoricalNoticeActivity.class);
        ListView list = waitForList(h.getWindow().getDecorView(), R.id.servicemanageslistview);
        assertEquals(1, list.getFooterViewsCount());
        // Eleven notices give a first page of ten rows plus the load-more footer, eleven in all.
        assertEquals(11, list.getCount());
        // Jumping near the end and then firing the idle scroll callback triggers the next page;
        // the second page holds the one remaining notice, so the count becomes 12 with the footer
        // still attached.
        list.setSelection(9);
        idle();
        h.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> list.getCount() == 12);
        // Position 10 is the eleventh row, the oldest notice; it opens with the int extra type set
        // to 1.
        list.performItemClick(null, 10, 10);
        Intent open = shadowOf(h).getNextStartedActivityForResult().intent;
        assertEquals("通知1", ((GetListNotice.DataBean) open.getSerializableExtra("dataBean")).getContent());
        assertEquals(1, open.getIntExtra("type", 0));

        notice(t, "通知12");
        h.onRefresh();
        // Refresh returns to the first page, 10 rows plus footer, with the newest notice on top.
        waitFor(() -> list.getCount() == 11 && "通知12".equals(text(row(list, 0), R.id.tv_content)));
        click(h, R.id.iv_back);
        assertTrue(h.isFinishing());

        t.setClassid(null); // no class: nothing to load, and the spinner closes
        launch(HometHistoricalNoticeActivity.class);
        // With no class id, the loading dialog must end up closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Walks the fee form through its checks in order: name first, then amount, then deadline. A
     * parent avatar is uploaded first so the paid list can be matched to it.
     */
    @Test
    public void newFeeItemListedAndDetailTabsListWhoPaid() throws Exception {
        User parent = login(PARENT, PARENT_PWD);
        Map<String, RequestBody> m = new HashMap<>();
        m.put("token", RequestBody.create(null, parent.getToken()));
        m.put("avatar\"; filename=\"me.png", RequestBody.create(MediaType.parse("image/png"), PNG));
        // The avatar string returned by the upload is later looked for in the paid row's image
        // controller.
        String avatar = TeacherNoticeFeeTest.<ImgUp>reply(cb -> IntrestBuyNet.edit_personal_cente_img(m, cb)).getData().getAvatar();
        login(TEACHER, TEACHER_PWD);

        HometNewPayActivity n = launch(HometNewPayActivity.class);
        click(n, R.id.asks_take_sure);
        assertEquals("输入项目名称", toast());
        type(n, R.id.et_phone, "春游费");
        type(n, R.id.et_content, "动物园门票");
        // A lone decimal point passes the empty check but fails the amount check.
        type(n, R.id.et_money, ".");
        click(n, R.id.asks_take_sure);
        assertEquals("输入正确的金额", toast());
        type(n, R.id.et_money, "45.5");
        click(n, R.id.asks_take_sure);
        // With a valid amount but no deadline, the form toasts and shows no loading dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("选择截止日期", toast());
        click(n, R.id.re_data_time);
        // The date screen is launched from the Intent the form started and its result is fed back
        // by hand, since Robolectric does not return results between activities.
        Intent ask = shadowOf(n).getNextStartedActivityForResult().intent;
        HometNewPayDataTimeActivity dt = launch(HometNewPayDataTimeActivity.class, ask);
        ((DatePicker) dt.findViewById(R.id.dp_datetimepicker_date)).updateDate(2099, 5, 30);
        // DatePicker months count from zero, so month argument 5 is shown as 6 in the form's
        // deadline label.
        click(dt, R.id.asks_take_sure);
        assertTrue(dt.isFinishing());
        assertEquals(2099, shadowOf(dt).getResultIntent().getIntExtra("years", 0));
        shadowOf(n).receiveResult(ask, shadowOf(dt).getResultCode(), shadowOf(dt).getResultIntent());
        assertEquals("截止日期: 2099-6-30", text(n.getWindow().getDecorView(), R.id.tv_time));
        click(n, R.id.asks_take_sure);
        waitForToast("新建缴费成功");
        assertTrue(n.isFinishing());

        HometPayInfoActivity p = launch(HometPayInfoActivity.class);
        ListView fees = waitForList(p.getWindow().getDecorView(), R.id.list_mine_honme);
        // Three fee items are listed with the new one first; the list formats the amount to two
        // decimals, 45.5 as 45.50, pads the month to two digits and shows progress 0 of 3.
        assertEquals(3, fees.getCount());
        View made = row(fees, 0);
        assertEquals("缴费项目：春游费", text(made, R.id.tv_name));
        assertEquals("截止日期：2099-06-30", text(made, R.id.tv_time));
        assertEquals("45.50", text(made, R.id.tv_money));
        assertEquals("当前进度：0/3", text(made, R.id.tv_jindu));
        assertEquals("当前进度：2/3", text(row(fees, 1), R.id.tv_jindu));
        // Row 1 is the item with progress 2/3; its detail tabs must agree, with 1 unpaid and 2
        // paid.
        fees.performItemClick(null, 1, 1);

        HometPayinfoDetailActivity d = launch(HometPayinfoDetailActivity.class, shadowOf(p).getNextStartedActivityForResult().intent);
        TabLayout tabs = d.findViewById(R.id.tab_layout);
        assertEquals("未缴费(1)", tabs.getTabAt(0).getText());
        assertEquals("已缴费(2)", tabs.getTabAt(1).getText());
        // The first fragment is the unpaid page and the second the paid page, matching the tab
        // order checked above.
        List<Fragment> pages = d.getSupportFragmentManager().getFragments();
        ListView unpaid = waitForList(pages.get(0).getView(), R.id.servicemanageslistview);
        ListView paid = waitForList(pages.get(1).getView(), R.id.servicemanageslistview);
        assertEquals(1, unpaid.getCount());
        assertEquals("赵小刚", text(row(unpaid, 0), R.id.tv_name));
        assertEquals(2, paid.getCount());
        View first = row(paid, 0);
        assertEquals("李小明", text(first, R.id.tv_name));
        // The controller's text contains the uploaded avatar, tying the parent's upload to what
        // the paid list shows.
        assertTrue(((SimpleDraweeView) first.findViewById(R.id.circle_commercial_shop_touxiang))
                .getController().toString().contains(avatar));
    }
}
