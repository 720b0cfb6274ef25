/*
 * Lists attendance records page by page and opens HometAttendDetailActivity for a tapped row.
 * loadData requests page `page` of pageSize (30) records through
 * IntrestBuyNet.get_list_attendance, with AttendListCallback handling the reply. Swipe-to-refresh
 * posts REFRESH_MSG to AttendRefreshHandler. Stopping a scroll with the last row visible clears
 * canLoadMore and loads again. The callback and the handler are both built with this activity,
 * whose paging and list fields are package-visible.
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
import com.evbedor.XueZhiBao.bean.GetAttenList;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

import app.adapter.AttendAdapter;

import java.util.ArrayList;
import java.util.List;

public class HometAttendanceActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, AbsListView.OnScrollListener {
    /**
     * Message code that onRefresh sends to mHandler.
     */
    static final int REFRESH_MSG = 0x110;

    SwipeRefreshLayout refreshLayout;
    LinearLayout loadMoreView;

    RelativeLayout emptyView;
    ListView listView;
    AttendAdapter adapter;
    /**
     * Gate for scroll-triggered loads: it is cleared before loadData, so further idle events at
     * the bottom start no request until it is set true again.
     */
    Boolean canLoadMore = true;
    int page = 1;
    int pageSize = 30;
    List<GetAttenList.DataBean> attendanceList = new ArrayList<>();

    List<GetAttenList.DataBean> pendingList;

    private Handler mHandler = new AttendRefreshHandler(this);

    @Override
    protected void initData() {
        showLoading();
        loadData();
    }

    @Override
    protected void initView() {
        ImageView iv_back = findClickView(R.id.iv_back);
        TextView tv_title = findView(R.id.tv_normal);
        tv_title.setText("考情记录");

        loadMoreView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.widget_loadmore, null);

        refreshLayout = findView(R.id.srl_index_datas);
        refreshLayout.setColorSchemeResources(R.color.black, R.color.black, R.color.black, R.color.black);
        refreshLayout.setSize(SwipeRefreshLayout.LARGE);
        // Spinner scales in and rests 100 pixels from the top while refreshing.
        refreshLayout.setProgressViewEndTarget(true, 100);
        refreshLayout.setOnRefreshListener(this);


        emptyView = findView(R.id.re_nodata);
        listView = findView(R.id.list_mine_honme);

        listView.setOnItemClickListener(this);

        listView.setOnScrollListener(this);
    }


    final void loadData() {
        // Redraws the rows already in the adapter, if one exists yet, before asking for more.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // Only the first page opens the loading dialog; later pages load beneath the visible list.
        // On start, initData has already called showLoading once before this.
        if (page == 1) {
            showLoading();
        }

        // Token and class id come from userInfo; the third argument is null. The reply goes to
        // AttendListCallback together with this activity.
        IntrestBuyNet.get_list_attendance(userInfo.getToken(), userInfo.getClassid(), null, page, pageSize, new AttendListCallback(this));
    }

    @Override
    public void onHDClick(View view) {

    }

    /**
     * Back is handled here, not in the empty onHDClick; super.onClick still runs after the switch
     * for every click, including after finish().
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
        super.onClick(v);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is read from the adapter by position. It is passed as a Serializable extra under
        // "dataBean", the key HometAttendDetailActivity reads, and request code 100 tags the
        // result.
        GetAttenList.DataBean dataBean = (GetAttenList.DataBean) parent.getAdapter().getItem(position);
        Intent intent = new Intent(this, HometAttendDetailActivity.class);
        intent.putExtra("dataBean", dataBean);
        intent.putExtra("position", position);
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
        return R.layout.activity_homet_attendance;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // Example: with 30 rows, getCount() is 30, so an idle list whose last visible position is
        // 29 loads more, while 28 does not.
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
