/*
 * Handles REFRESH_WHAT by resetting HometPayInfoActivity to page 1 with an empty dataList and no
 * footer, then calling loadData; any other message is ignored.
 */
package com.evbedor.XueZhiBao.ui.Homet;

import android.os.Handler;
import android.os.Message;

class PayInfoHandler extends Handler {
    final HometPayInfoActivity payInfoActivity;

    PayInfoHandler(HometPayInfoActivity hometPayInfoActivity) {
        this.payInfoActivity = hometPayInfoActivity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // reload the list from the first page
        if (message.what == HometPayInfoActivity.REFRESH_WHAT) {
            this.payInfoActivity.hasMore = true;
            this.payInfoActivity.listView.removeFooterView(this.payInfoActivity.loadMoreView);
            this.payInfoActivity.page = 1;
            // Clearing dataList before loadData makes the fresh first page replace the old rows
            // instead of being added after them.
            this.payInfoActivity.dataList.clear();
            this.payInfoActivity.loadData();
            // The spinner stops right after the reload is issued.
            this.payInfoActivity.refreshLayout.setRefreshing(false);
        }
    }
}
