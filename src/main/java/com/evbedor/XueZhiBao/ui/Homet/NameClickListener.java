package com.evbedor.XueZhiBao.ui.Homet;

import android.view.View;

class NameClickListener implements View.OnClickListener {
    final HometNameActivity nameActivity;
    final int mode;

    NameClickListener(HometNameActivity hometNameActivity, int i) {
        this.nameActivity = hometNameActivity;
        this.mode = i;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 only shows a prompt to select students and closes the dialog; any other mode
        // submits the roll call.
        if (this.mode == 0) {
            this.nameActivity.showToast("请勾选考勤学生");
            this.nameActivity.dialog.dismiss();
            return;
        }
        this.nameActivity.submitRollCall();
    }
}
