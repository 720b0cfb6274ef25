/*
 * Handles the notice-list response for HomeActivity by switching on the response code. A success
 * with items refills the activity's notices list, swaps the empty-state text for the list and
 * installs a fresh NoticeAdapter. Empty data, 400, 500 and any unlisted code show the empty-state
 * text instead, toasting the server message or a fixed server-error text. The login-expired code
 * only calls IntrestBuyNet.ULogin and leaves the views as they are.
 */
package com.evbedor.XueZhiBao.ui;

import android.view.View;

import app.adapter.NoticeAdapter;
import app.callback.DataCallback;
import app.config.Constants;

import com.evbedor.XueZhiBao.bean.GetListNotice;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

class HomeNoticeCallback implements DataCallback<GetListNotice> {
    final HomeActivity activity;

    HomeNoticeCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(GetListNotice getListNotice) {
        switch (getListNotice.getCode()) {
            case 200:
                // Null and zero-size data both take the else branch, which hides the list without
                // clearing notices, so earlier items stay in memory.
                if (getListNotice.getData() != null && getListNotice.getData().size() > 0) {
                    activity.notices.clear();
                    activity.noDataText.setVisibility(View.GONE);
                    activity.mineList.setVisibility(View.VISIBLE);
                    for (int i = 0; i < getListNotice.getData().size(); i++) {
                        GetListNotice.DataBean data = getListNotice.getData().get(i);
                        activity.notices.add(data);
                    }

                    // A new adapter is built on each success rather than reusing the old one, so
                    // activity.adapter matches the adapter now shown.
                    activity.adapter = new NoticeAdapter(activity.notices, activity.getActivity());
                    activity.mineList.setAdapter(activity.adapter);
                } else {
                    activity.noDataText.setVisibility(View.VISIBLE);
                    activity.mineList.setVisibility(View.GONE);
                }
                break;
            case 400:
                // String concatenation turns a null message into the text "null".
                activity.showToast(getListNotice.getMessage() + "");
                activity.noDataText.setVisibility(View.VISIBLE);
                activity.mineList.setVisibility(View.GONE);
                break;
            case Constants.LOGIN_EXPIRED_CODE:
                IntrestBuyNet.ULogin(activity.getActivity());
                break;
            case 500:
                activity.showToast(Constants.SERVER_ERROR);
                activity.noDataText.setVisibility(View.VISIBLE);
                activity.mineList.setVisibility(View.GONE);
                break;
            default:
                activity.noDataText.setVisibility(View.VISIBLE);
                activity.mineList.setVisibility(View.GONE);
                activity.showToast(getListNotice.getMessage() + "");
                break;

        }
    }
}
