/*
 * Shows a paged list of leave requests fetched with the filter argument "3". loadData asks
 * IntrestBuyNet.get_list_class for one page and hands the reply to a LeaveDCallback built around
 * this fragment. A pull to refresh only posts REFRESH_WHAT to a LeaveDHandler. An idle scroll onto
 * the last row starts the next request while hasMore is set. Tapping a row opens
 * LeavaDDetailActivity, and a result code of 100 or 200 removes that row by the position the
 * detail screen sends back.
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

public class HometLeaveDActivity extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, AbsListView.OnScrollListener {


    /**
     * Message code the pull-to-refresh gesture sends to handler; what is done with it is decided
     * by LeaveDHandler.
     */
    static final int REFRESH_WHAT = 0x110;

    public static HometLeaveDActivity newInstance() {
        return new HometLeaveDActivity();
    }

    SwipeRefreshLayout refreshLayout;
    ListView listView;
    LinearLayout loadMoreView;
    List<GetLevelClass.DataBean> tempList;
    /**
     * Gate for the scroll-triggered load: it is cleared just before each such request and is not
     * set back to true anywhere in this class.
     */
    Boolean hasMore = true;
    //初始条目标记
    int page = 1;
    /**
     * page is read, not changed, in this class, and only page 1 shows the loading view in
     * loadData; both values go to the request unchanged.
     */
    int pageSize = 10;
    LeaveAdapter adapter;//适配器
    /**
     * Rows behind the list; onActivityResult removes from it by index, so the positions handed to
     * the detail screen must follow this list's order.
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
        // The spinner scales in and comes to rest 100 pixels below the top of the layout.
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
        return R.layout.activity_homet_leave_d;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent mData) {
        switch (resultCode) {
            case 100:
                // The removed row is the one at the returned "position" extra, or at 0 if the
                // extra is absent; any other result code, such as a plain back press, leaves the
                // list as it is.
                dataList.remove(dataList.get(mData.getIntExtra("position", 0)));
                adapter.notifyDataSetChanged();
                break;
            case 200:
                dataList.remove(dataList.get(mData.getIntExtra("position", 0)));
                adapter.notifyDataSetChanged();
                break;
        }
        // The base fragment sees every result after the list has been updated.
        super.onActivityResult(requestCode, resultCode, mData);
    }

    private Handler handler = new LeaveDHandler(this);

    /**
     * 获取数据
     */
    final void loadData() {
        // Redraws the list from dataList before the request goes out; the full loading view
        // appears only for the first page, so later pages load behind the rows already shown.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (page == 1) {
            showLoading();
        }
        //请假接口
        IntrestBuyNet.get_list_class(userInfo.getToken(), "3", page, pageSize, new LeaveDCallback(this));
    }

    @Override
    public void onRefresh() {
        //刷新数据
        handler.sendEmptyMessage(REFRESH_WHAT);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {//滑动到底部就加载
        // Example: with 10 rows in the list, getCount() is 10, so the load fires only once
        // scrolling has stopped with position 9 visible as the last row.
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
        // The row is taken from the list's own adapter at the tapped position, and that same
        // position travels to the detail screen and is expected back in its result.
        GetLevelClass.DataBean dataBean = (GetLevelClass.DataBean) parent.getAdapter().getItem(position);
        // type 1 and request code 200 go with this list; onActivityResult looks only at the result
        // code, not at the request code.
        startActivityForResult(new Intent(getActivity(), LeavaDDetailActivity.class).
                putExtra("dataBean", dataBean).putExtra("position", position).putExtra("type", 1), 200);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        return false;
    }

}
