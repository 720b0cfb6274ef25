/*
 * Turns a class-list reply into the state of HometChooseClassActivity's list. A success with rows
 * appends them to the activity's classList, sets istrue to false on each one and installs a fresh
 * ChooseClassAdapter. An empty success, a 500, a 400 or any other code instead hides listView
 * behind emptyView. The login-expired code hands control to IntrestBuyNet.ULogin and leaves the
 * views as they were. The callback writes straight into the activity's listView, emptyView,
 * classList and adapter fields, so these must be set up before a reply arrives.
 */
package com.evbedor.XueZhiBao.ui.Homet;

import android.view.View;

import app.adapter.ChooseClassAdapter;
import app.config.Constants;
import app.callback.DataCallback;
import com.evbedor.XueZhiBao.bean.ClassList;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

class ChooseClassCallback implements DataCallback<ClassList> {
    final HometChooseClassActivity chooseClassActivity;

    ChooseClassCallback(HometChooseClassActivity hometChooseClassActivity) {
        this.chooseClassActivity = hometChooseClassActivity;
    }

    @Override
    public void onResult(ClassList classList) {
        switch (classList.getCode()) {
            case Constants.LOGIN_EXPIRED_CODE:
                IntrestBuyNet.ULogin(this.chooseClassActivity);
                return;
            case 200:
                // A null list and a zero-length list are handled alike: no adapter is built, and
                // any adapter set earlier stays attached but hidden.
                if (classList.getData() == null || classList.getData().size() <= 0) {
                    this.chooseClassActivity.listView.setVisibility(View.GONE);
                    this.chooseClassActivity.emptyView.setVisibility(View.VISIBLE);
                    return;
                }
                // Rows are appended rather than replacing, so classList keeps whatever it held
                // before this reply.
                for (int i = 0; i < classList.getData().size(); i++) {
                    classList.getData().get(i).setIstrue(false);
                    this.chooseClassActivity.classList.add(classList.getData().get(i));
                }
                this.chooseClassActivity.adapter = new ChooseClassAdapter(this.chooseClassActivity.classList, this.chooseClassActivity);
                this.chooseClassActivity.listView.setAdapter(this.chooseClassActivity.adapter);
                this.chooseClassActivity.listView.setVisibility(View.VISIBLE);
                this.chooseClassActivity.emptyView.setVisibility(View.GONE);
                return;
            case 500:
                this.chooseClassActivity.listView.setVisibility(View.GONE);
                this.chooseClassActivity.emptyView.setVisibility(View.VISIBLE);
                this.chooseClassActivity.showToast(Constants.SERVER_ERROR);
                return;
            case 400:
                this.chooseClassActivity.listView.setVisibility(View.GONE);
                this.chooseClassActivity.emptyView.setVisibility(View.VISIBLE);
                // The + "" turns a null message into the text "null" instead of passing null to
                // showToast; the default branch below does the same.
                this.chooseClassActivity.showToast(classList.getMessage() + "");
                return;
            default:
                this.chooseClassActivity.listView.setVisibility(View.GONE);
                this.chooseClassActivity.emptyView.setVisibility(View.VISIBLE);
                this.chooseClassActivity.showToast(classList.getMessage() + "");
                return;
        }
    }
}
