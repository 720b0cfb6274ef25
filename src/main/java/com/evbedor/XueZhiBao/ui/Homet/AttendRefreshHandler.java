/*
 * Handles pull-to-refresh for HometAttendanceActivity. It drops the footer, resets page to 1,
 * clears the rows it has and asks for the first page again. The spinner is stopped right after the
 * request is sent, not when it returns.
 */
package com.evbedor.XueZhiBao.ui.Homet;

import android.os.Handler;
import android.os.Message;

/**
 * 下拉刷新处理
 */
class AttendRefreshHandler extends Handler {

    //持有对象引用
    final HometAttendanceActivity activity;

    AttendRefreshHandler(HometAttendanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == HometAttendanceActivity.REFRESH_MSG) {
            activity.canLoadMore = true;
            // The footer is removed so that the first-page result can add it again only if a full
            // page comes back.
            activity.listView.removeFooterView(activity.loadMoreView);

            activity.page = 1;
            // The list must be cleared before loadData, because the list callback appends to
            // attendanceList.
            activity.attendanceList.clear();
            activity.loadData();

            activity.refreshLayout.setRefreshing(false);
        }
    }

}
