/*
 * Runs the home tab: a greeting with the user's nickname, shortcut tiles for notices, leave
 * requests and payments, and a short list of notices. Setup requests the user's profile through
 * HomeUserInfoCallback, and loadNotices asks for the first five notices of type "3" through
 * HomeNoticeCallback. Tiles open their screens only when userInfo has a class id. Becoming visible
 * again refreshes the status bar, the profile request and the greeting.
 */
package com.evbedor.XueZhiBao.ui;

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
import com.evbedor.XueZhiBao.bean.GetListNotice;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;
import com.evbedor.XueZhiBao.utils.MyListView;
import com.evbedor.XueZhiBao.utils.ScreenAdapter;
import com.evbedor.XueZhiBao.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面
 */
public class HomeActivity extends BaseFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener{

  /**
   * Static, so one list is shared by every instance and outlives each fragment.
   */
  public static ArrayList<Bean> beans = new ArrayList<>();
  /**
   * 我的通知
   */
  private RelativeLayout mineLayout;
  /**
   * 历史通知
   */
  private RelativeLayout historyLayout;
  /**
   * 请假申请
   */
  private RelativeLayout asksLayout;
  /**
   * 缴费信息
   */
  private RelativeLayout payLayout;
  /**
   * 缴费记录
   */
  private RelativeLayout paymentLayout;

  MyListView mineList;

  NoticeAdapter adapter;

  List<GetListNotice.DataBean> notices = new ArrayList<>();

  TextView noDataText;

  TextView nameText;

  public static HomeActivity newInstance() {
    return new HomeActivity();
  }

  @Override protected int getLayoutId() {
    StatusBarUtil.setColor(getActivity(), getResources().getColor(R.color.background), 0);
    return R.layout.activity_home;
  }

  @Override protected void initData() {
    loadMyInfo();
  }

  /**
   * Always asks for page 1 with 5 rows, so the home list never pages.
   */
  final void loadNotices() {
    if (userInfo.getClassid() != null) {
      IntrestBuyNet.get_list_notice(userInfo.getToken(), userInfo.getClassid(), "3", "", 1, 5, new HomeNoticeCallback(this));
    } else {
      noDataText.setVisibility(View.VISIBLE);
      mineList.setVisibility(View.GONE);
    }
  }

  private void loadMyInfo() {
    IntrestBuyNet.my(userInfo.getToken(), new HomeUserInfoCallback(this));
  }

  @Override protected void initView() {
    mineLayout = findClickView(R.id.re_myno);
    historyLayout = findClickView(R.id.re_history);
    asksLayout = findClickView(R.id.re_asks);
    payLayout = findClickView(R.id.re_pay);
    paymentLayout = findClickView(R.id.re_payment);
    mineList = findView(R.id.list_mine_honme);
    mineList.setOnItemClickListener(this);
    homeLayout = findView(R.id.img_home);
    ivMine = findView(R.id.ic_myno);
    ivAsks = findView(R.id.ic_asks);
    ivPay = findView(R.id.ic_pay);
    ivPayment = findView(R.id.ic_payment);
    noDataText = findView(R.id.tv_no_data);
    nameText = findView(R.id.tv_name);
    // Scales the banner and the four icons by fixed design sizes; the icons share one set of
    // values so they stay alike.
    ScreenAdapter.getInstance().adaptView(homeLayout, 360, 162, 8, 4, 7, 3);
    ScreenAdapter.getInstance().adaptView(ivMine, 25, 23, 29, 0, 0, 0);
    ScreenAdapter.getInstance().adaptView(ivAsks, 25, 23, 29, 0, 0, 0);
    ScreenAdapter.getInstance().adaptView(ivPay, 25, 23, 29, 0, 0, 0);
    ScreenAdapter.getInstance().adaptView(ivPayment, 25, 23, 29, 0, 0, 0);
  }

  @Override public void onClick(View v) {
    // Any click routed here while the account has no class id only shows a toast, so no screen is
    // opened.
    if (userInfo.getClassid() != null) {
      switch (v.getId()) {
        // Both the history tile and the my-notices tile open the same historical notice screen.
        case R.id.re_history:
        case R.id.re_myno:
          ActivityLauncher.launchHometHistoricalNotice(getActivity());
          break;
        case R.id.re_asks: //请假申请
          ActivityLauncher.launchAsks(getActivity());
          break;
        case R.id.re_pay: //缴费
          ActivityLauncher.launchPaymentList(getActivity());
          break;
        case R.id.re_payment: //缴费记录
          ActivityLauncher.launchPaymentRecord(getActivity());
          break;
      }
    } else {
      showToast("当前账号没有班级");
    }
    // Runs for every click, whether or not a screen was launched.
    super.onClick(v);
  }

  @Override public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (!hidden) {
      // Re-showing uses the home border drawable, while getLayoutId sets a plain colour.
      StatusBarUtil.setDrawable(getActivity(), getResources().getDrawable(R.drawable.bg_border_home));
      loadMyInfo();
      // The greeting uses whatever nickname userInfo holds at this moment; with none it shows just
      // the HELLO line.
      if (userInfo.getUser_nickname() != null) {
        nameText.setText("HELLO!\n" + userInfo.getUser_nickname());
      } else {
        nameText.setText("HELLO!\n");
      }
    }
  }

  /**
   * A row opens that notice's details screen.
   */
  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    ActivityLauncher.launchDynamicDetails(getActivity(), (GetListNotice.DataBean) parent.getAdapter().getItem(position));
  }

  @Override public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
    return false;
  }

  /**
   * 首页
   */
  private RelativeLayout homeLayout;
  /**
   * 我的通知Icon
   */
  private ImageView ivMine;
  /**
   * 请假Icon
   */
  private ImageView ivAsks;
  /**
   * 支付Icon
   */
  private ImageView ivPay;
  /**
   * 缴费icon
   */
  private ImageView ivPayment;

  /**
   * Adds nothing to BaseFragment; reloading on return happens in onHiddenChanged instead.
   */
  @Override public void onResume() {
    super.onResume();
  }
}
