/*
 * Merges one page of results into AsksLvActivity's paged ListView. Each response appends its rows
 * to dataList, the list the adapter shows, and to a fresh levelList holding only this response's
 * rows. On page 1 it builds the AsksAdapter and picks list or empty view; on later pages it only
 * notifies the adapter. pageIndex advances only after a non-empty page is merged, and hasMore is
 * set back to true whatever the response.
 */
package com.evbedor.XueZhiBao.ui.Home;

import android.view.View;

import com.evbedor.XueZhiBao.bean.GetListLevel;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;
import app.adapter.AsksAdapter;
import app.config.Constants;
import app.callback.DataCallback;

import java.util.ArrayList;

class AsksListCallback implements DataCallback<GetListLevel> {
    final AsksLvActivity activity;

    AsksListCallback(AsksLvActivity referenceActivity) {
        activity = referenceActivity;
    }

    @Override
    public void onResult(GetListLevel response) {
        if (response.getCode() == 200) {
            if (response.getData() != null && response.getData().size() > 0) {
                // levelList is rebuilt per response, while dataList keeps growing across pages; a
                // refresh must clear dataList first or rows would appear twice.
                activity.levelList = new ArrayList<>();
                for (int i = 0; i < response.getData().size(); i++) {
                    GetListLevel.DataBean data = response.getData().get(i);
                    activity.levelList.add(data);
                    //合并旧的数据
                    activity.dataList.add(data);
                }
                if (activity.pageIndex == 1) {
                    //首次加载
                    if (activity.dataList.size() > 0) {
                        activity.listView.setVisibility(View.VISIBLE);
                        activity.emptyView.setVisibility(View.GONE);
                        // The load-more footer is added only when the first page has more than 19
                        // rows: 20 rows adds it, 12 rows does not. Passing false makes the footer
                        // non-selectable.
                        if (activity.dataList.size() > 19) {
                            activity.listView.addFooterView(activity.loadMoreView, null, false);
                        }
                        // The adapter wraps dataList itself, so later pages only need
                        // notifyDataSetChanged to show the rows appended above.
                        activity.adapter = new AsksAdapter(activity.dataList, activity.getActivity());
                        activity.listView.setAdapter(activity.adapter);
                        activity.pageIndex++;
                    } else {
                        activity.listView.setVisibility(View.GONE);
                        activity.emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // On later pages the new rows are already in dataList; clearing levelList
                    // drops only the per-page copy before the adapter redraws.
                    if (activity.levelList.size() > 0) {
                        activity.levelList.clear();
                        activity.adapter.notifyDataSetChanged();
                        activity.pageIndex++;
                    } else {
                        if (activity.dataList.size() > activity.pageSize) {
                            activity.listView.removeFooterView(activity.loadMoreView);
                        }
                    }
                }
                activity.hideLoading();
            } else {
                // With no rows, page 1 shows the empty view, while a later page is treated as the
                // end and loses its load-more footer.
                if (activity.pageIndex == 1) {
                    activity.listView.setVisibility(View.GONE);
                    activity.emptyView.setVisibility(View.VISIBLE);
                    activity.hideLoading();
                } else {
                    activity.listView.removeFooterView(activity.loadMoreView);
                    activity.hideLoading();
                }
            }
        } else if (response.getCode() == Constants.LOGIN_EXPIRED_CODE) {
            //用户token异常，需要重新登录
            IntrestBuyNet.ULogin(activity.getActivity());
        } else {
            // Any other code shows the empty view on the first page; later pages keep their rows.
            if (activity.pageIndex == 1) {
                activity.listView.setVisibility(View.GONE);
                activity.emptyView.setVisibility(View.VISIBLE);
            }
            activity.hideLoading();
        }
        // Runs after every outcome, including errors and login expiry, so a returned request
        // always re-enables the next load.
        activity.hasMore = true;
    }
}
