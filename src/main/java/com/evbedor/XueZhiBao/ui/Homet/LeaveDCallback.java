/*
 * Applies one page of a paged leave-list reply to HometLeaveDActivity, with the activity's page
 * field deciding the branch. On page 1 the rows fill dataList and a LeaveAdapter built on
 * getActivity() is installed. On later pages the rows are appended to dataList and the adapter is
 * only notified. page is incremented only after rows were shown. loadMoreView is added when a
 * first page has 10 or more rows and is removed when a later page is empty. hasMore is set back to
 * true after every reply, and LeaveDHandler resets page and dataList for a pull-to-refresh.
 */
package com.evbedor.XueZhiBao.ui.Homet;

import android.view.View;

import app.adapter.LeaveAdapter;
import app.config.Constants;
import app.callback.DataCallback;
import com.evbedor.XueZhiBao.bean.GetLevelClass;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

import java.util.ArrayList;

class LeaveDCallback implements DataCallback<GetLevelClass> {
    final HometLeaveDActivity leaveDActivity;

    LeaveDCallback(HometLeaveDActivity hometLeaveDActivity) {
        this.leaveDActivity = hometLeaveDActivity;
    }

    @Override
    public void onResult(GetLevelClass getLevelClass) {
        if (getLevelClass.getCode() == 200) {
            // An empty first page swaps the list for noDataView, while an empty later page marks
            // the end by removing the footer and keeps the rows shown.
            if (getLevelClass.getData() == null || getLevelClass.getData().size() <= 0) {
                if (this.leaveDActivity.page == 1) {
                    this.leaveDActivity.listView.setVisibility(View.GONE);
                    this.leaveDActivity.noDataView.setVisibility(View.VISIBLE);
                    this.leaveDActivity.hideLoading();
                } else {
                    this.leaveDActivity.listView.removeFooterView(this.leaveDActivity.loadMoreView);
                    this.leaveDActivity.hideLoading();
                }
            } else {
                // tempList holds only this reply's rows and is rebuilt each time, while dataList
                // accumulates all pages and backs the adapter.
                this.leaveDActivity.tempList = new ArrayList();
                for (int i = 0; i < getLevelClass.getData().size(); i++) {
                    GetLevelClass.DataBean item = getLevelClass.getData().get(i);
                    this.leaveDActivity.tempList.add(item);
                    this.leaveDActivity.dataList.add(item);
                }
                // first page builds the adapter, later pages only refresh it
                if (this.leaveDActivity.page == 1) {
                    if (this.leaveDActivity.dataList.size() > 0) {
                        this.leaveDActivity.listView.setVisibility(View.VISIBLE);
                        this.leaveDActivity.noDataView.setVisibility(View.GONE);
                        // Worked example: a first page of 12 rows gives 12 > 9 and adds the
                        // non-selectable footer, while 5 rows add none.
                        if (this.leaveDActivity.dataList.size() > 9) {
                            this.leaveDActivity.listView.addFooterView(this.leaveDActivity.loadMoreView, null, false);
                        }
                        this.leaveDActivity.adapter = new LeaveAdapter(this.leaveDActivity.dataList, this.leaveDActivity.getActivity());
                        this.leaveDActivity.listView.setAdapter(this.leaveDActivity.adapter);
                        this.leaveDActivity.page++;
                    } else {
                        this.leaveDActivity.listView.setVisibility(View.GONE);
                        this.leaveDActivity.noDataView.setVisibility(View.VISIBLE);
                    }
                } else if (this.leaveDActivity.tempList.size() > 0) {
                    this.leaveDActivity.tempList.clear();
                    // The rows were already added to dataList above, so notifying the adapter
                    // shows them without building a new one.
                    this.leaveDActivity.adapter.notifyDataSetChanged();
                    this.leaveDActivity.page++;
                } else if (this.leaveDActivity.dataList.size() > this.leaveDActivity.pageSize) {
                    this.leaveDActivity.listView.removeFooterView(this.leaveDActivity.loadMoreView);
                }
                this.leaveDActivity.hideLoading();
            }
        } else if (getLevelClass.getCode() == Constants.LOGIN_EXPIRED_CODE) {
            // Uses getActivity() here and for the adapter, whereas the other calls go to the
            // activity object itself.
            IntrestBuyNet.ULogin(this.leaveDActivity.getActivity());
        } else {
            if (this.leaveDActivity.page == 1) {
                this.leaveDActivity.listView.setVisibility(View.GONE);
                this.leaveDActivity.noDataView.setVisibility(View.VISIBLE);
            }
            this.leaveDActivity.hideLoading();
        }
        // Runs after every branch, so hasMore is true again whether the reply succeeded, failed or
        // was empty.
        this.leaveDActivity.hasMore = true;
    }
}
