/*
 * Static helpers that each start one screen by building an explicit Intent for a fixed Activity
 * class and handing it to the caller's Context. Most take only the Context, while a few also
 * attach extras: an int under "type", an int under "idclid", or a GetListNotice.DataBean together
 * with a fixed type of 1. The target Activity has to read each extra back under the same key. The
 * class keeps no state, so the calls can be made in any order, and none of them waits for a
 * result.
 */
package com.evbedor.XueZhiBao.base;

import android.content.Context;
import android.content.Intent;

import com.evbedor.XueZhiBao.bean.GetListNotice;
import com.evbedor.XueZhiBao.ui.Dynamic.DynamicDetailsActivity;
import com.evbedor.XueZhiBao.ui.Home.AsksActivity;
import com.evbedor.XueZhiBao.ui.Home.AsksLvDetailsActivity;
import com.evbedor.XueZhiBao.ui.Home.PaymentActivity;
import com.evbedor.XueZhiBao.ui.Home.PaymentDetailsActivity;
import com.evbedor.XueZhiBao.ui.Home.PaymentFalseActivity;
import com.evbedor.XueZhiBao.ui.Home.PaymentRecordActivity;
import com.evbedor.XueZhiBao.ui.Home.PaymentSuccessActivity;
import com.evbedor.XueZhiBao.ui.Home.PaymentlistActivity;
import com.evbedor.XueZhiBao.ui.Homet.HometAttendDetailActivity;
import com.evbedor.XueZhiBao.ui.Homet.HometAttendanceActivity;
import com.evbedor.XueZhiBao.ui.Homet.HometChooseClassActivity;
import com.evbedor.XueZhiBao.ui.Homet.HometHistoricalNoticeActivity;
import com.evbedor.XueZhiBao.ui.Homet.HometLeaveActivity;
import com.evbedor.XueZhiBao.ui.Homet.HometNameActivity;
import com.evbedor.XueZhiBao.ui.Homet.HometNewPayActivity;
import com.evbedor.XueZhiBao.ui.Homet.HometPayInfoActivity;
import com.evbedor.XueZhiBao.ui.Homet.HometPayinfoDetailActivity;
import com.evbedor.XueZhiBao.ui.Homet.HometReleasingNoticesActivity;
import com.evbedor.XueZhiBao.ui.Homet.HometServerPageActivity;
import com.evbedor.XueZhiBao.ui.Homet.LeavaDDetailActivity;
import com.evbedor.XueZhiBao.ui.LoginRegistered.AddInfoActivity;
import com.evbedor.XueZhiBao.ui.LoginRegistered.LastPasswordActivity;
import com.evbedor.XueZhiBao.ui.LoginRegistered.LoginActivity;
import com.evbedor.XueZhiBao.ui.LoginRegistered.RegisterActivity;
import com.evbedor.XueZhiBao.ui.LoginRegistered.SelectIdActivity;
import com.evbedor.XueZhiBao.ui.MainActivity;
import com.evbedor.XueZhiBao.ui.Mine.MineCallWeActivity;
import com.evbedor.XueZhiBao.ui.Mine.MineMyInfoActivity;
import com.evbedor.XueZhiBao.ui.Mine.MineMyInfoNameActivity;
import com.evbedor.XueZhiBao.ui.Mine.MineMyInfoPhoneActivity;
import com.evbedor.XueZhiBao.ui.Mine.MineMyInfoPwdActivity;
import com.evbedor.XueZhiBao.ui.Mine.MineMyinfoImgActivity;
import com.evbedor.XueZhiBao.ui.Mine.MineUpIdActivity;
import com.evbedor.XueZhiBao.ui.Mine.MineUpInfoActivity;

/**
 * No constructor is declared, so Java supplies a public one, but every member is static and no
 * instance is needed.
 */
public class ActivityLauncher {


    /**
     * The Intent names the target class directly, so no intent filter is involved; because no
     * FLAG_ACTIVITY_NEW_TASK is added, the Context passed in is expected to be an Activity.
     */
    public static void launchPaymentSuccess(Context context) {
        context.startActivity(new Intent(context, PaymentSuccessActivity.class));
    }


    public static void launchPaymentList(Context context) {
        context.startActivity(new Intent(context, PaymentlistActivity.class));
    }


    /**
     * A fresh Intent is built on every call, so calling twice with the default launch mode puts
     * two instances of the screen on the stack.
     */
    public static void launchRegister(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }


    public static void launchSelectId(Context context) {
        context.startActivity(new Intent(context, SelectIdActivity.class));
    }


    public static void launchAsks(Context context) {
        context.startActivity(new Intent(context, AsksActivity.class));
    }


    public static void launchAsksLvDetails(Context context) {
        context.startActivity(new Intent(context, AsksLvDetailsActivity.class));
    }


    /**
     * The int goes under the key "type", and AddInfoActivity has to read that exact key; a reader
     * using getIntExtra gets its own default back if the key is absent.
     */
    public static void launchAddInfo(Context context, int type) {
        Intent intent = new Intent(context, AddInfoActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * The putExtra calls are chained on one Intent: the DataBean goes under "dataBean" and "type"
     * is always 1, so unlike launchAddInfo the caller cannot choose the type here. A null dataBean
     * is stored as null and reaches DynamicDetailsActivity as a missing value.
     */
    public static void launchDynamicDetails(Context context, GetListNotice.DataBean dataBean) {
        context.startActivity(new Intent(context, DynamicDetailsActivity.class).putExtra("dataBean", dataBean).putExtra("type", 1));
    }

    /**
     * This follows the same pattern as launchAddInfo, with the caller's int under "type", but the
     * target is LeavaDDetailActivity.
     */
    public static void launchLeaveDetail(Context context, int type) {
        Intent intent = new Intent(context, LeavaDDetailActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * The id is passed under "idclid", which is the only key here besides "type" and "dataBean",
     * so MainActivity must read that spelling exactly.
     */
    public static void launchMain(Context context, int id) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("idclid", id);
        context.startActivity(intent);
    }

    public static void launchHometHistoricalNotice(Context context) {
        context.startActivity(new Intent(context, HometHistoricalNoticeActivity.class));
    }

    public static void launchHometLeave(Context context) {
        context.startActivity(new Intent(context, HometLeaveActivity.class));
    }

    public static void launchHometName(Context context) {
        context.startActivity(new Intent(context, HometNameActivity.class));
    }

    public static void launchHometNewPay(Context context) {
        context.startActivity(new Intent(context, HometNewPayActivity.class));
    }


    public static void launchHometPayInfo(Context context) {
        context.startActivity(new Intent(context, HometPayInfoActivity.class));
    }

    public static void launchHometPayinfoDetail(Context context) {
        context.startActivity(new Intent(context, HometPayinfoDetailActivity.class));
    }

    public static void launchHometReleasingNotices(Context context) {
        context.startActivity(new Intent(context, HometReleasingNoticesActivity.class));
    }

    public static void launchHometServerPage(Context context) {
        context.startActivity(new Intent(context, HometServerPageActivity.class));
    }

    public static void launchLastPassword(Context context) {
        context.startActivity(new Intent(context, LastPasswordActivity.class));
    }

    public static void launchLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public static void launchMineCallWe(Context context) {
        context.startActivity(new Intent(context, MineCallWeActivity.class));
    }


    public static void launchMineMyInfo(Context context) {
        context.startActivity(new Intent(context, MineMyInfoActivity.class));
    }

    public static void launchMineMyInfoName(Context context) {
        context.startActivity(new Intent(context, MineMyInfoNameActivity.class));
    }

    public static void launchMineMyInfoPhone(Context context) {
        context.startActivity(new Intent(context, MineMyInfoPhoneActivity.class));
    }

    public static void launchMineMyInfoPwd(Context context) {
        context.startActivity(new Intent(context, MineMyInfoPwdActivity.class));
    }

    public static void launchMineMyinfoImg(Context context) {
        context.startActivity(new Intent(context, MineMyinfoImgActivity.class));
    }

    public static void launchMineUpId(Context context) {
        context.startActivity(new Intent(context, MineUpIdActivity.class));
    }

    public static void launchMineUpInfo(Context context) {
        context.startActivity(new Intent(context, MineUpInfoActivity.class));
    }

    public static void launchPayment(Context context) {
        context.startActivity(new Intent(context, PaymentActivity.class));
    }

    public static void launchPaymentDetails(Context context) {
        context.startActivity(new Intent(context, PaymentDetailsActivity.class));
    }

    public static void launchPaymentFalse(Context context) {
        context.startActivity(new Intent(context, PaymentFalseActivity.class));
    }

    public static void launchPaymentRecord(Context context) {
        context.startActivity(new Intent(context, PaymentRecordActivity.class));
    }


    /**
     * Callers that pass different type values open the same HometChooseClassActivity; the value
     * under "type" is the only thing that differs between those launches.
     */
    public static void launchHometChooseClass(Context context, int type) {
        Intent intent = new Intent(context, HometChooseClassActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * This opens AsksLvDetailsActivity with no extras, the same Intent that launchAsksLvDetails
     * builds.
     */
    public static void launchAsksLvDetail(Context context) {
        context.startActivity(new Intent(context, AsksLvDetailsActivity.class));
    }

    public static void launchHometAttendDetail(Context context) {
        context.startActivity(new Intent(context, HometAttendDetailActivity.class));
    }

    /**
     * Like the other launchers without extras, this passes no data, so anything
     * HometAttendanceActivity shows has to come from somewhere other than this Intent.
     */
    public static void launchHometAttendance(Context context) {
        context.startActivity(new Intent(context, HometAttendanceActivity.class));
    }
}
