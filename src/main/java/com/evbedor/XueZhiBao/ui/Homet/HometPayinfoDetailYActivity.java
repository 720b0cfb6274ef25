/*
 * Fragment that lists users for one item, requested from get_userlist with status argument 1,
 * which differs from the unpaid-tab fragment's 0. It pages 30 rows at a time. The item id comes
 * only through the arguments set by newInstance, so it must be created that way. Reaching the
 * bottom of the list starts the next request. Pull-to-refresh posts REFRESH_WHAT to
 * PayinfoDetailYHandler. Results go to UserListCallback, which is given this fragment and can
 * reach its package fields: the list, adapter, page, userList, tempList and hasMore.
 */
package com.evbedor.XueZhiBao.ui.Homet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import app.adapter.UserAvatarAdapter;
import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.base.BaseFragment;
import com.evbedor.XueZhiBao.bean.GetUserList;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

import java.util.ArrayList;
import java.util.List;

public class HometPayinfoDetailYActivity extends BaseFragment implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener, SwipeRefreshLayout.OnRefreshListener {

    ListView listView;
    UserAvatarAdapter adapter;
    SwipeRefreshLayout refreshLayout;
    /**
     * Message id that onRefresh posts to the handler; the handler has to check for this same
     * value.
     */
    static final int REFRESH_WHAT = 0x110;
    RelativeLayout emptyView;

    LinearLayout loadMoreView;
    private String itemId;

    /**
     * Gate for load-more. It is turned off before each bottom-of-list request so that more idle
     * scroll events cannot send the request twice; no code here turns it back on.
     */
    Boolean hasMore = true;

    /**
     * Paging starts at page 1, and only that page shows the full-screen loading indicator.
     */
    int page = 1;
    int pageSize = 30;
    List<GetUserList.DataBean.ListBean> userList = new ArrayList<>();
    List<GetUserList.DataBean.ListBean> tempList;

    /**
     * Built while the fields are initialised and bound to this fragment, so refresh messages reach
     * this instance.
     */
    private Handler handler = new PayinfoDetailYHandler(this);

    /**
     * The id is kept in the arguments under "item_id" for initData to read. Without this factory,
     * getArguments would be null.
     */
    public static HometPayinfoDetailYActivity newInstance(String flag) {
        HometPayinfoDetailYActivity fragment = new HometPayinfoDetailYActivity();
        Bundle args = new Bundle();
        args.putString("item_id", flag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRefresh() {
        handler.sendEmptyMessage(REFRESH_WHAT);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (hasMore && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            int lastVisible = view.getLastVisiblePosition();
            // getCount includes the footer view. For example, 30 rows plus the footer give 31, so
            // the trigger fires when position 30 is visible.
            if (lastVisible == view.getCount() - 1) {
                hasMore = false;
                loadData();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    final void loadData() {
        // The adapter is refreshed before each request so the rows held so far are drawn.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (page == 1) {
            showLoading();
        }
        // Until a result creates the adapter, loadData only sends the request.
        IntrestBuyNet.get_userlist(userInfo.getToken(), itemId, 1, page, pageSize, new UserListCallback(this));
    }


    @Override
    protected void initData() {
        itemId = getArguments().getString("item_id");
        loadData();
    }

    @Override
    protected void initView() {
        // Inflated with no parent; it stays off screen until it is added as a list footer.
        loadMoreView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.widget_loadmore, null);
        refreshLayout = findView(R.id.srl_index_datass);
        // One colour is repeated in all four slots, so the spinner keeps a single colour.
        refreshLayout.setColorSchemeResources(R.color.tv_black,R.color.tv_black,R.color.tv_black,R.color.tv_black);
        refreshLayout.setSize(SwipeRefreshLayout.LARGE);
        /** 刷新时进度圈带缩放，停在距顶部100px处 */
        refreshLayout.setProgressViewEndTarget(true,100);
        refreshLayout.setOnRefreshListener(this);

        emptyView = findView(R.id.tv_nodata);

        listView = findView(R.id.servicemanageslistview);
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homet_payinfo_detail_y;
    }

}
