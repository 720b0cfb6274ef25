/*
 * Applies one page of a paged notice-list reply to HometHistoricalNoticeActivity, with the
 * activity's page counter choosing the branch. On page 1 the rows fill the list and a
 * NoticeAdapter is built. On later pages the rows are appended to noticeList and the existing
 * adapter is only notified. page advances only after rows were shown. The loadMoreView footer is
 * added once a first page holds 10 or more rows and is removed when a later page comes back empty.
 * Every reply, whatever its code, ends by setting canLoadMore back to true.
 * HistoricalNoticeHandler resets page and noticeList before a refresh.
 */
package com.evbedor.XueZhiBao.ui.Homet;

import android.view.View;

import app.adapter.NoticeAdapter;
import app.config.Constants;
import app.callback.DataCallback;
import com.evbedor.XueZhiBao.bean.GetListNotice;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

import java.util.ArrayList;

class HistoricalNoticeCallback implements DataCallback<GetListNotice> {
    final HometHistoricalNoticeActivity historicalNoticeActivity;

    HistoricalNoticeCallback(HometHistoricalNoticeActivity hometHistoricalNoticeActivity) {
        this.historicalNoticeActivity = hometHistoricalNoticeActivity;
    }

    @Override
    public void onResult(GetListNotice getListNotice) {
        if (getListNotice.getCode() == 200) {
            // An empty page 1 means there are no notices at all, so the empty view is shown. An
            // empty later page only drops the footer, and the rows already shown stay.
            if (getListNotice.getData() == null || getListNotice.getData().size() <= 0) {
                if (this.historicalNoticeActivity.page == 1) {
                    this.historicalNoticeActivity.listView.setVisibility(View.GONE);
                    this.historicalNoticeActivity.emptyView.setVisibility(View.VISIBLE);
                    this.historicalNoticeActivity.hideLoading();
                } else {
                    this.historicalNoticeActivity.listView.removeFooterView(this.historicalNoticeActivity.loadMoreView);
                    this.historicalNoticeActivity.hideLoading();
                }
            } else {
                // noticeItems is rebuilt for each reply and holds only this page's rows, while
                // noticeList accumulates every page and is the list the adapter displays.
                this.historicalNoticeActivity.noticeItems = new ArrayList();
                for (int i = 0; i < getListNotice.getData().size(); i++) {
                    GetListNotice.DataBean item = getListNotice.getData().get(i);
                    this.historicalNoticeActivity.noticeItems.add(item);
                    this.historicalNoticeActivity.noticeList.add(item);
                }
                // first page builds the adapter, later pages only refresh it
                if (this.historicalNoticeActivity.page == 1) {
                    if (this.historicalNoticeActivity.noticeList.size() > 0) {
                        this.historicalNoticeActivity.listView.setVisibility(View.VISIBLE);
                        this.historicalNoticeActivity.emptyView.setVisibility(View.GONE);
                        // Worked example: a first page of 10 notices gives size 10 > 9 and adds
                        // the footer, while a first page of 6 gives no footer. The false argument
                        // makes the footer non-selectable.
                        if (this.historicalNoticeActivity.noticeList.size() > 9) {
                            this.historicalNoticeActivity.listView.addFooterView(this.historicalNoticeActivity.loadMoreView, null, false);
                        }
                        this.historicalNoticeActivity.adapter = new NoticeAdapter(this.historicalNoticeActivity.noticeList, this.historicalNoticeActivity);
                        this.historicalNoticeActivity.listView.setAdapter(this.historicalNoticeActivity.adapter);
                        // page moves to 2 only after a first page with rows, so an empty or failed
                        // first reply leaves page at 1 for the next try.
                        this.historicalNoticeActivity.page++;
                    } else {
                        this.historicalNoticeActivity.listView.setVisibility(View.GONE);
                        this.historicalNoticeActivity.emptyView.setVisibility(View.VISIBLE);
                    }
                } else if (this.historicalNoticeActivity.noticeItems.size() > 0) {
                    this.historicalNoticeActivity.noticeItems.clear();
                    // The new rows are already in noticeList, so notifying the adapter is enough
                    // to show them; clearing noticeItems does not touch the displayed list.
                    this.historicalNoticeActivity.adapter.notifyDataSetChanged();
                    this.historicalNoticeActivity.page++;
                } else if (this.historicalNoticeActivity.noticeList.size() > this.historicalNoticeActivity.pageSize) {
                    this.historicalNoticeActivity.listView.removeFooterView(this.historicalNoticeActivity.loadMoreView);
                }
                this.historicalNoticeActivity.hideLoading();
            }
        } else if (getListNotice.getCode() == Constants.LOGIN_EXPIRED_CODE) {
            IntrestBuyNet.ULogin(this.historicalNoticeActivity);
        } else {
            // Any other code shows the empty view on the first page; later pages keep their rows.
            if (this.historicalNoticeActivity.page == 1) {
                this.historicalNoticeActivity.listView.setVisibility(View.GONE);
                this.historicalNoticeActivity.emptyView.setVisibility(View.VISIBLE);
            }
            this.historicalNoticeActivity.hideLoading();
        }
        // Reached on every path, including the login-expired one, so canLoadMore is true again
        // after any reply.
        this.historicalNoticeActivity.canLoadMore = true;
    }
}
