/*
 * Shows a paged list fetched by IntrestBuyNet.get_list for the user's token and class id, with
 * pull-to-refresh, load-more on scroll and a "+" button that opens AddInfoActivity. Paging state
 * (pageNumber, pageSize, canLoadMore, dataList, tempDataList, adapter) is package-visible, so
 * InfoListCallback and UpInfoHandler, which both receive this activity, can reach it. Results from
 * started screens either reload from page one or patch a single row.
 */
package com.evbedor.XueZhiBao.ui.Mine;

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

import app.adapter.AttentionAdapter;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.base.BaseActivity;
import com.evbedor.XueZhiBao.bean.GetList;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;
import com.evbedor.XueZhiBao.ui.LoginRegistered.AddInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class MineUpInfoActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        AbsListView.OnScrollListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The message that onRefresh posts to UpInfoHandler.
     */
    static final int MSG_REFRESH = 272;
    SwipeRefreshLayout refreshLayout;
    LinearLayout loadMoreView;
    RelativeLayout noDataLayout;
    ListView listView;
    List<GetList.DataBean> tempDataList;
    AttentionAdapter adapter;
    /**
     * Stops a second page request while one is pending. It is cleared before each scroll-triggered
     * load and set again on a full reload.
     */
    Boolean canLoadMore = true;
    /**
     * Pages start at 1; loadData shows the loading indicator only for page 1.
     */
    int pageNumber = 1;
    int pageSize = 10;
    List<GetList.DataBean> dataList = new ArrayList<>();
    private Handler mHandler = new UpInfoHandler(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_up_info;
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void initView() {
        ImageView leftView = findClickView(R.id.iv_back);
        TextView title = findView(R.id.tv_normal);
        TextView rightView = findClickView(R.id.tv_normal_right);
        title.setText("信息列表");
        rightView.setText("+");
        loadMoreView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.widget_loadmore, null);
        refreshLayout = findView(R.id.srl_index_datas);
        refreshLayout.setColorSchemeResources(R.color.black, R.color.black, R.color.black, R.color.black);
        refreshLayout.setSize(SwipeRefreshLayout.LARGE);
        refreshLayout.setProgressViewEndTarget(true, 100);
        refreshLayout.setOnRefreshListener(this);
        noDataLayout=findView(R.id.tv_nodata);
        listView = findView(R.id.servicemanageslistview);
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Switches on resultCode, not requestCode, so any started screen that returns 200 causes a
        // full reload.
        switch (resultCode) {
            case 200:
                // Resets to a fresh first page: removes the footer, sets the page back to 1 and
                // empties the list before requesting.
                canLoadMore = true;
                listView.removeFooterView(loadMoreView);
                pageNumber = 1;
                dataList.clear();
                loadData();
                refreshLayout.setRefreshing(false);
                break;
            case 100:
                // Code 100 needs a "data" extra and a "position" extra. Position defaults to 0 and
                // must index an existing row, and adapter must already exist, meaning a load has
                // completed.
                GetList.DataBean dataBean = (GetList.DataBean) data.getSerializableExtra("data");
                int position = data.getIntExtra("position", 0);
                dataList.get(position).setStudent_name(dataBean.getStudent_name());
                dataList.get(position).setParent_tel(dataBean.getParent_tel());
                dataList.get(position).setParent_tel1(dataBean.getParent_tel1());
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes footer views. With 10 rows and the load-more footer the count is 11,
        // so the load fires when index 10 is last visible.
        if (canLoadMore && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == (view.getCount() - 1)) {
            canLoadMore = false;
            loadData();
        }
    }

    @Override
    public void onHDClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_normal_right:
                startActivityForResult(new Intent(this, AddInfoActivity.class).putExtra("type", 2), 200);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh is posted to the handler rather than loading directly.
        mHandler.sendEmptyMessage(MSG_REFRESH);
    }

    final void loadData() {
        if (adapter != null) {
            // Notifying first makes the adapter show any change to dataList, such as the clear in
            // the reload path, before the reply arrives.
            adapter.notifyDataSetChanged();
        }

        if (pageNumber == 1) {
            showLoading();
        }

        IntrestBuyNet.get_list(user.getToken(), user.getClassid(), pageNumber, pageSize, new InfoListCallback(this));

    }


}
