/*
 * Lists the payment items of the user's class, page by page. loadData calls
 * IntrestBuyNet.get_list_byteacher with the class id, page and pageSize and passes the reply to a
 * PayInfoCallback holding this activity. Pull to refresh posts REFRESH_WHAT to a PayInfoHandler,
 * and an idle scroll onto the last row starts the next request while hasMore is set. Tapping a row
 * opens HometPayinfoDetailActivity with the row and its position under request code 101.
 */
package com.evbedor.XueZhiBao.ui.Homet;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.TeacherPayInfoAdapter;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.base.BaseActivity;
import com.evbedor.XueZhiBao.bean.GetListByteacher;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

import java.util.ArrayList;
import java.util.List;

/**
 * 缴费信息
 */

public class HometPayInfoActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, AbsListView.OnScrollListener {


    /**
     * Code of the refresh message sent to mHandler; PayInfoHandler decides the work.
     */
    static final int REFRESH_WHAT = 0x110;
    SwipeRefreshLayout refreshLayout;
    LinearLayout loadMoreView;
    RelativeLayout noDataView;
    ListView listView;
    List<GetListByteacher.DataBean> tempList;
    /**
     * Cleared before each scroll-triggered load so repeated idle scrolls at the bottom start only
     * one request; this class does not set it back.
     */
    Boolean hasMore = true;
    //初始条目标记
    int page = 1;
    /**
     * page is only read here, and page 1 alone shows the loading view in loadData.
     */
    int pageSize = 10;
    TeacherPayInfoAdapter adapter;//适配器
    List<GetListByteacher.DataBean> dataList = new ArrayList<>();


    @Override
    protected void initData() {
        showLoading();
        loadData();//加载数据
    }

    @Override
    protected void initView() {
        ImageView back = findClickView(R.id.iv_back);
        ((TextView) findView(R.id.tv_normal)).setText("缴费信息");
        loadMoreView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.widget_loadmore, null);
        refreshLayout = findView(R.id.srl_index_datas);
        // White spinner arrows; the layout decides the circle behind them.
        refreshLayout.setColorSchemeResources(R.color.white, R.color.white, R.color.white, R.color.white);
        refreshLayout.setSize(SwipeRefreshLayout.LARGE);
        refreshLayout.setProgressViewEndTarget(true, 100);
        refreshLayout.setOnRefreshListener(this);
        noDataView = findView(R.id.re_nodata);
        listView = findView(R.id.list_mine_honme);
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homet_pay_info;
    }


    private Handler mHandler = new PayInfoHandler(this);

    /**
     * 获取数据
     */
    final void loadData() {
        // Redraws the current rows before the request; later pages load without the full loading
        // view.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (page == 1) {
            showLoading();
        }
        //缴费列表
        IntrestBuyNet.get_list_byteacher(userInfo.getToken(), userInfo.getClassid(), page, pageSize, new PayInfoCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
        // super runs after the switch, so the base class still gets the back tap after finish()
        // has been asked for.
        super.onClick(v);
    }


    @Override
    public void onHDClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        //刷新数据
        mHandler.sendEmptyMessage(REFRESH_WHAT);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {//滑动到底部就加载
        // Example: 10 rows loaded means getCount() is 10, and the next page is asked for once
        // scrolling stops with position 9 as the last visible row.
        if (hasMore && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
            hasMore = false;// 防止重复加载
            loadData();//加载数据
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is read from the list's adapter at the tapped position, and both go to the
        // detail screen under request code 101.
        GetListByteacher.DataBean dataBean = (GetListByteacher.DataBean) parent.getAdapter().getItem(position);
        startActivityForResult(new Intent(HometPayInfoActivity.this, HometPayinfoDetailActivity.class).putExtra("dataBean", dataBean).
                putExtra("position", position), 101);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        return false;
    }

}
