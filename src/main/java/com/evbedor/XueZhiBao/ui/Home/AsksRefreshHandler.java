/*
 * Handles the pull-to-refresh message: resets paging, drops old rows and the footer, reloads from
 * page 1 and stops the spinner.
 */
package com.evbedor.XueZhiBao.ui.Home;

import android.os.Handler;
import android.os.Message;

class AsksRefreshHandler extends Handler {
    final AsksLvActivity activity;

    AsksRefreshHandler(AsksLvActivity referenceActivity) {
        activity = referenceActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // 下面顯示下拉刷新內容


        if (msg.what == AsksLvActivity.REFRESH_MSG) {
            activity.hasMore = true;
            activity.listView.removeFooterView(activity.loadMoreView);
            // pageIndex 1 and an empty dataList are needed before loadData, since the list
            // callback treats page 1 as a fresh load.
            activity.pageIndex = 1;
            activity.dataList.clear();

            activity.loadData();
            activity.refreshLayout.setRefreshing(false);

        }
    }
}
