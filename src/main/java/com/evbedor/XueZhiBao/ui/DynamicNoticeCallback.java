/*
 * Processes one notice-list response for DynamicActivity by writing directly into that activity's
 * package-visible fields: notices, dataList, pageIndex, canLoadMore, the list view, its load-more
 * footer and the empty view. A code of 200 with items appends them and advances the page. A 200
 * with no items ends paging. The login-expired code hands off to IntrestBuyNet.ULogin, and any
 * other code counts as a failure.
 */
package com.evbedor.XueZhiBao.ui;

import android.view.View;

import app.adapter.NoticeAdapter;
import app.callback.DataCallback;
import app.config.Constants;

import com.evbedor.XueZhiBao.bean.GetListNotice;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

import java.util.ArrayList;

class DynamicNoticeCallback implements DataCallback<GetListNotice> {
    final DynamicActivity activity;

    DynamicNoticeCallback(final DynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(final GetListNotice getListNotice) {
        if (getListNotice.getCode() == 200) {
            if (getListNotice.getData() != null && getListNotice.getData().size() > 0) {
                // dataList is rebuilt for each response and holds only this page, while notices
                // keeps every page since the last refresh and backs the adapter.
                activity.dataList = new ArrayList<GetListNotice.DataBean>();

                for (int i = 0; i < getListNotice.getData().size(); i++) {
                    final GetListNotice.DataBean dataBean = getListNotice.getData().get(i);
                    activity.dataList.add(dataBean);
                    activity.notices.add(dataBean);
                }

                if (activity.pageIndex == 1) {
                    if (activity.notices.size() > 0) {
                        activity.listView.setVisibility(View.VISIBLE);
                        activity.emptyView.setVisibility(View.GONE);
                        // A first page with more than 9 items, so 10 or more, adds the
                        // non-selectable load-more footer; 9 or fewer gets no footer.
                        if (activity.notices.size() > 9) {
                            activity.listView.addFooterView(activity.loadMoreView, null, false);
                        }
                        // The adapter wraps notices itself, so later pages only need
                        // notifyDataSetChanged and no new adapter.
                        activity.adapter = new NoticeAdapter(activity.notices, activity.getActivity());
                        activity.listView.setAdapter(activity.adapter);
                        // The page index moves to 2 only after a non-empty first page, so the next
                        // load asks for the following page.
                        ++activity.pageIndex;
                    } else {
                        activity.listView.setVisibility(View.GONE);
                        activity.emptyView.setVisibility(View.VISIBLE);
                    }

                } else {
                    if (activity.dataList.size() > 0) {
                        activity.dataList.clear();
                        // The items were already appended to notices above, so the notify redraws
                        // them; clearing dataList does not touch the shown list.
                        activity.adapter.notifyDataSetChanged();
                        ++activity.pageIndex;
                    } else {
                        if (activity.notices.size() > activity.pageSize)
                            activity.listView.removeFooterView(activity.loadMoreView);
                    }
                }
                activity.hideLoading();
            } else {
                if (activity.pageIndex == 1) {
                    activity.listView.setVisibility(View.GONE);
                    activity.emptyView.setVisibility(View.VISIBLE);
                    activity.hideLoading();
                } else {
                    // An empty later page means no more data, so the footer is removed.
                    activity.listView.removeFooterView(activity.loadMoreView);
                    activity.hideLoading();
                }
            }
        } else if (getListNotice.getCode() == Constants.LOGIN_EXPIRED_CODE) {
            IntrestBuyNet.ULogin(activity.getActivity());
        } else {
            if (activity.pageIndex == 1) {
                activity.listView.setVisibility(View.GONE);
                activity.emptyView.setVisibility(View.VISIBLE);
            }
            activity.hideLoading();
        }
        // This is set on every response code, so another page load can start.
        activity.canLoadMore = true;
    }


}
