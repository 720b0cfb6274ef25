/*
 * Runs the teacher's attendance and leave screens under Robolectric against the stub server. Test
 * data is first written through IntrestBuyNet with the call helper, which waits for each reply,
 * then screens are launched and their lists read row by row through the adapter. Paging is checked
 * by scrolling a list to its end and waiting for the next page or for the footer to go. Results
 * from detail screens are handed back by hand, since Robolectric does not return them to the
 * caller on its own.
 */
package com.evbedor.XueZhiBao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import app.callback.DataCallback;
import com.evbedor.XueZhiBao.base.ActivityLauncher;
import com.evbedor.XueZhiBao.bean.AttenDetailList;
import com.evbedor.XueZhiBao.bean.ClassList;
import com.evbedor.XueZhiBao.bean.DetailClass;
import com.evbedor.XueZhiBao.bean.GetAttenList;
import com.evbedor.XueZhiBao.bean.GetLevelClass;
import com.evbedor.XueZhiBao.bean.VerifyBean;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;
import com.evbedor.XueZhiBao.ui.Homet.HometAttendDetailActivity;
import com.evbedor.XueZhiBao.ui.Homet.HometAttendanceActivity;
import com.evbedor.XueZhiBao.ui.Homet.HometChooseClassActivity;
import com.evbedor.XueZhiBao.ui.Homet.HometLeaveActivity;
import com.evbedor.XueZhiBao.ui.Homet.HometLeaveDActivity;
import com.evbedor.XueZhiBao.ui.Homet.HometLeaveYActivity;
import com.evbedor.XueZhiBao.ui.Homet.HometNameActivity;
import com.evbedor.XueZhiBao.ui.Homet.LeavaDDetailActivity;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.function.Consumer;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Teacher's attendance records, roll call, class choice and leave approvals. */
public class AttendLeaveTest extends AppTestBase {

    /**
     * Turns a callback request into a blocking call: the callback stores the reply and waitFor
     * idles the looper until it is set. A request whose reply never comes fails on waitFor's
     * timeout.
     */
    @SuppressWarnings("unchecked")
    private <T> T call(Consumer<DataCallback<T>> request) throws Exception {
        final Object[] reply = new Object[1];
        request.accept(r -> reply[0] = r);
        waitFor(() -> reply[0] != null);
        return (T) reply[0];
    }

    /** Text of view id in each row the list shows (footers have none). */
    private static List<String> rows(ListView lv, int id) {
        // Rows are built through the adapter rather than read from the visible children, so rows
        // scrolled off screen are counted too.
        List<String> out = new ArrayList<>();
        // The null adapter check lets waitFor poll a list that has not been given data yet.
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            TextView t = lv.getAdapter().getView(i, null, lv).findViewById(id);
            // Rows without the view id, such as footers, are skipped.
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    private static String text(Object screen, int id) {
        return ((TextView) view(screen).findViewById(id)).getText().toString();
    }

    private static View view(Object screen) {
        // Takes an activity, a dialog or a plain view and returns the view to search in.
        return screen instanceof Activity ? ((Activity) screen).getWindow().getDecorView()
                : screen instanceof Dialog ? ((Dialog) screen).getWindow().getDecorView() : (View) screen;
    }

    /** Flings the list to its bottom and lets it come to rest. */
    private static void scrollToEnd(ListView lv) {
        // Gives the smooth scroll 3 s of looper time to finish, so the list can reach its last row
        // and ask for its next page.
        lv.smoothScrollToPosition(lv.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static void tapRow(ListView lv, int pos) {
        // getChildAt counts visible children only, so the adapter position is shifted by the first
        // visible position; pos is passed as the id too.
        lv.performItemClick(lv.getChildAt(pos - lv.getFirstVisiblePosition()), pos, pos);
        idle();
    }

    private static void tapChild(ListView lv, int pos) {
        // Here pos is a visible child index, so this works only for rows that are on screen from
        // the top.
        lv.getChildAt(pos).performClick();
        idle();
    }

    private static <F extends Fragment> F tab(HometLeaveActivity a, Class<F> type) {
        // Finds the tab fragment of the given type among the leave screen's fragments, failing the
        // test if there is none.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type);
    }

    private void rollCall(String token, String present) throws Exception {
        // Records one roll call for class 1 with the present student ids given as a comma list,
        // and expects code 200.
        assertEquals(200, this.<VerifyBean>call(cb -> IntrestBuyNet.add(token, 1L, null, 1, present, cb)).getCode());
    }

    @Test
    public void attendanceRecordsPageRefreshAndOpenDetail() throws Exception {
        String token = login(TEACHER, TEACHER_PWD).getToken();
        // 31 roll calls: the first 30 with students 1, 2 and 3 present, the last with only student
        // 1.
        for (int i = 0; i < 31; i++) rollCall(token, i == 30 ? "1" : "1,2,3");
        HometAttendanceActivity a = launch(HometAttendanceActivity.class);
        ListView lv = a.findViewById(R.id.list_mine_honme);
        // The first page holds 30 records; scrolling loads the 31st, and the set check proves no
        // record came twice across pages.
        waitFor(() -> rows(lv, R.id.tv_time).size() == 30);
        List<String> first = rows(lv, R.id.tv_time);
        scrollToEnd(lv);
        waitFor(() -> rows(lv, R.id.tv_time).size() == 31);
        assertEquals(31, new HashSet<>(rows(lv, R.id.tv_time)).size());
        scrollToEnd(lv);
        // A second scroll finds no more pages, and the footer is removed.
        waitFor(() -> lv.getFooterViewsCount() == 0);
        assertEquals(31, rows(lv, R.id.tv_time).size());

        // A new record with only student 2 present; after refresh the first page of 30 starts with
        // it and the older records move down by one.
        rollCall(token, "2");
        a.onRefresh();
        waitFor(() -> rows(lv, R.id.tv_time).size() == 30
                && !rows(lv, R.id.tv_time).get(0).equals(first.get(0)));
        assertEquals(first.subList(0, 29), rows(lv, R.id.tv_time).subList(1, 30));

        // Row 1 is now the last of the 31 calls, with only student 1 present: two absent, one
        // present.
        tapRow(lv, 1);
        Intent open = nextStarted();
        assertEquals(HometAttendDetailActivity.class.getName(), open.getComponent().getClassName());
        HometAttendDetailActivity d = launch(HometAttendDetailActivity.class, open);
        waitFor(() -> text(d, R.id.tv_queqing_num).equals("缺勤人数(2)"));
        assertEquals("学生列表(1)", text(d, R.id.tv_stu_num));
        assertEquals(Arrays.asList("张小红", "赵小刚"), rows(d.findViewById(R.id.list_1), R.id.tv_name));
        assertEquals(Arrays.asList("李小明"), rows(d.findViewById(R.id.list_2), R.id.tv_name));
    }

    @Test
    public void rollCallTicksStudentsConfirmsAndShowsInRecords() throws Exception {
        // A parent leave request covering today puts one student in the on-leave list of the roll
        // call.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String parent = login(PARENT, PARENT_PWD).getToken();
        this.<VerifyBean>call(cb -> IntrestBuyNet.apply(parent, "发烧", today + " 08:00", today + " 18:00", cb));
        String token = login(TEACHER, TEACHER_PWD).getToken();
        HometNameActivity a = launch(HometNameActivity.class);
        ListView onLeave = a.findViewById(R.id.list_1), students = a.findViewById(R.id.list_2);
        waitFor(() -> rows(students, R.id.tv_name).size() == 3 && rows(onLeave, R.id.tv_name).size() == 1);
        assertEquals(Arrays.asList("李小明"), rows(onLeave, R.id.tv_name));
        // The loading dialog must be closed once both lists are filled.
        assertFalse("loading closed", ShadowDialog.getLatestDialog().isShowing());

        click(a, R.id.asks_take_sure);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With no one ticked the dialog shows 0 present, 3 absent, 1 on leave; confirming it only
        // shows a toast and closes.
        assertTrue(text(dialog, R.id.tv_dilog_content).contains("本班今日到0人，未到3人，请假1人"));
        dialog.findViewById(R.id.bt_right).performClick();
        assertEquals("请勾选考勤学生", toast());
        assertFalse(dialog.isShowing());

        // Ticking the first two students gives 2 present and 1 absent, and the saved record shows
        // the remaining student as absent.
        tapChild(students, 0);
        tapChild(students, 1);
        click(a, R.id.asks_take_sure);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(text(confirm, R.id.tv_dilog_content).contains("本班今日到2人，未到1人，请假1人"));
        confirm.findViewById(R.id.bt_right).performClick();
        waitForToast("考勤成功");
        assertFalse(confirm.isShowing());

        HometAttendanceActivity records = launch(HometAttendanceActivity.class);
        ListView lv = records.findViewById(R.id.list_mine_honme);
        waitFor(() -> rows(lv, R.id.tv_time).size() == 1);
        // The record's batch id, needed to fetch its detail.
        String pici = ((GetAttenList.DataBean) lv.getAdapter().getItem(0)).getPici();
        AttenDetailList.DataBean roll = this.<AttenDetailList>call(cb -> IntrestBuyNet.detail_atten(token, 1L, null, pici, cb)).getData();
        assertEquals(2, roll.getStu_list_num());
        assertEquals("赵小刚", roll.getQueqin().get(0).getStudent_name());
    }

    @Test
    public void chooseClassTicksClassesAndConfirmCloses() throws Exception {
        login(TEACHER, TEACHER_PWD);
        // The launcher needs a running activity to start from; the started intent is then used to
        // open the screen.
        ActivityLauncher.launchHometChooseClass(Robolectric.buildActivity(Activity.class).setup().get(), 3);
        HometChooseClassActivity a = launch(HometChooseClassActivity.class, nextStarted());
        ListView lv = a.findViewById(R.id.list_1);
        waitFor(() -> rows(lv, R.id.tv_name).size() == 3);
        assertEquals(Arrays.asList("一年级 1班", "一年级 2班", "二年级 1班"), rows(lv, R.id.tv_name));
        // Row 2 is tapped twice, so it ends unticked: rows 0 and 1 ticked, row 2 not.
        tapChild(lv, 0);
        tapChild(lv, 2);
        tapChild(lv, 2);
        tapChild(lv, 1);
        List<Boolean> ticks = new ArrayList<>();
        for (int i = 0; i < 3; i++) ticks.add(((ClassList.DataBean) lv.getAdapter().getItem(i)).getIstrue());
        assertEquals(Arrays.asList(true, true, false), ticks);
        click(a, R.id.asks_take_sure);
        assertTrue(a.isFinishing());
    }

    @Test
    public void leaveApprovalsPageDecideAndMoveToHandled() throws Exception {
        String parent = login(PARENT, PARENT_PWD).getToken();
        // 22 parent leave requests dated 2030-03-01 to 2030-03-22, with reasons 事假1 to 事假22.
        for (int i = 1; i <= 22; i++) {
            String day = String.format("2030-03-%02d", i);
            String why = "事假" + i;
            this.<VerifyBean>call(cb -> IntrestBuyNet.apply(parent, why, day + " 08:00", day + " 18:00", cb));
        }
        String token = login(TEACHER, TEACHER_PWD).getToken();
        List<GetLevelClass.DataBean> all = this.<GetLevelClass>call(cb -> IntrestBuyNet.get_list_class(token, "3", 1, 50, cb)).getData();
        // Eleven of them are decided beforehand, with status 2 for odd i and 1 for even i; the
        // pending tab then holds 事假22 down to 事假12.
        for (int i = 11; i < 22; i++) {
            Long id = all.get(i).getId();
            int status = i % 2 + 1;
            this.<DetailClass>call(cb -> IntrestBuyNet.check(token, id, status, cb));
        }

        HometLeaveActivity a = launch(HometLeaveActivity.class);
        idle();
        HometLeaveDActivity pending = tab(a, HometLeaveDActivity.class);
        HometLeaveYActivity handled = tab(a, HometLeaveYActivity.class);
        ListView dl = pending.getView().findViewById(R.id.servicemanageslistview);
        ListView yl = handled.getView().findViewById(R.id.servicemanageslistview);
        // Both tabs show 10 rows per page; scrolling each to its end loads the 11th.
        waitFor(() -> rows(dl, R.id.tv_content).size() == 10 && rows(yl, R.id.tv_content).size() == 10);
        scrollToEnd(dl);
        scrollToEnd(yl);
        waitFor(() -> rows(dl, R.id.tv_content).size() == 11 && rows(yl, R.id.tv_content).size() == 11);
        assertEquals("请假事由：事假22", rows(dl, R.id.tv_content).get(0));
        assertEquals("请假事由：事假12", rows(dl, R.id.tv_content).get(10));

        // Approves the top pending request (事假22), then refuses the new top one (事假21); each
        // detail closes itself and, once its result is handed back, that row leaves the pending
        // list, so 11 becomes 9.
        for (int decision : new int[] {R.id.tv_true, R.id.tv_false}) {
            tapRow(dl, 0);
            Intent open = nextStarted();
            LeavaDDetailActivity d = launch(LeavaDDetailActivity.class, open);
            String why = decision == R.id.tv_true ? "事假22" : "事假21";
            waitFor(() -> text(d, R.id.tv_content).equals(why));
            assertEquals("学生姓名:李小明", text(d, R.id.tv_student_name));
            String day = "2030-03-" + why.substring(2);
            assertEquals("开始时间:" + day + " 08:00", text(d, R.id.tv_start_time));
            assertEquals("结束时间:" + day + " 18:00", text(d, R.id.tv_end_time));
            click(d, decision);
            waitFor(d::isFinishing);
            // The detail's result code and data are delivered to the leave screen by hand.
            shadowOf(a).receiveResult(open, shadowOf(d).getResultCode(), shadowOf(d).getResultIntent());
            idle();
            assertFalse(rows(dl, R.id.tv_content).contains("请假事由：" + why));
        }
        assertEquals("已拒绝", toast());
        assertEquals(9, rows(dl, R.id.tv_content).size());

        // After a refresh the handled tab starts with the two requests just decided, newest first.
        handled.onRefresh();
        waitFor(() -> rows(yl, R.id.tv_content).size() == 10);
        assertEquals("请假事由：事假22", rows(yl, R.id.tv_content).get(0));
        assertEquals(Arrays.asList("审核通过", "已拒绝"), rows(yl, R.id.tv_stauts).subList(0, 2));

        tapRow(yl, 0);
        LeavaDDetailActivity done = launch(LeavaDDetailActivity.class, nextStarted());
        waitFor(() -> text(done, R.id.tv_content).equals("事假22"));
        // A request already decided opens without its decision buttons.
        assertEquals(View.GONE, done.findViewById(R.id.asks_take_sure).getVisibility());
    }
}
