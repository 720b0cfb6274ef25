/*
 * Fragment behind MainActivity's ll_home_t tab that shows shortcut tiles, a class selector and a
 * notice list for the class id kept in userInfo. initView binds and sizes the views, and initData
 * starts the class list request. Each time the fragment is shown again, onHiddenChanged refreshes
 * the class list, the notices and the greeting. Network results arrive in HometClassListCallback,
 * HometClassLoadCallback and HometNoticeCallback, each given this fragment. Tiles open other
 * screens only once a class id is stored, and a result of 100 reloads the notices.
 */
package com.evbedor.XueZhiBao.ui;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.NoticeAdapter;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.base.ActivityLauncher;
import com.evbedor.XueZhiBao.base.BaseFragment;
import com.evbedor.XueZhiBao.bean.Bean;
import com.evbedor.XueZhiBao.bean.ClassList;
import com.evbedor.XueZhiBao.bean.GetListNotice;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;
import com.evbedor.XueZhiBao.ui.Homet.HometReleasingNoticesActivity;
import com.evbedor.XueZhiBao.utils.MyListView;
import com.evbedor.XueZhiBao.utils.RankingClassifyPopup;
import com.evbedor.XueZhiBao.utils.ScreenAdapter;
import com.evbedor.XueZhiBao.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 老师的首页
 */

@SuppressWarnings("deprecation")
public class HometActivity extends  BaseFragment implements
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    /**
     * Layouts and images below are bound in initView; the fields named unboundLayoutO to
     * unboundLayoutR are never assigned in this class.
     */
    private RelativeLayout nameLayout, attendanceLayout, leaveApprovalLayout, payInfoLayout, historyLayout,unboundLayoutO
            ;
               private RelativeLayout releasingNoticesLayout, activeServerLayout, newPaymentLayout, unboundLayoutP, unboundLayoutQ, unboundLayoutR;
    private ImageView attendanceImage, leaveApprovalImage, payInfoImage, nameImage;
    private RelativeLayout homeLayout;
    NoticeAdapter adapter;
    MyListView listView;
    private RankingClassifyPopup classSelectPopup;

    TextView classSelectText;


    TextView noDataText, nameText;
    private RankingClassifyPopup.ClassifyListener classSelectCallback;
    /**
     * Static, so one list is shared by every instance and outlives any single fragment.
     */
    public static ArrayList<Bean> beans = new ArrayList<Bean>();

    /**
     * classNameList, not classNames, is the list handed to the class popup in onClick.
     */
    public List<String> classNames = new ArrayList<String>();
    List<ClassList.DataBean> classList = new ArrayList<ClassList.DataBean>();
    List<String> classNameList = new ArrayList<String>();
    List<GetListNotice.DataBean> noticeList = new ArrayList<GetListNotice.DataBean>();

    /**
     * 此方法用于返回HometActivity的实例
     *
     * @return HometActivity的实例
     */
    public static HometActivity newInstance() {
        return new HometActivity();
    }

    /**
     * Sends the same request as loadClassList but with HometClassListCallback. It runs each time
     * the fragment is shown again, while loadClassList runs from initData.
     */
    private void refreshClassList() {
        IntrestBuyNet.class_list(userInfo.getToken(), null, new HometClassListCallback(this));
    }

    //班级
    private void loadClassList() {
        IntrestBuyNet.class_list(userInfo.getToken(), null, new HometClassLoadCallback(this));
    }

    //列表数据
    final void loadNotices() {

        // Without a stored class id no request is sent, and the no-data text replaces the list.
        if (userInfo.getClassid() != null) {
            // The trailing arguments are constants, so every call sends the same request for the
            // current class, and the response goes to HometNoticeCallback.
            IntrestBuyNet.get_list_notice(userInfo.getToken(), userInfo.getClassid(),"3", "", 1, 5, new HometNoticeCallback(this));
        } else {
            noDataText.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked, not the request code, so a 100 result from any screen
        // started by this fragment reloads the notices.
        if (resultCode == 100) {
            loadNotices();

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initClassSelectCallback() {


        // A new listener is created on each class-selector tap, just before the popup is built
        // with it.
        classSelectCallback = new HometClassPickListener(this);

    }

    @Override
    protected void initView() {
        // The ids bound with findClickView are exactly the ones onClick switches on.
        nameLayout = findClickView(R.id.re_img_homet_name);
        attendanceLayout = findClickView(R.id.re_img_homet_attendance);
        leaveApprovalLayout = findClickView(R.id.re_img_homet_leave_approval);
        payInfoLayout = findClickView(R.id.re_img_homt_pay_info);
        historyLayout = findClickView(R.id.re_history);
        classSelectText = findClickView(R.id.tv_s_class);
        releasingNoticesLayout = findClickView(R.id.re_releasing_notices);
        activeServerLayout = findClickView(R.id.re_active_server_page);
        newPaymentLayout = findClickView(R.id.re_new_payment);
        listView = findView(R.id.list_mine_honme);
        listView.setOnItemClickListener(this);
        homeLayout = findView(R.id.img_home);
        nameImage = findView(R.id.img_name);
        noDataText = findView(R.id.tv_no_data);
        attendanceImage = findView(R.id.img_homet_attendance);
        leaveApprovalImage = findView(R.id.img_homet_leave_approval);
        payInfoImage = findView(R.id.img_homt_pay_info);
        nameText = findView(R.id.tv_name);
        // The header and the four tile icons are resized through the ScreenAdapter singleton with
        // fixed numbers.
        ScreenAdapter.getInstance().adaptView(homeLayout,
                360, 162,
                8, 4, 7, 3);
        ScreenAdapter.getInstance().adaptView(nameImage,
                28, 30,
                0, 0, 0, 0);
        ScreenAdapter.getInstance().adaptView(attendanceImage,
                28, 30,
                0, 0, 0, 0);
        ScreenAdapter.getInstance().adaptView(leaveApprovalImage,
                28, 30,
                0, 0, 0, 0);
        ScreenAdapter.getInstance().adaptView(payInfoImage,
                28, 30,
                0, 0, 0, 0);
    }

    @Override
    protected int getLayoutId() {
        // Colors the status bar as a side effect of supplying the layout id.
        StatusBarUtil.setColor(getActivity(),getResources().getColor(R.color.background),0);
        return R.layout.activity_home_t;
    }

    @Override
    protected void initData() {
        // With no class chosen, the selector shows a prompt. The class list request starts every
        // time initData runs, including when MainActivity calls it on a tab selection.
        if (userInfo.getClassid() == null) {
            classSelectText.setText("选择班级");
        }
        loadClassList();


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

        // A row opens that notice's details screen.
        ActivityLauncher.launchDynamicDetails(getActivity(), (GetListNotice.DataBean) parent.getAdapter().getItem(position));
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

        // Returning false leaves the long press unconsumed.
        return false;
    }

    @Override
    public void onClick(View v) {
        // Every tile except the class selector needs a stored class id. Without one, a toast asks
        // for a class and the method returns before super.onClick runs.
        switch (v.getId()) {
            case R.id.re_active_server_page:
                if (userInfo.getClassid() == null) {
                    showToast("请选择班级");
                    return;
                }else{
                    ActivityLauncher.launchHometServerPage(getActivity());
                }
                break;
            case R.id.re_new_payment:
                if (userInfo.getClassid() == null) {
                    showToast("请选择班级");
                    return;
                }else{
                    ActivityLauncher.launchHometNewPay(getActivity());
                }
                break;
            case R.id.re_history:
                if (userInfo.getClassid() == null) {
                    showToast("请选择班级");
                    return;
                }else{
                    ActivityLauncher.launchHometHistoricalNotice(getActivity());
                }

                break;
            case R.id.re_releasing_notices:
                if (userInfo.getClassid() == null) {
                    showToast("请选择班级");
                    return;
                }else{
                    Intent intent = new Intent(getActivity(), HometReleasingNoticesActivity.class);
                    // Started for result so onActivityResult runs when this screen closes; a
                    // result code of 100 then reloads the notices.
                    startActivityForResult(intent, 100);
                }

                break;
            case R.id.re_img_homet_name:
                if (userInfo.getClassid() == null) {
                    showToast("请选择班级");
                    return;
                }else{
                    ActivityLauncher.launchHometName(getActivity());
                }
                break;
            case R.id.re_img_homet_attendance:
                if (userInfo.getClassid() == null) {
                    showToast("请选择班级");
                    return;
                }else{
                    ActivityLauncher.launchHometAttendance(getActivity());
                }
                break;
            case R.id.re_img_homet_leave_approval:
                if (userInfo.getClassid() == null) {
                    showToast("请选择班级");
                    return;
                }else{
                    ActivityLauncher.launchHometLeave(getActivity());
                }
                break;
            case R.id.re_img_homt_pay_info:
                if (userInfo.getClassid() == null) {
                    showToast("请选择班级");
                    return;
                }else{
                    ActivityLauncher.launchHometPayInfo(getActivity());
                }
                break;
            //班级事件
            case R.id.tv_s_class:

                initClassSelectCallback();
                // A fresh popup is built on every tap over classNameList as it is at that moment;
                // the old reference is dropped first.
                classSelectPopup = null;
                classSelectPopup = new RankingClassifyPopup(getActivity(), classNameList, 40, classSelectCallback, classSelectText, 1, Gravity.TOP);

                break;
        }
        super.onClick(v);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs each time the fragment becomes visible again. The status bar, class list and
        // notices are refreshed, and the greeting falls back to a bare HELLO! when no nickname is
        // stored.
        if (!hidden) {
            StatusBarUtil.setDrawable(getActivity(), getResources().getDrawable(R.drawable.bg_border_home));
            refreshClassList();
            loadNotices();
            if (userInfo.getClassid() == null) {
                classSelectText.setText("选择班级");
            }
            if (userInfo.getUser_nickname() != null) {
                nameText.setText("HELLO!\n" + userInfo.getUser_nickname());
            } else {
                nameText.setText("HELLO!\n");
            }
        }
    }

}
