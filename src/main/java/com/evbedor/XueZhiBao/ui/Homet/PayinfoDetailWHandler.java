/*
 * Handles REFRESH_WHAT by resetting HometPayinfoDetailWActivity to its first page and reloading;
 * other message codes pass through without effect. It writes the activity's fields and views
 * directly, so it must run on the thread that owns those views.
 */
package com.evbedor.XueZhiBao.ui.Homet;

import android.os.Handler;
import android.os.Message;

class PayinfoDetailWHandler extends Handler {
    final HometPayinfoDetailWActivity payinfoDetailWActivity;

    PayinfoDetailWHandler(HometPayinfoDetailWActivity hometPayinfoDetailWActivity) {
        this.payinfoDetailWActivity = hometPayinfoDetailWActivity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // reload the list from the first page
        if (message.what == HometPayinfoDetailWActivity.REFRESH_WHAT) {
            this.payinfoDetailWActivity.hasMore = true;
            this.payinfoDetailWActivity.listView.removeFooterView(this.payinfoDetailWActivity.loadMoreView);
            this.payinfoDetailWActivity.page = 1;
            // userList is emptied and page set to 1 before loadData, so PayinfoDetailWCallback
            // takes its first-page branch and builds a fresh adapter from the new users only.
            this.payinfoDetailWActivity.userList.clear();
            this.payinfoDetailWActivity.loadData();
            // The spinner is stopped as soon as the request goes out, not when the reply arrives.
            this.payinfoDetailWActivity.refreshLayout.setRefreshing(false);
        }
    }
}
