/*
 * On the refresh message, restarts the payment list: footer removed, page back to 1, dataList
 * emptied, then loadData and the spinner stopped.
 */
package com.evbedor.XueZhiBao.ui.Home;

import android.os.Handler;
import android.os.Message;

class PaymentlistRefreshHandler extends Handler {
    final PaymentlistActivity activity;

    PaymentlistRefreshHandler(PaymentlistActivity referenceActivity) {
        activity = referenceActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // 下面顯示下拉刷新內容


        if (msg.what == PaymentlistActivity.REFRESH_WHAT) {
            activity.hasMore = true;
            activity.listView.removeFooterView(activity.footerView);
            activity.page = 1;
            // The list callback appends to dataList and treats page 1 as a fresh load, so this
            // clear must come before loadData.
            activity.dataList.clear();

            activity.loadData();
            activity.refreshLayout.setRefreshing(false);

        }
    }
}
