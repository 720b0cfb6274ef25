/*
 * Handles one page of the student list for MineUpInfoActivity and updates its paging state. Each
 * page's rows are appended to the activity's dataList, which the adapter shows. The first page
 * builds the adapter and decides whether a load-more footer is needed, and later pages only notify
 * it. An empty reply shows the no-data layout on page one and removes the footer on later pages.
 * Every reply ends with canLoadMore set back to true.
 */
package com.evbedor.XueZhiBao.ui.Mine;

import android.view.View;

import app.adapter.AttentionAdapter;
import app.callback.DataCallback;
import app.config.Constants;

import com.evbedor.XueZhiBao.bean.GetList;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

import java.util.ArrayList;

class InfoListCallback implements DataCallback<GetList> {
    final MineUpInfoActivity activity;

    InfoListCallback(MineUpInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(GetList getList) {
        if (getList.getCode() == 200) {
            if (getList.getData() != null && getList.getData().size() > 0) {
                // tempDataList is rebuilt for each reply and holds only this page's rows, while
                // dataList keeps the rows of every page loaded so far.
                activity.tempDataList = new ArrayList<GetList.DataBean>();
                for (int i = 0; i < getList.getData().size(); i++) {
                    GetList.DataBean dataBean = getList.getData().get(i);
                    activity.tempDataList.add(dataBean);
                    activity.dataList.add(dataBean);
                }
                if (activity.pageNumber == 1) {
                    if (activity.dataList.size() > 0) {
                        activity.listView.setVisibility(View.VISIBLE);
                        activity.noDataLayout.setVisibility(View.GONE);
                        // The footer is added only when the first page brings more than 9 rows: 10
                        // rows add it, 9 do not. It has no data object and cannot be selected.
                        if (activity.dataList.size() > 9) {
                            activity.listView.addFooterView(activity.loadMoreView, null, false);
                        }
                        // The adapter is created once, on page 1, over dataList. Later pages reuse
                        // it, so appending to dataList and notifying is enough to show new rows.
                        activity.adapter = new AttentionAdapter(activity.dataList, activity);
                        activity.listView.setAdapter(activity.adapter);
                        activity.pageNumber++;
                    } else {
                        activity.listView.setVisibility(View.GONE);
                        activity.noDataLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // For example, page 1 returns 10 rows and pageNumber becomes 2. Page 2 returns
                    // 4 rows, so dataList holds 14, the adapter is notified and pageNumber becomes
                    // 3.
                    if (activity.tempDataList.size() > 0) {
                        activity.tempDataList.clear();
                        activity.adapter.notifyDataSetChanged();
                        activity.pageNumber++;
                    } else {
                        if (activity.dataList.size() > activity.pageSize) {
                            activity.listView.removeFooterView(activity.loadMoreView);
                        }
                    }
                }
                activity.hideLoading();
            } else {
                // A null or empty list on page 1 means there are no entries at all. On a later
                // page it means the end was reached, so the footer is removed.
                if (activity.pageNumber == 1) {
                    activity.listView.setVisibility(View.GONE);
                    activity.noDataLayout.setVisibility(View.VISIBLE);
                    activity.hideLoading();
                } else {
                    activity.listView.removeFooterView(activity.loadMoreView);
                    activity.hideLoading();
                }
            }
        } else if (getList.getCode() == Constants.LOGIN_EXPIRED_CODE) {
            IntrestBuyNet.ULogin(activity);
        } else {
            // Any other code shows the empty view on the first page; later pages keep their rows.
            if (activity.pageNumber == 1) {
                activity.listView.setVisibility(View.GONE);
                activity.noDataLayout.setVisibility(View.VISIBLE);
            }
            activity.hideLoading();
        }
        // This runs after every reply, whatever its code, so the next scroll may request again.
        activity.canLoadMore = true;
    }
}
