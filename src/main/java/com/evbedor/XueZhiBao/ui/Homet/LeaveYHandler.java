/*
 * Handles REFRESH_WHAT by returning HometLeaveYActivity to page 1 with an empty dataList and no
 * footer, then calling loadData; other messages are ignored.
 */
package com.evbedor.XueZhiBao.ui.Homet;

import android.os.Handler;
import android.os.Message;

class LeaveYHandler extends Handler {
    final HometLeaveYActivity leaveYActivity;

    LeaveYHandler(HometLeaveYActivity hometLeaveYActivity) {
        this.leaveYActivity = hometLeaveYActivity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // reload the list from the first page
        if (message.what == HometLeaveYActivity.REFRESH_WHAT) {
            this.leaveYActivity.hasMore = true;
            this.leaveYActivity.listView.removeFooterView(this.leaveYActivity.loadMoreView);
            this.leaveYActivity.page = 1;
            // dataList is emptied before loadData so the next first page replaces the old rows
            // rather than being added after them.
            this.leaveYActivity.dataList.clear();
            this.leaveYActivity.loadData();
            // The spinner is stopped as soon as the reload is issued.
            this.leaveYActivity.refreshLayout.setRefreshing(false);
        }
    }
}
