package com.evbedor.XueZhiBao.ui.Homet;

import android.view.View;

class NameClickListener implements View.OnClickListener {
    final HometNameActivity nameActivity;
    final int arriveNum;

    NameClickListener(HometNameActivity hometNameActivity, int arriveNum) {
        this.nameActivity = hometNameActivity;
        this.arriveNum = arriveNum;
    }

    @Override
    public void onClick(View v) {
        // A present count of 0 only shows a prompt to select students and closes the dialog; any
        // other count submits the roll call.
        if (this.arriveNum == 0) {
            this.nameActivity.showToast("请勾选考勤学生");
            this.nameActivity.dialog.dismiss();
            return;
        }
        this.nameActivity.submitRollCall();
    }
}
