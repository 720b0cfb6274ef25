/*
 * Shows the class's notices as a fragment list with pull-to-refresh and paging on scroll. loadData
 * sends each request using pageIndex and pageSize, and passes the reply to DynamicNoticeCallback.
 * Becoming visible again resets paging and reloads page 1, and a pull gesture goes through
 * DynamicRefreshHandler. Tapping a row opens its details screen for a result.
 */
package com.evbedor.XueZhiBao.ui;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.NoticeAdapter;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.base.BaseFragment;
import com.evbedor.XueZhiBao.bean.GetListNotice;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;
import com.evbedor.XueZhiBao.ui.Dynamic.DynamicDetailsActivity;
import com.evbedor.XueZhiBao.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态页面
 */

public class DynamicActivity extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
    AbsListView.OnScrollListener {

  /**
   * Message code posted to the handler when the user pulls to refresh.
   */
  static final int REFRESH_CODE = 0x110;

  SwipeRefreshLayout refreshLayout;

  LinearLayout loadMoreView;

  RelativeLayout emptyView;

  /**
   * Gate for scroll paging. It is cleared when a load-more request starts and set back to true
   * when the fragment is shown again.
   */
  Boolean canLoadMore = true;

  /**
   * 1-based page number sent with each request; page 1 also shows the loading indicator.
   */
  int pageIndex = 1;

  int pageSize = 10;

  ListView listView;

  NoticeAdapter adapter;

  List<GetListNotice.DataBean> dataList;

  List<GetListNotice.DataBean> notices = new ArrayList<>();

  public static DynamicActivity newInstance() {
    return new DynamicActivity();
  }

  @Override protected int getLayoutId() {
    StatusBarUtil.setDrawable(getActivity(), getResources().getDrawable(R.drawable.bg_border_withe));
    return R.layout.activity_dynamic;
  }

  @Override protected void initData() {
    Log.w("liming", userInfo.getClassid() + "");
    loadData();
  }

  @Override protected void initView() {
    findClickView(R.id.iv_back).setVisibility(View.INVISIBLE);
    ((TextView) findView(R.id.tv_normal)).setText("动态");
    // Inflated without a parent so it can be attached to the list as a footer; onHiddenChanged
    // removes it.
    loadMoreView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.widget_loadmore, null);
    refreshLayout = findView(R.id.srl_index_datas);
    refreshLayout.setColorSchemeResources(R.color.black, R.color.black, R.color.black, R.color.black);
    refreshLayout.setSize(SwipeRefreshLayout.LARGE);
    refreshLayout.setProgressViewEndTarget(true, 100);
    refreshLayout.setOnRefreshListener(this);
    emptyView = findView(R.id.tv_nodata);
    listView = findView(R.id.servicemanageslistview);
    listView.setOnItemClickListener(this);
    listView.setOnScrollListener(this);
  }

  /**
   * 获取列表信息
   */
  final void loadData() {
    if (adapter != null)
      adapter.notifyDataSetChanged();
    // Only the first page shows the loading indicator; later pages load behind the list.
    if (pageIndex == 1)
      showLoading();
    // Without a class id there is nothing to fetch, so the list is swapped for the empty view and
    // any loading indicator is dismissed.
    if (userInfo.getClassid() != null) {
      // Notice type "1" and an empty istoday filter are sent with the current pageIndex and
      // pageSize, and the callback is given this fragment.
      IntrestBuyNet.get_list_notice(userInfo.getToken(), userInfo.getClassid(), "1", "", pageIndex, pageSize, new DynamicNoticeCallback(this));
    } else {
      listView.setVisibility(View.GONE);
      emptyView.setVisibility(View.VISIBLE);
      hideLoading();
    }
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
    }
    super.onClick(v);
  }

  @Override public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // 设置状态栏背景并重新加载第一页
    if (!hidden) {
      StatusBarUtil.setDrawable(getActivity(), getResources().getDrawable(R.drawable.bg_border_withe));
      canLoadMore = true;
      // Resetting the footer, page and list before loadData makes the reload start from page 1,
      // e.g. after paging to 3 the next request is page 1.
      listView.removeFooterView(loadMoreView);
      pageIndex = 1;
      notices.clear();
      loadData();
    }
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    GetListNotice.DataBean item = (GetListNotice.DataBean) parent.getAdapter().getItem(position);
    // Request code 100 identifies the reply from the details screen; type 2 and the row position
    // travel as extras with the notice.
    startActivityForResult(new Intent(getActivity(), DynamicDetailsActivity.class)
        .putExtra("dataBean", item).putExtra("position", position).putExtra("type", 2), 100);
  }

  @Override public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
    return false;
  }

  private Handler handler = new DynamicRefreshHandler(this);

  @Override public void onRefresh() {
    handler.sendEmptyMessage(REFRESH_CODE);
  }

  @Override public void onScrollStateChanged(AbsListView view, int scrollState) {
    // Loading more fires only when scrolling stops with the last row visible. canLoadMore is cleared
    // first, so later idle events send no duplicate request until it is set back to true.
    if (canLoadMore && scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) { // load more
      canLoadMore = false;
      loadData();
    }
  }

  @Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
  }
}
