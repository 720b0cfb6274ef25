/*
 * Applies one page of a paged leave-list reply to HometLeaveYActivity, using the activity's page
 * field to choose the branch. Page 1 fills dataList and installs a new LeaveAdapter built on
 * getActivity(). Later pages append to dataList and only notify the adapter, and page is
 * incremented only once rows are on screen. loadMoreView is added for a first page of 10 or more
 * rows and removed when a later page comes back empty. hasMore returns to true after each reply,
 * and LeaveYHandler resets page and dataList on refresh.
 */
package com.evbedor.XueZhiBao.ui.Homet;

import android.view.View;

import app.adapter.LeaveAdapter;
import app.config.Constants;
import app.callback.DataCallback;
import com.evbedor.XueZhiBao.bean.GetLevelClass;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

import java.util.ArrayList;

class LeaveYCallback implements DataCallback<GetLevelClass> {
    final HometLeaveYActivity leaveYActivity;

    LeaveYCallback(HometLeaveYActivity hometLeaveYActivity) {
        this.leaveYActivity = hometLeaveYActivity;
    }

    @Override
    public void onResult(GetLevelClass getLevelClass) {
        if (getLevelClass.getCode() == 200) {
            // No rows on page 1 means nothing to show, so noDataView replaces the list; no rows on
            // a later page just drops the footer and keeps the existing rows.
            if (getLevelClass.getData() == null || getLevelClass.getData().size() <= 0) {
                if (this.leaveYActivity.page == 1) {
                    this.leaveYActivity.listView.setVisibility(View.GONE);
                    this.leaveYActivity.noDataView.setVisibility(View.VISIBLE);
                    this.leaveYActivity.hideLoading();
                } else {
                    this.leaveYActivity.listView.removeFooterView(this.leaveYActivity.loadMoreView);
                    this.leaveYActivity.hideLoading();
                }
            } else {
                // tempList holds only the rows of this reply, while dataList collects every page
                // and is what the adapter shows.
                this.leaveYActivity.tempList = new ArrayList();
                for (int i = 0; i < getLevelClass.getData().size(); i++) {
                    GetLevelClass.DataBean item = getLevelClass.getData().get(i);
                    this.leaveYActivity.tempList.add(item);
                    this.leaveYActivity.dataList.add(item);
                }
                // first page builds the adapter, later pages only refresh it
                if (this.leaveYActivity.page == 1) {
                    if (this.leaveYActivity.dataList.size() > 0) {
                        this.leaveYActivity.listView.setVisibility(View.VISIBLE);
                        this.leaveYActivity.noDataView.setVisibility(View.GONE);
                        // Worked example: a first page of 10 rows gives 10 > 9 and adds the
                        // footer, which the false argument makes non-selectable; a first page of 9
                        // adds none.
                        if (this.leaveYActivity.dataList.size() > 9) {
                            this.leaveYActivity.listView.addFooterView(this.leaveYActivity.loadMoreView, null, false);
                        }
                        this.leaveYActivity.adapter = new LeaveAdapter(this.leaveYActivity.dataList, this.leaveYActivity.getActivity());
                        this.leaveYActivity.listView.setAdapter(this.leaveYActivity.adapter);
                        this.leaveYActivity.page++;
                    } else {
                        this.leaveYActivity.listView.setVisibility(View.GONE);
                        this.leaveYActivity.noDataView.setVisibility(View.VISIBLE);
                    }
                } else if (this.leaveYActivity.tempList.size() > 0) {
                    this.leaveYActivity.tempList.clear();
                    // dataList already holds the new rows, so a notify on the existing adapter is
                    // enough to display them.
                    this.leaveYActivity.adapter.notifyDataSetChanged();
                    this.leaveYActivity.page++;
                } else if (this.leaveYActivity.dataList.size() > this.leaveYActivity.pageSize) {
                    this.leaveYActivity.listView.removeFooterView(this.leaveYActivity.loadMoreView);
                }
                this.leaveYActivity.hideLoading();
            }
        } else if (getLevelClass.getCode() == Constants.LOGIN_EXPIRED_CODE) {
            IntrestBuyNet.ULogin(this.leaveYActivity.getActivity());
        } else {
            if (this.leaveYActivity.page == 1) {
                this.leaveYActivity.listView.setVisibility(View.GONE);
                this.leaveYActivity.noDataView.setVisibility(View.VISIBLE);
            }
            this.leaveYActivity.hideLoading();
        }
        // Set on every path through the method, so hasMore is true again after any reply.
        this.leaveYActivity.hasMore = true;
    }
}
