/*
 * Applies one page of a paged payment-list reply to HometPayInfoActivity, branching on the
 * activity's page field. Page 1 fills dataList and installs a new TeacherPayInfoAdapter. Later
 * pages append to dataList and only notify the adapter, and page is incremented only once rows are
 * shown. loadMoreView is added when a first page has 10 or more rows and removed when a later page
 * is empty. Every reply ends with hasMore set to true, and PayInfoHandler resets page and dataList
 * for a refresh.
 */
package com.evbedor.XueZhiBao.ui.Homet;

import android.view.View;

import app.adapter.TeacherPayInfoAdapter;
import app.config.Constants;
import app.callback.DataCallback;
import com.evbedor.XueZhiBao.bean.GetListByteacher;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

import java.util.ArrayList;

class PayInfoCallback implements DataCallback<GetListByteacher> {
    final HometPayInfoActivity payInfoActivity;

    PayInfoCallback(HometPayInfoActivity hometPayInfoActivity) {
        this.payInfoActivity = hometPayInfoActivity;
    }

    @Override
    public void onResult(GetListByteacher getListByteacher) {
        if (getListByteacher.getCode() == 200) {
            // An empty first page shows noDataView in place of the list; an empty later page
            // removes the footer and leaves the earlier rows on screen.
            if (getListByteacher.getData() == null || getListByteacher.getData().size() <= 0) {
                if (this.payInfoActivity.page == 1) {
                    this.payInfoActivity.listView.setVisibility(View.GONE);
                    this.payInfoActivity.noDataView.setVisibility(View.VISIBLE);
                    this.payInfoActivity.hideLoading();
                } else {
                    this.payInfoActivity.listView.removeFooterView(this.payInfoActivity.loadMoreView);
                    this.payInfoActivity.hideLoading();
                }
            } else {
                // tempList is recreated per reply and holds just this page's rows, while dataList
                // keeps every page and backs the adapter.
                this.payInfoActivity.tempList = new ArrayList();
                for (int i = 0; i < getListByteacher.getData().size(); i++) {
                    GetListByteacher.DataBean item = getListByteacher.getData().get(i);
                    this.payInfoActivity.tempList.add(item);
                    this.payInfoActivity.dataList.add(item);
                }
                // first page builds the adapter, later pages only refresh it
                if (this.payInfoActivity.page == 1) {
                    if (this.payInfoActivity.dataList.size() > 0) {
                        this.payInfoActivity.listView.setVisibility(View.VISIBLE);
                        this.payInfoActivity.noDataView.setVisibility(View.GONE);
                        // Worked example: 15 rows on the first page give 15 > 9 and add the
                        // non-selectable footer; 4 rows add none.
                        if (this.payInfoActivity.dataList.size() > 9) {
                            this.payInfoActivity.listView.addFooterView(this.payInfoActivity.loadMoreView, null, false);
                        }
                        this.payInfoActivity.adapter = new TeacherPayInfoAdapter(this.payInfoActivity.dataList, this.payInfoActivity);
                        this.payInfoActivity.listView.setAdapter(this.payInfoActivity.adapter);
                        this.payInfoActivity.page++;
                    } else {
                        this.payInfoActivity.listView.setVisibility(View.GONE);
                        this.payInfoActivity.noDataView.setVisibility(View.VISIBLE);
                    }
                } else if (this.payInfoActivity.tempList.size() > 0) {
                    this.payInfoActivity.tempList.clear();
                    // The rows are already in dataList, so the existing adapter only needs a
                    // notify.
                    this.payInfoActivity.adapter.notifyDataSetChanged();
                    this.payInfoActivity.page++;
                } else if (this.payInfoActivity.dataList.size() > this.payInfoActivity.pageSize) {
                    this.payInfoActivity.listView.removeFooterView(this.payInfoActivity.loadMoreView);
                }
                this.payInfoActivity.hideLoading();
            }
        } else if (getListByteacher.getCode() == Constants.LOGIN_EXPIRED_CODE) {
            IntrestBuyNet.ULogin(this.payInfoActivity);
        } else {
            if (this.payInfoActivity.page == 1) {
                this.payInfoActivity.listView.setVisibility(View.GONE);
                this.payInfoActivity.noDataView.setVisibility(View.VISIBLE);
            }
            this.payInfoActivity.hideLoading();
        }
        // Runs after every branch, so hasMore is true again after success, failure or an empty
        // page.
        this.payInfoActivity.hasMore = true;
    }
}
