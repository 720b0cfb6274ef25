/*
 * Handles REFRESH_WHAT by resetting HometLeaveDActivity to page 1, emptying dataList, removing the
 * footer and calling loadData; other messages do nothing.
 */
package com.evbedor.XueZhiBao.ui.Homet;

import android.os.Handler;
import android.os.Message;

class LeaveDHandler extends Handler {
    final HometLeaveDActivity leaveDActivity;

    LeaveDHandler(HometLeaveDActivity hometLeaveDActivity) {
        this.leaveDActivity = hometLeaveDActivity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // reload the list from the first page
        if (message.what == HometLeaveDActivity.REFRESH_WHAT) {
            this.leaveDActivity.hasMore = true;
            this.leaveDActivity.listView.removeFooterView(this.leaveDActivity.loadMoreView);
            this.leaveDActivity.page = 1;
            // Clearing dataList before loadData means the first-page reply rebuilds the list from
            // scratch instead of appending to old rows.
            this.leaveDActivity.dataList.clear();
            this.leaveDActivity.loadData();
            // The spinner is stopped right after the request starts rather than when its reply
            // comes back.
            this.leaveDActivity.refreshLayout.setRefreshing(false);
        }
    }
}
