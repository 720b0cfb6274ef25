/*
 * Consumes one page of the user list for HometPayinfoDetailYActivity and keeps its paging in the
 * activity's fields. userList accumulates every page, tempList holds only the latest one, and page
 * is advanced after a non-empty page is shown. The first page builds a UserAvatarAdapter and
 * switches between the list and the empty view. Later pages only refresh the adapter, and an empty
 * later page drops the load-more footer. An expired login calls ULogin instead.
 */
package com.evbedor.XueZhiBao.ui.Homet;

import android.view.View;

import com.evbedor.XueZhiBao.bean.GetUserList;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

import java.util.ArrayList;

import app.adapter.UserAvatarAdapter;
import app.config.Constants;
import app.callback.DataCallback;

class UserListCallback implements DataCallback<GetUserList> {
    final HometPayinfoDetailYActivity activity;

    UserListCallback(HometPayinfoDetailYActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(GetUserList bean) {
        if (bean.getCode() == 200) {
            if (bean.getData() != null && bean.getData().getList().size() > 0) {
                // tempList is replaced on each call, so it reflects only this response while
                // userList keeps growing.
                activity.tempList = new ArrayList<>();
                for (int j = 0; j < bean.getData().getList().size(); j++) {
                    GetUserList.DataBean.ListBean item = bean.getData().getList().get(j);
                    activity.tempList.add(item);
                    activity.userList.add(item);
                }
                if (activity.page == 1) {
                    if (activity.userList.size() > 0) {
                        activity.listView.setVisibility(View.VISIBLE);
                        activity.emptyView.setVisibility(View.GONE);
                        // The footer is added only when the first page brings 30 or more users: 30
                        // adds it, 29 does not.
                        if (activity.userList.size() > 29) {
                            activity.listView.addFooterView(activity.loadMoreView, null, false);
                        }
                        // The adapter wraps userList itself, so items appended by later pages
                        // appear through notifyDataSetChanged without a new adapter.
                        activity.adapter = new UserAvatarAdapter(activity.userList, activity.getActivity());
                        activity.listView.setAdapter(activity.adapter);
                        activity.page++;
                    } else {
                        activity.listView.setVisibility(View.GONE);
                        activity.emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (activity.tempList.size() > 0) {
                        activity.tempList.clear();
                        activity.adapter.notifyDataSetChanged();
                        activity.page++;
                    } else {
                        if (activity.userList.size() > activity.pageSize) {
                            activity.listView.removeFooterView(activity.loadMoreView);
                        }
                    }
                }
                activity.hideLoading();
            } else {
                if (activity.page == 1) {
                    activity.listView.setVisibility(View.GONE);
                    activity.emptyView.setVisibility(View.VISIBLE);
                    activity.hideLoading();
                } else {
                    activity.listView.removeFooterView(activity.loadMoreView);
                    activity.hideLoading();
                }
            }
        } else if (bean.getCode() == Constants.LOGIN_EXPIRED_CODE) {
            IntrestBuyNet.ULogin(activity.getActivity());
        } else {
            if (activity.page == 1) {
                activity.listView.setVisibility(View.GONE);
                activity.emptyView.setVisibility(View.VISIBLE);
            }
            activity.hideLoading();
        }
        // hasMore is set true after every outcome, including an expired login or a failing code.
        activity.hasMore = true;
    }
}
