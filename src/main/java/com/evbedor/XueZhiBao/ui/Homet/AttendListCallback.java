/*
 * Handles each page of the attendance list for HometAttendanceActivity, which shares its paging
 * state through package fields: page, attendanceList, pendingList, adapter and canLoadMore. A
 * first page with rows builds a new adapter, and adds the load-more footer when a full page seems
 * likely. A later page is appended in place and the adapter is notified. An empty later page
 * removes the footer to end paging. Every outcome ends by setting canLoadMore back to true, so the
 * activity can ask for the next page again.
 */
package com.evbedor.XueZhiBao.ui.Homet;

import android.view.View;

import com.evbedor.XueZhiBao.bean.GetAttenList;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

import app.adapter.AttendAdapter;
import app.callback.DataCallback;
import app.config.Constants;

import java.util.ArrayList;

/**
 * 考勤列表回调
 */
class AttendListCallback implements DataCallback<GetAttenList> {

    //持有对象的引用
    final HometAttendanceActivity activity;

    AttendListCallback(HometAttendanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(GetAttenList result) {
        // Success is code 200 in the response body; the login-expired code and every other code
        // take the two branches below.
        int code = result.getCode();
        if (code == 200) {
            //成功
            if (result.getData() != null && result.getData().size() > 0) {
                // pendingList is rebuilt on every non-empty response and holds only this
                // response's rows. attendanceList keeps every page received since the last
                // refresh.
                activity.pendingList = new ArrayList<>();
                for (int i = 0; i < result.getData().size(); i++) {
                    GetAttenList.DataBean bean = result.getData().get(i);
                    activity.pendingList.add(bean);
                    activity.attendanceList.add(bean);
                }

                // Page 1 is the only point where the adapter is created and attached; later pages
                // reuse it.
                if (activity.page == 1) {
                    if (activity.attendanceList.size() > 0) {
                        activity.listView.setVisibility(View.VISIBLE);
                        activity.emptyView.setVisibility(View.GONE);
                        // The footer is added only when the first page holds 30 or more rows. For
                        // example, 30 rows gives 30 > 29, so the footer is added; 12 rows adds
                        // none, so no further page is offered.
                        if (activity.attendanceList.size() > 29) {
                            activity.listView.addFooterView(activity.loadMoreView, null, false);
                        }
                        activity.adapter = new AttendAdapter(activity.attendanceList, activity);
                        activity.listView.setAdapter(activity.adapter);
                        // page is advanced only after rows were shown, so a later request asks for
                        // the next page number.
                        ++activity.page;
                    } else {
                        activity.listView.setVisibility(View.GONE);
                        activity.emptyView.setVisibility(View.VISIBLE);
                    }

                } else {
                    if (activity.pendingList.size() > 0) {
                        activity.pendingList.clear();
                        // The new rows are already in attendanceList, the adapter's list, so a
                        // notify is enough to show them. pendingList is cleared once they are
                        // shown.
                        activity.adapter.notifyDataSetChanged();
                        ++activity.page;
                    } else {
                        if (activity.attendanceList.size() > activity.pageSize) {
                            activity.listView.removeFooterView(activity.loadMoreView);
                        }
                    }
                }
                activity.hideLoading();
            } else {
                // An empty or missing data list on page 1 means there are no records, so the empty
                // view is shown. On a later page it means the previous page was the last one.
                if (activity.page == 1) {
                    activity.listView.setVisibility(View.GONE);
                    activity.emptyView.setVisibility(View.VISIBLE);
                    activity.hideLoading();
                } else {
                    // Removing the footer here ends load-more for this list until a refresh starts
                    // paging again.
                    activity.listView.removeFooterView(activity.loadMoreView);
                    activity.hideLoading();
                }
            }
        } else if (code == Constants.LOGIN_EXPIRED_CODE) {
            IntrestBuyNet.ULogin(activity);
        } else {
            if (activity.page == 1) {
                activity.listView.setVisibility(View.GONE);
                activity.emptyView.setVisibility(View.VISIBLE);
            }
            activity.hideLoading();
        }
        // This is reset on every path, including errors, so one failed request does not block
        // later loads.
        activity.canLoadMore = true;
    }

}
