/*
 * Merges each page of payment records into PaymentRecordActivity's list. Rows go both into
 * recordList, which the PaymentRecordAdapter displays, and into cachedList, rebuilt for each
 * response. Page 1 creates the adapter and chooses list or empty view; later pages just notify it.
 * pageIndex moves forward after a non-empty page, an empty later page removes the load-more
 * footer, and hasMore returns to true whatever the outcome.
 */
package com.evbedor.XueZhiBao.ui.Home;

import android.view.View;

import app.adapter.PaymentRecordAdapter;

import com.evbedor.XueZhiBao.bean.GetListP;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;
import app.config.Constants;
import app.callback.DataCallback;

import java.util.ArrayList;

class PaymentRecordCallback implements DataCallback<GetListP> {
    final PaymentRecordActivity activity;

    PaymentRecordCallback(PaymentRecordActivity referenceActivity) {
        activity = referenceActivity;
    }

    @Override
    public void onResult(GetListP response) {
        if (response.getCode() == 200) {
            if (response.getData() != null && response.getData().size() > 0) {
                // A new cachedList per response holds only that response's rows; recordList is the
                // running total the adapter reads.
                activity.cachedList = new ArrayList<>();
                for (int i = 0; i < response.getData().size(); i++) {
                    GetListP.DataBean data = response.getData().get(i);
                    activity.cachedList.add(data);
                    //合并旧的数据
                    activity.recordList.add(data);
                }
                if (activity.pageIndex == 1) {
                    //首次加载
                    if (activity.recordList.size() > 0) {
                        activity.listView.setVisibility(View.VISIBLE);
                        activity.emptyView.setVisibility(View.GONE);
                        // More than 19 rows on the first page, such as 20, adds a non-selectable
                        // load-more footer; 7 rows would not.
                        if (activity.recordList.size() > 19) {
                            activity.listView.addFooterView(activity.loadMoreView, null, false);
                        }
                        // A refresh builds a new adapter here over the same recordList object,
                        // which the refresh handler has cleared.
                        activity.adapter = new PaymentRecordAdapter(activity.recordList, activity);
                        activity.listView.setAdapter(activity.adapter);
                        activity.pageIndex++;
                    } else {
                        activity.listView.setVisibility(View.GONE);
                        activity.emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (activity.cachedList.size() > 0) {
                        activity.cachedList.clear();
                        // The appended rows already sit in recordList, so only the per-page copy
                        // is cleared before the redraw.
                        activity.adapter.notifyDataSetChanged();
                        activity.pageIndex++;
                    } else {
                        if (activity.recordList.size() > activity.pageSize) {
                            activity.listView.removeFooterView(activity.loadMoreView);
                        }
                    }
                }
                activity.hideLoading();
            } else {
                // With no data, page 1 shows the empty view; a later page removes the footer since
                // nothing more came back.
                if (activity.pageIndex == 1) {
                    activity.listView.setVisibility(View.GONE);
                    activity.emptyView.setVisibility(View.VISIBLE);
                    activity.hideLoading();
                } else {
                    activity.listView.removeFooterView(activity.loadMoreView);
                    activity.hideLoading();
                }
            }
        } else if (response.getCode() == Constants.LOGIN_EXPIRED_CODE) {
            //用户token异常，需要重新登录
            IntrestBuyNet.ULogin(activity);
        } else {
            // Any other code shows the empty view on the first page; later pages keep the rows.
            if (activity.pageIndex == 1) {
                activity.listView.setVisibility(View.GONE);
                activity.emptyView.setVisibility(View.VISIBLE);
            }
            activity.hideLoading();
        }
        // Set after every outcome so the next scroll to the bottom can request again.
        activity.hasMore = true;
    }
}
