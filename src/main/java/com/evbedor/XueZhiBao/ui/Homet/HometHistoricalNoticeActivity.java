/*
 * Lists earlier notices for the user's class ten at a time and opens DynamicDetailsActivity for a
 * tapped one. loadData sends the request through IntrestBuyNet.get_list_notice with
 * HistoricalNoticeCallback handling the reply, or shows the empty view when there is no class id.
 * Pull-to-refresh sends REFRESH_MSG to HistoricalNoticeHandler, and stopping a scroll with the
 * last row visible clears canLoadMore and loads again. The callback and the handler are both built
 * with this activity, whose paging and list fields are package-visible.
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

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.base.BaseActivity;
import com.evbedor.XueZhiBao.bean.GetListNotice;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;
import com.evbedor.XueZhiBao.ui.Dynamic.DynamicDetailsActivity;

import app.adapter.NoticeAdapter;

import java.util.ArrayList;
import java.util.List;

public class HometHistoricalNoticeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, AbsListView.OnScrollListener {
    static final int REFRESH_MSG = 0x110;

    SwipeRefreshLayout refreshLayout;
    LinearLayout loadMoreView;

    RelativeLayout emptyView;
    ListView listView;
    NoticeAdapter adapter;
    /**
     * Cleared before each scroll-triggered load, so further idle events at the bottom start no
     * request while it stays false.
     */
    Boolean canLoadMore = true;
    int page = 1;
    int pageSize = 10;
    List<GetListNotice.DataBean> noticeList = new ArrayList<>();

    List<GetListNotice.DataBean> noticeItems;

    private Handler mHandler = new HistoricalNoticeHandler(this);

    @Override
    protected void initData() {
        // Unlike the attendance list, initData shows no loading dialog itself; loadData opens it
        // for page 1.
        loadData();
    }

    @Override
    protected void initView() {
        ImageView iv_back = findClickView(R.id.iv_back);
        TextView tv_title = findView(R.id.tv_normal);
        tv_title.setText("历史通知");

        loadMoreView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.widget_loadmore, null);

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


    final void loadData() {
        // adapter is never assigned in this class, so this redraw runs only once another class has
        // set it.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // Only page 1 opens the loading dialog; the no-class-id branch below closes it again right
        // away.
        if (page == 1) {
            showLoading();
        }
        // Without a class id no request is made. The list is hidden, the empty view is shown and
        // the spinner closes.
        // The "3" and "" arguments are the same for every page, and only page and pageSize (10)
        // vary.
        if (userInfo.getClassid() != null) {
            IntrestBuyNet.get_list_notice(userInfo.getToken(), userInfo.getClassid(), "3", "",
                    page, pageSize, new HistoricalNoticeCallback(this));
        } else {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            hideLoading();
        }
    }

    @Override
    public void onHDClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
        // super.onClick runs after the switch for every click, including after finish() on back.
        super.onClick(view);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is read from the adapter by position. The extras are the bean, its position and
        // type 1, and request code 100 tags the result.
        GetListNotice.DataBean dataBean = (GetListNotice.DataBean) parent.getAdapter().getItem(position);
        Intent intent = new Intent(HometHistoricalNoticeActivity.this, DynamicDetailsActivity.class);
        intent.putExtra("dataBean", dataBean);
        intent.putExtra("position", position);
        intent.putExtra("type", 1);
        startActivityForResult(intent, 100);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

    @Override
    public void onRefresh() {
        mHandler.sendEmptyMessage(REFRESH_MSG);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homet_historical_notice;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // Example: with 10 rows, getCount() is 10, so an idle list whose last visible position is
        // 9 loads more; while canLoadMore is false nothing happens.
        if (canLoadMore && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == (view.getCount() - 1)) {
            // 最后一个条目被显示, 开始加载更多;
            canLoadMore = false;
            loadData();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
