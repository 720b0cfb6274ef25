/*
 * Handles REFRESH_MSG by resetting HometHistoricalNoticeActivity to its first page and requesting
 * the data again; any other message code is ignored. The handler touches the activity's views
 * directly, so it must run on the thread that owns them.
 */
package com.evbedor.XueZhiBao.ui.Homet;

import android.os.Handler;
import android.os.Message;

class HistoricalNoticeHandler extends Handler {
    final HometHistoricalNoticeActivity historicalNoticeActivity;

    HistoricalNoticeHandler(HometHistoricalNoticeActivity hometHistoricalNoticeActivity) {
        this.historicalNoticeActivity = hometHistoricalNoticeActivity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            // reload the list from the first page
            case HometHistoricalNoticeActivity.REFRESH_MSG:
                this.historicalNoticeActivity.canLoadMore = true;
                this.historicalNoticeActivity.listView.removeFooterView(this.historicalNoticeActivity.loadMoreView);
                // page is set to 1 and noticeList is cleared before loadData, so
                // HistoricalNoticeCallback takes its first-page branch and rebuilds the adapter
                // from the fresh rows only.
                this.historicalNoticeActivity.page = 1;
                this.historicalNoticeActivity.noticeList.clear();
                this.historicalNoticeActivity.loadData();
                // The refresh spinner stops as soon as the request is issued, not when the reply
                // arrives.
                this.historicalNoticeActivity.refreshLayout.setRefreshing(false);
                return;
            default:
                return;
        }
    }
}
