/*
 * loadData requests the current page from IntrestBuyNet.get_list with pageSize 20, and
 * PaymentlistCallback appends the rows to dataList and advances page. PaymentlistRefreshHandler
 * handles the refresh message by resetting page and dataList before loading again. Tapping a row
 * opens PaymentActivity with request code 100, and a returned result code 100 marks that row paid.
 */
package com.evbedor.XueZhiBao.ui.Home;

import android.content.Intent;
import android.os.Handler;
import android.support.annotation.Nullable;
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

import app.adapter.PaymentListAdapter;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.base.BaseActivity;
import com.evbedor.XueZhiBao.bean.GetListP;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of payments with pull-to-refresh and load-more on scroll.
 */
public class PaymentlistActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener,
        AbsListView.OnScrollListener {
    /**
     * Posted by onRefresh; PaymentlistRefreshHandler acts on no other message.
     */
    final static int REFRESH_WHAT = 0x0110;
    /**
     * hasMore gates load-more: onScrollStateChanged sets it false before loading and the callback
     * or refresh handler sets it true again, so scrolling cannot start a second request while one
     * is pending.
     */
    Boolean hasMore = true;
    /**
     * 1-based; the callback increments it after merging a non-empty page and the refresh handler
     * sets it back to 1.
     */
    int page = 1;
    int pageSize = 20;
    /**
     * Holds every row loaded so far and is the same list the adapter shows, so onActivityResult
     * can index it by the clicked position.
     */
    List<GetListP.DataBean> dataList = new ArrayList<GetListP.DataBean>();
    /**
     * Replaced by the callback on each response, so it holds only that response's rows.
     */
    List<GetListP.DataBean> loadedItems;
    RelativeLayout emptyView;
    PaymentListAdapter adapter;
    /**
     * The implicit no-argument Handler constructor binds it to the looper of the thread that
     * builds the activity.
     */
    private Handler mHandler = new PaymentlistRefreshHandler(this);
    SwipeRefreshLayout refreshLayout;
    /**
     * Load-more row: the callback adds it after a first page of more than 19 rows and removes it
     * when a later page comes back empty.
     */
    LinearLayout footerView;
    ListView listView;

    @Override
    protected void initData() {
        loadData();
    }

    /**
     * Notifying first makes the adapter redraw changes to dataList, such as a refresh clearing it,
     * before the request goes out; only page 1 shows the loading dialog, so load-more runs without
     * it.
     */
    final void loadData() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (page == 1) {
            showLoading();
        }
        // The reply goes to PaymentlistCallback, which reads page and pageSize from this activity
        // when merging.
        IntrestBuyNet.get_list(userInfo.getToken(), null,page,pageSize, new PaymentlistCallback(this));
    }

    @Override
    protected void initView() {
        ImageView backImg = findClickView(R.id.iv_back);
        TextView titleText = findView(R.id.tv_normal);
        titleText.setText("缴费列表");

        footerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.widget_loadmore, null);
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
    public void onHDClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Result 100 from PaymentActivity sets status 1 (paid) on the row at the returned position.
        // "poistion" must match the key used in onItemClick, and data must be non-null here.
        if (resultCode==100){
            dataList.get(data.getIntExtra("poistion",0)).setStatus(1);
            adapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paymentlist;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is sent along so the returned result can update the same row in dataList.
        GetListP.DataBean value = (GetListP.DataBean) parent.getAdapter().getItem(position);
        startActivityForResult(new Intent(this, PaymentActivity.class).putExtra("dataBean", value).putExtra("poistion", position), 100);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

    @Override
    public void onRefresh() {
        // Refresh goes through mHandler, so the reset and reload run as a later message instead of
        // inside the listener call.
        mHandler.sendEmptyMessage(REFRESH_WHAT);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Loads the next page only when scrolling stops with the last item visible. getCount
        // includes the footer: 20 rows plus the footer count 21, so the footer at index 20 must be
        // visible.
        if (hasMore && scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
            hasMore = false;
            loadData();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
