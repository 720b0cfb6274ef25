/*
 * Applies a get_list response to PaymentlistActivity. Rows are appended to dataList, which the
 * PaymentListAdapter shows, and copied into a fresh loadedItems for this response only. The first
 * page builds the adapter and picks list or empty view, later pages notify it, and page advances
 * only after a non-empty page. An empty later page removes the footer, login expiry calls ULogin,
 * and hasMore is set true at the end in every case.
 */
package com.evbedor.XueZhiBao.ui.Home;

import android.view.View;

import app.adapter.PaymentListAdapter;

import com.evbedor.XueZhiBao.bean.GetListP;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;
import app.config.Constants;
import app.callback.DataCallback;

import java.util.ArrayList;

class PaymentlistCallback implements DataCallback<GetListP> {
    final PaymentlistActivity activity;

    PaymentlistCallback(PaymentlistActivity referenceActivity) {
        activity = referenceActivity;
    }

    @Override
    public void onResult(GetListP response) {
        if (response.getCode() == 200) {
            if (response.getData() != null && response.getData().size() > 0) {
                // loadedItems starts empty per response, while dataList keeps rows from earlier
                // pages; the refresh handler clears dataList so page 1 does not repeat them.
                activity.loadedItems = new ArrayList<>();
                for (int i = 0; i < response.getData().size(); i++) {
                    GetListP.DataBean data = response.getData().get(i);
                    activity.loadedItems.add(data);
                    //合并旧的数据
                    activity.dataList.add(data);
                }
                if (activity.page == 1) {
                    //首次加载
                    if (activity.dataList.size() > 0) {
                        activity.listView.setVisibility(View.VISIBLE);
                        activity.emptyView.setVisibility(View.GONE);
                        // With 20 rows on page 1 the footer is added; with 19 or fewer it is not,
                        // and later scrolls still call loadData.
                        if (activity.dataList.size() > 19) {
                            activity.listView.addFooterView(activity.footerView, null, false);
                        }
                        // The adapter holds dataList directly, so appends on later pages show
                        // after notifyDataSetChanged alone.
                        activity.adapter = new PaymentListAdapter(activity.dataList, activity);
                        activity.listView.setAdapter(activity.adapter);
                        activity.page++;
                    } else {
                        activity.listView.setVisibility(View.GONE);
                        activity.emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (activity.loadedItems.size() > 0) {
                        activity.loadedItems.clear();
                        // Only the per-page copy is cleared; the rows remain in dataList.
                        activity.adapter.notifyDataSetChanged();
                        activity.page++;
                    } else {
                        if (activity.dataList.size() > activity.pageSize) {
                            activity.listView.removeFooterView(activity.footerView);
                        }
                    }
                }
                activity.hideLoading();
            } else {
                // With no data, page 1 shows the empty view, while a later page removes the
                // footer.
                if (activity.page == 1) {
                    activity.listView.setVisibility(View.GONE);
                    activity.emptyView.setVisibility(View.VISIBLE);
                    activity.hideLoading();
                } else {
                    activity.listView.removeFooterView(activity.footerView);
                    activity.hideLoading();
                }
            }
        } else if (response.getCode() == Constants.LOGIN_EXPIRED_CODE) {
            //用户token异常，需要重新登录
            IntrestBuyNet.ULogin(activity);
        } else {
            // Any other code shows the empty view on the first page; later pages keep their rows.
            if (activity.page == 1) {
                activity.listView.setVisibility(View.GONE);
                activity.emptyView.setVisibility(View.VISIBLE);
            }
            activity.hideLoading();
        }
        // Re-enables load-more after success, error or login expiry alike.
        activity.hasMore = true;
    }
}
