/*
 * Shows a paged list of leave requests fetched with the filter argument "1,2". loadData asks
 * IntrestBuyNet.get_list_class for one page and passes the reply to a LeaveYCallback holding this
 * fragment. Pulling to refresh only posts REFRESH_WHAT to a LeaveYHandler, and an idle scroll onto
 * the last row starts the next request while hasMore is set. Tapping a row opens
 * LeavaDDetailActivity with type 2. A returned result of 100 or 200 drops that row from dataList
 * by its position.
 */
package com.evbedor.XueZhiBao.ui.Homet;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import app.adapter.LeaveAdapter;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.base.BaseFragment;
import com.evbedor.XueZhiBao.bean.GetLevelClass;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

import java.util.ArrayList;
import java.util.List;

public class HometLeaveYActivity extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, AbsListView.OnScrollListener {


    /**
     * Message code the refresh gesture posts to mHandler; LeaveYHandler decides what it triggers.
     */
    static final int REFRESH_WHAT = 0x110;

    public static HometLeaveYActivity newInstance() {
        return new HometLeaveYActivity();
    }

    SwipeRefreshLayout refreshLayout;
    ListView listView;
    LinearLayout loadMoreView;

    List<GetLevelClass.DataBean> tempList;
    /**
     * Cleared before each scroll-triggered load so a second idle scroll at the bottom cannot start
     * another one; no code in this class sets it back to true.
     */
    Boolean hasMore = true;
    //初始条目标记
    int page = 1;
    /**
     * page is read, never changed, inside this class, and page 1 is the only one that shows the
     * loading view.
     */
    int pageSize = 10;
    LeaveAdapter adapter;//适配器
    /**
     * Backs the list; rows are removed from it by the index the detail screen returns, so that
     * index must match this list's order.
     */
    List<GetLevelClass.DataBean> dataList = new ArrayList<>();
    RelativeLayout noDataView;//没有数据布局


    @Override
    protected void initData() {
        loadData();//加载数据
    }

    @Override
    protected void initView() {
        loadMoreView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.widget_loadmore, null);

        refreshLayout = findView(R.id.srl_index_datas);
        refreshLayout.setColorSchemeResources(R.color.black, R.color.black, R.color.black, R.color.black);
        refreshLayout.setSize(SwipeRefreshLayout.LARGE);
        // Spinner scales while appearing and settles 100 pixels from the top.
        refreshLayout.setProgressViewEndTarget(true, 100);
        refreshLayout.setOnRefreshListener(this);

        noDataView = findView(R.id.tv_nodata);
        listView = findView(R.id.servicemanageslistview);
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);
    }


    public void onViewClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homet_leave_y;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent mData) {
        switch (resultCode) {
            case 100:
                // The row at the "position" extra is removed, with 0 used if the extra is missing;
                // result codes other than 100 and 200 change nothing.
                dataList.remove(dataList.get(mData.getIntExtra("position", 0)));
                adapter.notifyDataSetChanged();
                break;
            case 200:
                dataList.remove(dataList.get(mData.getIntExtra("position", 0)));
                adapter.notifyDataSetChanged();
                break;
        }
        // Passed on after the local list has been updated.
        super.onActivityResult(requestCode, resultCode, mData);
    }

    private Handler mHandler = new LeaveYHandler(this);

    /**
     * 获取数据
     */
    final void loadData() {
        // Refreshes the visible rows from dataList first; the loading view is shown for the first
        // page only.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (page == 1) {
            showLoading();
        }
        //请假接口
        IntrestBuyNet.get_list_class(userInfo.getToken(), "1,2", page, pageSize, new LeaveYCallback(this));
    }

    @Override
    public void onRefresh() {
        //刷新数据
        mHandler.sendEmptyMessage(REFRESH_WHAT);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {//滑动到底部就加载
        // Example: with 20 rows loaded, getCount() is 20 and the next page is requested when
        // scrolling stops with position 19 as the last visible row.
        if (hasMore && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
            hasMore = false;// 防止重复加载
            loadData();//加载数据
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {//请假详情
        // The tapped row and its position both go to the detail screen; the position is what
        // onActivityResult later uses to remove it.
        GetLevelClass.DataBean dataBean = (GetLevelClass.DataBean) parent.getAdapter().getItem(position);
        // type 2 with request code 100 distinguishes this list from the one sending type 1; the
        // result handling keys only on the result code.
        startActivityForResult(new Intent(getActivity(), LeavaDDetailActivity.class).
                putExtra("dataBean", dataBean).putExtra("position", position).putExtra("type", 2), 100);

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        return false;
    }

}
