/*
 * Fills HometNameActivity's first list from a level-class reply. Rows are appended to classList
 * and a new LevelClassAdapter is set on firstList. An empty success, or any code other than 200
 * and the login-expired code, hides firstList behind firstEmptyText. The login-expired code calls
 * IntrestBuyNet.ULogin instead, and the views are left as they were.
 */
package com.evbedor.XueZhiBao.ui.Homet;

import android.view.View;

import app.adapter.LevelClassAdapter;
import app.config.Constants;
import app.callback.DataCallback;
import com.evbedor.XueZhiBao.bean.GetLevelClass;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

class NameLevelClassCallback implements DataCallback<GetLevelClass> {
    final HometNameActivity nameActivity;

    NameLevelClassCallback(HometNameActivity hometNameActivity) {
        this.nameActivity = hometNameActivity;
    }

    @Override
    public void onResult(GetLevelClass getLevelClass) {
        // Each list reply ends the loading that initData shows.
        this.nameActivity.hideLoading();
        if (getLevelClass.getCode() == 200) {
            // A null list and an empty list both show firstEmptyText and build no adapter.
            if (getLevelClass.getData() == null || getLevelClass.getData().size() <= 0) {
                this.nameActivity.firstList.setVisibility(View.GONE);
                this.nameActivity.firstEmptyText.setVisibility(View.VISIBLE);
                return;
            }
            // Rows are appended, so a second reply would add to the rows already in classList
            // rather than replace them.
            for (int i = 0; i < getLevelClass.getData().size(); i++) {
                this.nameActivity.classList.add(getLevelClass.getData().get(i));
            }
            this.nameActivity.firstAdapter = new LevelClassAdapter(this.nameActivity.classList, this.nameActivity);
            this.nameActivity.firstList.setAdapter(this.nameActivity.firstAdapter);
        } else if (getLevelClass.getCode() == Constants.LOGIN_EXPIRED_CODE) {
            IntrestBuyNet.ULogin(this.nameActivity);
        } else {
            this.nameActivity.firstList.setVisibility(View.GONE);
            this.nameActivity.firstEmptyText.setVisibility(View.VISIBLE);
        }
    }
}
