/*
 * Handles the reply to a roll-call submission from HometNameActivity. On success it logs the
 * submitted studentId, sets istrue to false on every entry in studentList, refreshes
 * secondAdapter, closes the dialog and shows a toast. Other codes only show a toast, and the
 * login-expired code calls IntrestBuyNet.ULogin.
 */
package com.evbedor.XueZhiBao.ui.Homet;

import android.util.Log;

import app.config.Constants;
import app.callback.DataCallback;
import com.evbedor.XueZhiBao.bean.VerifyBean;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

class NameVerifyCallback implements DataCallback<VerifyBean> {
    final HometNameActivity nameActivity;
    /**
     * Passed in by the caller and used only in the log line of the success branch.
     */
    final String studentId;

    NameVerifyCallback(HometNameActivity hometNameActivity, String studentId) {
        this.nameActivity = hometNameActivity;
        this.studentId = studentId;
    }

    @Override
    public void onResult(VerifyBean verifyBean) {
        switch (verifyBean.getCode()) {
            case Constants.LOGIN_EXPIRED_CODE:
                IntrestBuyNet.ULogin(this.nameActivity);
                return;
            case 200:
                Log.w("devlog", "提交的学生id   " + this.studentId);
                // Resetting istrue on every student and then notifying secondAdapter makes the
                // next roll call start with the flag off on each row.
                for (int i = 0; i < this.nameActivity.studentList.size(); i++) {
                    this.nameActivity.studentList.get(i).setIstrue(false);
                }
                this.nameActivity.secondAdapter.notifyDataSetChanged();
                this.nameActivity.dialog.dismiss();
                this.nameActivity.showToast("考勤成功");
                return;
            case 500:
                // On failure the dialog stays open and the istrue flags are kept, so the same
                // submission can be retried.
                this.nameActivity.showToast(Constants.SERVER_ERROR);
                return;
            case 400:
                this.nameActivity.showToast(verifyBean.getMessage() + "");
                return;
            default:
                this.nameActivity.showToast(verifyBean.getMessage() + "");
                return;
        }
    }
}
