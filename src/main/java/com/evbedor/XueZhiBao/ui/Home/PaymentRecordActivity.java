/*
 * Payment-record list that pages through get_list with a fixed first argument of 1. It loads page
 * 1 on start and requests again when scrolled to the last row. Pull-to-refresh is posted to
 * PaymentRecordRefreshHandler, and responses go to PaymentRecordCallback, which receives this
 * activity.
 */
package com.evbedor.XueZhiBao.ui.Home;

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

import app.adapter.PaymentRecordAdapter;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.base.BaseActivity;
import com.evbedor.XueZhiBao.bean.GetListP;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

import java.util.ArrayList;
import java.util.List;

public class PaymentRecordActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener, AbsListView.OnScrollListener {
    SwipeRefreshLayout refreshLayout;
    LinearLayout loadMoreView;
    RelativeLayout emptyView;
    ListView listView;
    List<GetListP.DataBean> cachedList;
    PaymentRecordAdapter adapter;
    /**
     * Gate for scroll-triggered loads; it is cleared before each such request, so idle events at
     * the bottom don't repeat it.
     */
    Boolean hasMore = true;
    /**
     * pageIndex starts at 1 and is sent as-is by loadData, with 20 rows per page.
     */
    int pageIndex = 1, pageSize = 20;
    /**
     * Message what-code posted on pull-to-refresh; it has the same value as in AsksLvActivity.
     */
    static final int REFRESH_MSG = 0x0110;
    /**
     * Created with this activity, so refresh messages are handled by PaymentRecordRefreshHandler.
     */
    private Handler mHandler = new PaymentRecordRefreshHandler(this);
    List<GetListP.DataBean> recordList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_record;
    }

    @Override
    public void onHDClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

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

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void initView() {
        ImageView backButton = findClickView(R.id.iv_back);
        TextView titleText = findView(R.id.tv_normal);
        titleText.setText("缴费记录");
        // Inflated with no parent, so it is not attached to any view here.
        loadMoreView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.widget_loadmore, null);
        // This screen uses findViewById where AsksLvActivity uses findView for the same ids.
        refreshLayout = findViewById(R.id.srl_index_datas);
        refreshLayout.setColorSchemeResources(R.color.black, R.color.black, R.color.black, R.color.black);
        refreshLayout.setSize(SwipeRefreshLayout.LARGE);
        refreshLayout.setProgressViewEndTarget(true, 100);
        refreshLayout.setOnRefreshListener(this);
        emptyView = findViewById(R.id.tv_nodata);
        listView = findViewById(R.id.servicemanageslistview);
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);
    }

    @Override
    public void onRefresh() {
        mHandler.sendEmptyMessage(REFRESH_MSG);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

    final void loadData() {
        // The list is refreshed first, and the loading indicator appears only for page 1.
        if (adapter != null) adapter.notifyDataSetChanged();
        if (pageIndex == 1) showLoading();
        // The second argument is always 1; pageIndex and pageSize follow it.
        IntrestBuyNet.get_list(userInfo.getToken(),1,pageIndex,pageSize,new PaymentRecordCallback(PaymentRecordActivity.this));
    }

}
