/*
 * Applies one page of a paged user-list reply, read from getData().getList(), to
 * HometPayinfoDetailWActivity, with the activity's page field choosing the branch. Page 1 fills
 * userList and installs a UserAvatarAdapter built on getActivity(). Later pages append to userList
 * and only notify that adapter, and page moves on only after rows were shown. The footer threshold
 * here is 30 rows instead of 10, and loadMoreView is removed when a later page is empty. hasMore
 * is set back to true after every reply, and PayinfoDetailWHandler resets page and userList for a
 * refresh.
 */
package com.evbedor.XueZhiBao.ui.Homet;

import android.view.View;

import app.adapter.UserAvatarAdapter;
import app.config.Constants;
import app.callback.DataCallback;
import com.evbedor.XueZhiBao.bean.GetUserList;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

import java.util.ArrayList;

class PayinfoDetailWCallback implements DataCallback<GetUserList> {
    final HometPayinfoDetailWActivity payinfoDetailWActivity;

    PayinfoDetailWCallback(HometPayinfoDetailWActivity hometPayinfoDetailWActivity) {
        this.payinfoDetailWActivity = hometPayinfoDetailWActivity;
    }

    @Override
    public void onResult(GetUserList getUserList) {
        if (getUserList.getCode() == 200) {
            // A null data object or an empty inner list counts as empty: on page 1 the empty view
            // replaces the list, and on later pages only the footer is removed.
            if (getUserList.getData() == null || getUserList.getData().getList().size() <= 0) {
                if (this.payinfoDetailWActivity.page == 1) {
                    this.payinfoDetailWActivity.listView.setVisibility(View.GONE);
                    this.payinfoDetailWActivity.emptyView.setVisibility(View.VISIBLE);
                    this.payinfoDetailWActivity.hideLoading();
                } else {
                    this.payinfoDetailWActivity.listView.removeFooterView(this.payinfoDetailWActivity.loadMoreView);
                    this.payinfoDetailWActivity.hideLoading();
                }
            } else {
                // tempList holds only this reply's users and is rebuilt each time, while userList
                // accumulates every page for the adapter.
                this.payinfoDetailWActivity.tempList = new ArrayList();
                for (int i = 0; i < getUserList.getData().getList().size(); i++) {
                    GetUserList.DataBean.ListBean item = getUserList.getData().getList().get(i);
                    this.payinfoDetailWActivity.tempList.add(item);
                    this.payinfoDetailWActivity.userList.add(item);
                }
                // first page builds the adapter, later pages only refresh it
                if (this.payinfoDetailWActivity.page == 1) {
                    if (this.payinfoDetailWActivity.userList.size() > 0) {
                        this.payinfoDetailWActivity.listView.setVisibility(View.VISIBLE);
                        this.payinfoDetailWActivity.emptyView.setVisibility(View.GONE);
                        // Worked example: a first page of 30 users gives 30 > 29 and adds the
                        // non-selectable footer, while 20 users add none.
                        if (this.payinfoDetailWActivity.userList.size() > 29) {
                            this.payinfoDetailWActivity.listView.addFooterView(this.payinfoDetailWActivity.loadMoreView, null, false);
                        }
                        this.payinfoDetailWActivity.adapter = new UserAvatarAdapter(this.payinfoDetailWActivity.userList, this.payinfoDetailWActivity.getActivity());
                        this.payinfoDetailWActivity.listView.setAdapter(this.payinfoDetailWActivity.adapter);
                        this.payinfoDetailWActivity.page++;
                    } else {
                        this.payinfoDetailWActivity.listView.setVisibility(View.GONE);
                        this.payinfoDetailWActivity.emptyView.setVisibility(View.VISIBLE);
                    }
                } else if (this.payinfoDetailWActivity.tempList.size() > 0) {
                    this.payinfoDetailWActivity.tempList.clear();
                    // userList already contains the new users, so notifying the existing adapter
                    // shows them.
                    this.payinfoDetailWActivity.adapter.notifyDataSetChanged();
                    this.payinfoDetailWActivity.page++;
                } else if (this.payinfoDetailWActivity.userList.size() > this.payinfoDetailWActivity.pageSize) {
                    this.payinfoDetailWActivity.listView.removeFooterView(this.payinfoDetailWActivity.loadMoreView);
                }
                this.payinfoDetailWActivity.hideLoading();
            }
        } else if (getUserList.getCode() == Constants.LOGIN_EXPIRED_CODE) {
            // Uses getActivity() here and for the adapter, while the view and loading calls go to
            // the activity object itself.
            IntrestBuyNet.ULogin(this.payinfoDetailWActivity.getActivity());
        } else {
            if (this.payinfoDetailWActivity.page == 1) {
                this.payinfoDetailWActivity.listView.setVisibility(View.GONE);
                this.payinfoDetailWActivity.emptyView.setVisibility(View.VISIBLE);
            }
            this.payinfoDetailWActivity.hideLoading();
        }
        // Reached after every branch, so hasMore is true again whatever the reply.
        this.payinfoDetailWActivity.hasMore = true;
    }
}
