/*
 * On the refresh message, restarts payment-record paging: footer removed, pageIndex back to 1,
 * recordList emptied, then loadData and the spinner stopped.
 */
package com.evbedor.XueZhiBao.ui.Home;

import android.os.Handler;
import android.os.Message;

class PaymentRecordRefreshHandler extends Handler {
    final PaymentRecordActivity activity;

    PaymentRecordRefreshHandler(PaymentRecordActivity referenceActivity) {
        activity = referenceActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // 下面顯示下拉刷新內容


        if (msg.what == PaymentRecordActivity.REFRESH_MSG) {
            activity.hasMore = true;
            activity.listView.removeFooterView(activity.loadMoreView);
            activity.pageIndex = 1;
            // The record callback appends to recordList and treats pageIndex 1 as a fresh load, so
            // both resets must come before loadData.
            activity.recordList.clear();

            activity.loadData();
            activity.refreshLayout.setRefreshing(false);

        }
    }
}
