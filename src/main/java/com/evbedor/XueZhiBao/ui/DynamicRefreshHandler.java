/*
 * On a REFRESH_CODE message, resets DynamicActivity to page 1 and reloads it. The footer is
 * removed and notices cleared before loadData, so the first-page response rebuilds the list and
 * adapter.
 */
package com.evbedor.XueZhiBao.ui;

import android.os.Handler;
import android.os.Message;

class DynamicRefreshHandler extends Handler {
    final DynamicActivity activity;

    DynamicRefreshHandler(DynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == DynamicActivity.REFRESH_CODE) {
            activity.canLoadMore = true;
            activity.listView.removeFooterView(activity.loadMoreView);
            activity.pageIndex = 1;
            activity.notices.clear();
            activity.loadData();
            activity.refreshLayout.setRefreshing(false);
        }
    }
}
