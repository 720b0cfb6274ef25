/*
 * Handles REFRESH_WHAT by resetting HometPayinfoDetailYActivity to its first page and reloading;
 * other message codes pass through without effect. It writes the activity's fields and views
 * directly, so it must run on the thread that owns those views.
 */
package com.evbedor.XueZhiBao.ui.Homet;

import android.os.Handler;
import android.os.Message;

class PayinfoDetailYHandler extends Handler {
    final HometPayinfoDetailYActivity payinfoDetailYActivity;

    PayinfoDetailYHandler(HometPayinfoDetailYActivity hometPayinfoDetailYActivity) {
        this.payinfoDetailYActivity = hometPayinfoDetailYActivity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // reload the list from the first page
        if (message.what == HometPayinfoDetailYActivity.REFRESH_WHAT) {
            this.payinfoDetailYActivity.hasMore = true;
            // Removing the footer first keeps it off the list until a new reply decides whether it
            // is needed again.
            this.payinfoDetailYActivity.listView.removeFooterView(this.payinfoDetailYActivity.loadMoreView);
            this.payinfoDetailYActivity.page = 1;
            this.payinfoDetailYActivity.userList.clear();
            this.payinfoDetailYActivity.loadData();
            // The spinner is stopped right after loadData is called, whether or not the reload has
            // finished.
            this.payinfoDetailYActivity.refreshLayout.setRefreshing(false);
        }
    }
}
