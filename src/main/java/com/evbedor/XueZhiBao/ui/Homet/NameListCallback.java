/*
 * Fills HometNameActivity's second list with the students from a StuList reply. Each student is
 * appended to studentList and has its istrue flag set to false, then a new StudentAdapter is
 * installed on secondList. An empty or failed reply shows secondEmptyText in place of secondList,
 * and the login-expired code goes to IntrestBuyNet.ULogin. hideLoading runs before the code is
 * checked, so the loading state ends whatever comes back.
 */
package com.evbedor.XueZhiBao.ui.Homet;

import android.view.View;

import app.adapter.StudentAdapter;
import app.config.Constants;
import app.callback.DataCallback;
import com.evbedor.XueZhiBao.bean.StuList;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

class NameListCallback implements DataCallback<StuList> {
    final HometNameActivity nameActivity;

    NameListCallback(HometNameActivity hometNameActivity) {
        this.nameActivity = hometNameActivity;
    }

    @Override
    public void onResult(StuList stuList) {
        // Each list reply ends the loading that initData shows.
        this.nameActivity.hideLoading();
        if (stuList.getCode() == 200) {
            // A reply with no data object or with zero students shows the empty text and builds no
            // adapter.
            if (stuList.getData() == null || stuList.getData().getStudent().size() <= 0) {
                this.nameActivity.secondList.setVisibility(View.GONE);
                this.nameActivity.secondEmptyText.setVisibility(View.VISIBLE);
                return;
            }
            for (int i = 0; i < stuList.getData().getStudent().size(); i++) {
                this.nameActivity.studentList.add(stuList.getData().getStudent().get(i));
                // Each incoming student gets istrue false, so the new StudentAdapter starts with
                // that flag off on every row it receives.
                stuList.getData().getStudent().get(i).setIstrue(false);
            }
            this.nameActivity.secondAdapter = new StudentAdapter(this.nameActivity.studentList, this.nameActivity);
            this.nameActivity.secondList.setAdapter(this.nameActivity.secondAdapter);
        } else if (stuList.getCode() == Constants.LOGIN_EXPIRED_CODE) {
            IntrestBuyNet.ULogin(this.nameActivity);
        } else {
            this.nameActivity.secondList.setVisibility(View.GONE);
            this.nameActivity.secondEmptyText.setVisibility(View.VISIBLE);
        }
    }
}
