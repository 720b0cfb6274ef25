/*
 * Leave-history list fragment that pages through the user's leave records with get_list_level. It
 * loads the first page on start and requests again when the list is scrolled to its last row.
 * Pull-to-refresh is handed to AsksRefreshHandler as a message, and results arrive in
 * AsksListCallback. Tapping a row opens AsksLvDetailsActivity for that record.
 */
package com.evbedor.XueZhiBao.ui.Home;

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

import app.adapter.AsksAdapter;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.base.BaseFragment;
import com.evbedor.XueZhiBao.bean.GetListLevel;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

import java.util.ArrayList;
import java.util.List;

public class AsksLvActivity extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener, AbsListView.OnScrollListener {
    SwipeRefreshLayout refreshLayout;
    LinearLayout loadMoreView;
    RelativeLayout emptyView;
    ListView listView;
    List<GetListLevel.DataBean> levelList;
    AsksAdapter adapter;
    /**
     * Gate for scroll-triggered loading; it is cleared before each such request, so repeated idle
     * events at the bottom don't start another one.
     */
    Boolean hasMore = true;
    /**
     * pageIndex starts at 1 and is the page loadData sends; each request asks for 20 rows.
     */
    int pageIndex = 1, pageSize = 20;
    static final int REFRESH_MSG = 0x0110;
    /**
     * Pull-to-refresh only posts REFRESH_MSG here; the refresh work itself is done by
     * AsksRefreshHandler.
     */
    private Handler handler = new AsksRefreshHandler(this);
    List<GetListLevel.DataBean> dataList = new ArrayList<>();

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (hasMore)
            if (scrollState == SCROLL_STATE_IDLE)
                if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                    hasMore = false;
                    loadData();
                }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    public static AsksLvActivity newInstance(){
        return new AsksLvActivity();
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_asks_lv;
    }

    @Override
    protected void initView() {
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

    @Override
    public void onRefresh() {
        handler.sendEmptyMessage(REFRESH_MSG);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GetListLevel.DataBean dataBean = (GetListLevel.DataBean) parent.getAdapter().getItem(position);
        // Passes the tapped record and its row position, with request code 100, to the detail
        // screen.
        startActivityForResult(new Intent(getActivity(),AsksLvDetailsActivity.class).putExtra("dataBean",dataBean).putExtra("position",position),100);
    }

    final void loadData() {
        // The list is refreshed before the request, and the loading indicator is shown only for
        // page 1, so later pages load without it.
        if (adapter != null) adapter.notifyDataSetChanged();
        if (pageIndex == 1) showLoading();
        IntrestBuyNet.get_list_level(userInfo.getToken(),pageIndex,pageSize,new AsksListCallback(AsksLvActivity.this));
    }

}
