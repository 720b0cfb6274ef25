/*
 * Drives a parent's fee screens (list, paying, records) and leave requests against the server.
 * Data is set up through IntrestBuyNet calls, many made with the teacher's token. call turns a
 * callback request into a blocking result, and addFee and pay build on it to create and settle
 * fees outside the UI, so the lists have known contents. Rows are read by asking the adapter for
 * each view rather than from on-screen children, so off-screen rows count too. Results between
 * activities are passed by hand with receiveResult.
 */
package com.evbedor.XueZhiBao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;
import app.callback.DataCallback;
import com.alipay.sdk.app.PayTask;
import com.evbedor.XueZhiBao.bean.DetailClass;
import com.evbedor.XueZhiBao.bean.GetLevelClass;
import com.evbedor.XueZhiBao.bean.GetListP;
import com.evbedor.XueZhiBao.bean.PayBean;
import com.evbedor.XueZhiBao.bean.VerifyBean;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;
import com.evbedor.XueZhiBao.ui.Home.AsksActivity;
import com.evbedor.XueZhiBao.ui.Home.AsksLvActivity;
import com.evbedor.XueZhiBao.ui.Home.AsksLvDetailsActivity;
import com.evbedor.XueZhiBao.ui.Home.AsksTakeLvActivity;
import com.evbedor.XueZhiBao.ui.Home.PaymentActivity;
import com.evbedor.XueZhiBao.ui.Home.PaymentFalseActivity;
import com.evbedor.XueZhiBao.ui.Home.PaymentRecordActivity;
import com.evbedor.XueZhiBao.ui.Home.PaymentSuccessActivity;
import com.evbedor.XueZhiBao.ui.Home.PaymentlistActivity;
import com.evbedor.XueZhiBao.ui.Homet.HometNewPayDataTimeActivity;
import com.evbedor.XueZhiBao.wxapi.WXPayEntryActivity;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The parent's fees (list, paying, records) and leave requests. */
public class ParentHomeTest extends AppTestBase {

    /**
     * Runs the request with a callback that stores its reply, then waits until the reply is
     * non-null; a null reply never ends the wait. The unchecked cast relies on the caller's T
     * matching the request.
     */
    @SuppressWarnings("unchecked")
    private <T> T call(Consumer<DataCallback<T>> request) throws Exception {
        final Object[] reply = new Object[1];
        request.accept(r -> reply[0] = r);
        waitFor(() -> reply[0] != null);
        return (T) reply[0];
    }

    private void addFee(String teacher, String title, String end) throws Exception {
        // Each fee costs 50 and gets a description built from its title. The end date decides
        // whether the parent sees it as due or ended.
        this.<VerifyBean>call(cb -> IntrestBuyNet.add(teacher, "1", title, title + "说明", new BigDecimal("50"), end, cb));
    }

    /** Orders the fee for Alipay and pays it at the gateway. */
    private void pay(String parent, Long id) throws Exception {
        // Orders the fee for Alipay and primes PayTask to answer 9000, Alipay's success status.
        // payV2 is then called with the order's sign so the fee is recorded as paid.
        PayBean order = this.<PayBean>call(cb -> IntrestBuyNet.payfeiyong(parent, id, 1, cb));
        PayTask.setNextResultStatus("9000");
        new PayTask(null).payV2(order.getData().getSign(), true);
    }

    private static List<String> rows(ListView lv, int id) {
        List<String> out = new ArrayList<>();
        // Returns an empty list while no adapter is set, so waitFor can poll before the first
        // load. Views without the given id, such as the loading footer, are skipped, so the count
        // covers data rows only.
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            TextView t = lv.getAdapter().getView(i, null, lv).findViewById(id);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static void scrollToEnd(ListView lv) {
        lv.smoothScrollToPosition(lv.getCount() - 1);
        // Three seconds of looper time let the scroll finish, so reaching the end can trigger the
        // next page load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static void tapRow(ListView lv, int pos) {
        // Builds the row view from the adapter and clicks it with both position and id set to pos.
        lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
        idle();
    }

    /** Waits for the app to start a screen of that type. */
    private Intent started(Class<?> type) throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /**
     * Checks the status word and that its text colour equals the given colour resource.
     */
    private static void assertStatus(ListView lv, int pos, String word, int color) {
        TextView t = lv.getAdapter().getView(pos, null, lv).findViewById(R.id.tv_stauts);
        assertEquals(word, t.getText().toString());
        assertEquals(lv.getResources().getColor(color), t.getCurrentTextColor());
    }

    @Test
    public void feeListShowsStatusesPagesRefreshesAndOpensAnItem() throws Exception {
        String teacher = login(TEACHER, TEACHER_PWD).getToken();
        // Creates 20 fees, the first with an end date in the past. With the two fees the server
        // already has, that makes 22.
        for (int i = 1; i <= 20; i++) addFee(teacher, "杂费" + i, i == 1 ? "2020-01-01" : "2099-06-01");
        login(PARENT, PARENT_PWD);
        PaymentlistActivity a = launch(PaymentlistActivity.class);
        ListView lv = a.findViewById(R.id.servicemanageslistview);
        // A page holds 20 rows, newest first, so the new fees fill page one. Row 19 is the oldest
        // new fee, the only ended one.
        waitFor(() -> rows(lv, R.id.tv_name).size() == 20);
        assertEquals("缴费项目：杂费20", rows(lv, R.id.tv_name).get(0));
        scrollToEnd(lv);
        // The second page adds the two fees the server already had, the first of them already
        // paid.
        waitFor(() -> rows(lv, R.id.tv_name).size() == 22);
        assertEquals("缴费项目：书本费", rows(lv, R.id.tv_name).get(20));
        assertStatus(lv, 0, "待缴费", R.color.tv_payment);
        assertStatus(lv, 19, "已结束", R.color.tv_payment_end);
        assertStatus(lv, 20, "已缴费", R.color.tv_payment_blue);
        scrollToEnd(lv);
        // A further scroll finds no more data and the footer is removed, leaving 22 rows.
        waitFor(() -> lv.getFooterViewsCount() == 0);
        assertEquals(22, rows(lv, R.id.tv_name).size());

        addFee(teacher, "春游费", "2099-06-01");
        a.onRefresh();
        // A refresh reloads only page one, which now starts with the newest fee.
        waitFor(() -> rows(lv, R.id.tv_name).size() == 20 && rows(lv, R.id.tv_name).get(0).equals("缴费项目：春游费"));
        tapRow(lv, 1);
        Intent open = started(PaymentActivity.class);
        assertEquals("杂费20", ((GetListP.DataBean) open.getSerializableExtra("dataBean")).getTitle());
        // The tapped row's bean and position travel in the intent under the keys dataBean and
        // poistion.
        assertEquals(1, open.getIntExtra("poistion", -1));
    }

    private static Dialog payDialog(PaymentActivity a) {
        click(a, R.id.asks_take_sure);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void payFailsByWeChatAndAlipayThenSucceedsAndTheRowShowsPaid() throws Exception {
        login(PARENT, PARENT_PWD);
        PaymentlistActivity list = launch(PaymentlistActivity.class);
        ListView lv = list.findViewById(R.id.servicemanageslistview);
        // The server starts with one paid and one due fee for this parent.
        waitFor(() -> rows(lv, R.id.tv_stauts).equals(Arrays.asList("已缴费", "待缴费")));
        tapRow(lv, 0);
        PaymentActivity paid = launch(PaymentActivity.class, started(PaymentActivity.class));
        waitFor(() -> text(paid, R.id.tv_name).equals("缴费项目：书本费"));
        // The screen for a paid fee hides the pay button.
        assertEquals(View.GONE, paid.findViewById(R.id.asks_take_sure).getVisibility());

        tapRow(lv, 1);
        Intent open = started(PaymentActivity.class);
        PaymentActivity a = launch(PaymentActivity.class, open);
        waitFor(() -> text(a, R.id.tv_money).equals("缴费金额：120.00"));
        assertEquals("发布者：王老师", text(a, R.id.tv_name_tecaher));
        Dialog d = payDialog(a);
        assertEquals("120.00元", text(d.getWindow().getDecorView(), R.id.tv_money));
        // Choosing WeChat leads to the entry screen, which answers 202. The payment screen then
        // opens the failure screen.
        d.findViewById(R.id.payment_weixinpay).performClick();
        d.findViewById(R.id.asks_take_sure).performClick();
        Intent wx = started(WXPayEntryActivity.class);
        WXPayEntryActivity w = launch(WXPayEntryActivity.class, wx);
        assertEquals(202, shadowOf(w).getResultCode());
        shadowOf(a).receiveResult(wx, 202, null);
        Intent fail = started(PaymentFalseActivity.class);
        PaymentFalseActivity f = launch(PaymentFalseActivity.class, fail);
        assertEquals("￥120.00", text(f, R.id.tv_money));
        click(f, R.id.tv_back);
        shadowOf(a).receiveResult(fail, shadowOf(f).getResultCode(), null);

        // Confirming straight away pays by Alipay, and with no success status primed that payment
        // fails.
        payDialog(a).findViewById(R.id.asks_take_sure).performClick();
        started(PaymentFalseActivity.class);
        assertEquals("支付宝未能完成支付", toast());

        PayTask.setNextResultStatus("9000");
        d = payDialog(a);
        // Tapping WeChat and then Alipay leaves Alipay chosen, which now succeeds.
        d.findViewById(R.id.lin_wxpay).performClick();
        d.findViewById(R.id.payment_ailipay).performClick();
        d.findViewById(R.id.asks_take_sure).performClick();
        Intent ok = started(PaymentSuccessActivity.class);
        assertEquals("支付宝支付成功", toast());
        PaymentSuccessActivity s = launch(PaymentSuccessActivity.class, ok);
        assertEquals("￥120.00", text(s, R.id.tv_money));
        click(s, R.id.tv_back);
        shadowOf(a).receiveResult(ok, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        assertTrue(a.isFinishing());
        // Passing the payment result to the list marks row 1 paid without a reload; the refresh
        // below confirms that the server agrees.
        shadowOf(list).receiveResult(open, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        assertStatus(lv, 1, "已缴费", R.color.tv_payment_blue);
        list.onRefresh();
        waitFor(() -> rows(lv, R.id.tv_stauts).equals(Arrays.asList("已缴费", "已缴费")));
    }

    @Test
    public void feeRecordsListPaidItemsPagesAndRefreshes() throws Exception {
        String teacher = login(TEACHER, TEACHER_PWD).getToken();
        // Adds 21 new fees on top of the server's two existing fees.
        for (int i = 1; i <= 21; i++) addFee(teacher, "杂费" + i, "2099-06-01");
        String parent = login(PARENT, PARENT_PWD).getToken();
        // Fetches up to 50 of the parent's fees with 0 and page 1, newest first. The test treats
        // these as the unpaid fees.
        List<GetListP.DataBean> due = this.<GetListP>call(cb -> IntrestBuyNet.get_list(parent, 0, 1, 50, cb)).getData();
        // Pays every unpaid fee except the newest, so the records hold 20 new fees plus two older
        // ones.
        for (GetListP.DataBean fee : due.subList(1, due.size())) pay(parent, fee.getId());
        PaymentRecordActivity a = launch(PaymentRecordActivity.class);
        ListView lv = a.findViewById(R.id.servicemanageslistview);
        waitFor(() -> rows(lv, R.id.tv_x_name).size() == 20);
        assertEquals("缴费项目：杂费20", rows(lv, R.id.tv_x_name).get(0));
        scrollToEnd(lv);
        waitFor(() -> rows(lv, R.id.tv_x_name).size() == 22);
        View book = lv.getAdapter().getView(20, null, lv);
        assertEquals("缴费项目：书本费", text(book, R.id.tv_x_name));
        assertEquals("发布者：王老师", text(book, R.id.tv_x_user));
        assertEquals("缴费内容：本学期教材与练习册", text(book, R.id.tv_x_content));
        assertEquals("缴费金额：85.50元", text(book, R.id.tv_x_money));
        assertEquals("缴费日期：2024-01-01 10:00", text(book, R.id.tv_x_end_time));
        assertEquals("缴费项目：校服费", rows(lv, R.id.tv_x_name).get(21));

        // Paying the held-back fee and refreshing puts it first on page one.
        pay(parent, due.get(0).getId());
        a.onRefresh();
        waitFor(() -> rows(lv, R.id.tv_x_name).size() == 20 && rows(lv, R.id.tv_x_name).get(0).equals("缴费项目：杂费21"));
    }

    private static <F extends Fragment> F tab(AsksActivity a, Class<F> type) {
        // Returns the attached tab of that class and fails the test when none exists.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type);
    }

    /** Taps a time row of the form, picks the date and hands the picker's answer back. */
    private void pickDate(AsksActivity a, View form, int row, int y, int m, int d) throws Exception {
        form.findViewById(row).performClick();
        Intent i = started(HometNewPayDataTimeActivity.class);
        HometNewPayDataTimeActivity p = launch(HometNewPayDataTimeActivity.class, i);
        ((DatePicker) p.findViewById(R.id.dp_datetimepicker_date)).updateDate(y, m - 1, d);
        click(p, R.id.asks_take_sure);
        shadowOf(a).receiveResult(i, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
    }

    private void request(AsksActivity a, View form, String reason, int month) throws Exception {
        type(a, R.id.et_set_suugest, reason);
        pickDate(a, form, R.id.re_take_start_time, 2030, month, 2);
        pickDate(a, form, R.id.re_take_stop_time, 2030, month, 3);
        // The stop time shows without zero padding; month 3 gives 2030-3-3.
        assertEquals("2030-" + month + "-3", text(form, R.id.tv_stop_time));
        form.findViewById(R.id.asks_take_sure).performClick();
        // A sent request clears the form, emptying both the reason and the start time.
        waitFor(() -> text(form, R.id.et_set_suugest).isEmpty());
        assertEquals("请假申请已提交", toast());
        assertEquals("", text(form, R.id.tv_start_time));
    }

    @Test
    public void leaveRequestsAreCheckedSentListedAndOpened() throws Exception {
        String teacher = login(TEACHER, TEACHER_PWD).getToken();
        login(PARENT, PARENT_PWD);
        AsksActivity a = launch(AsksActivity.class);
        View form = tab(a, AsksTakeLvActivity.class).getView();
        AsksLvActivity records = tab(a, AsksLvActivity.class);
        ListView lv = records.getView().findViewById(R.id.servicemanageslistview);
        // An empty record list shows tv_nodata at first.
        waitFor(() -> records.getView().findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);

        // Only spaces count as no reason and are refused with a toast.
        type(a, R.id.et_set_suugest, "   ");
        form.findViewById(R.id.asks_take_sure).performClick();
        assertEquals("请输入请假内容", toast());
        request(a, form, "发烧", 3);
        request(a, form, "家中有事", 4);
        // As the teacher, lists leave requests with argument 3, page 1 and size 20. Index 1 is the
        // earlier fever request, which check then approves with 1.
        Long fever = this.<GetLevelClass>call(cb -> IntrestBuyNet.get_list_class(teacher, "3", 1, 20, cb)).getData().get(1).getId();
        this.<DetailClass>call(cb -> IntrestBuyNet.check(teacher, fever, 1, cb));

        records.onRefresh();
        // Newest first: the second request is still pending and the approved fever request comes
        // after it.
        waitFor(() -> rows(lv, R.id.tv_stauts).equals(Arrays.asList("审核中", "审核通过")));
        assertEquals(Arrays.asList("请假事由：家中有事", "请假事由：发烧"), rows(lv, R.id.tv_content));
        tapRow(lv, 1);
        AsksLvDetailsActivity d = launch(AsksLvDetailsActivity.class, started(AsksLvDetailsActivity.class));
        waitFor(() -> text(d, R.id.tv_content).equals("发烧"));
        assertEquals("学生姓名: 李小明", text(d, R.id.tv_student_name));
        assertEquals("开始时间: 2030-3-2", text(d, R.id.tv_start_time));
        assertEquals("结束时间: 2030-3-3", text(d, R.id.tv_end_time));
        assertEquals("审核通过", text(d, R.id.tv_stauts));
    }
}
