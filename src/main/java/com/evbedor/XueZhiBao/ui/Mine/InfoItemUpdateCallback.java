/*
 * Handles the server's reply to an edit of one student entry in MineUpinfoitemActivity. The name
 * and two parent phone numbers that were sent are captured at construction. On 200 they are copied
 * into the activity's dataBean, and that record is returned to the list screen. The login-expired
 * code passes the activity to IntrestBuyNet.ULogin, and other codes show a toast.
 */
package com.evbedor.XueZhiBao.ui.Mine;

import android.content.Intent;

import app.callback.DataCallback;
import app.config.Constants;

import com.evbedor.XueZhiBao.bean.VerifyBean;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

class InfoItemUpdateCallback implements DataCallback<VerifyBean> {
    final MineUpinfoitemActivity activity;
    final String studentName;
    final String parentTel;
    final String parentTel1;

    InfoItemUpdateCallback(MineUpinfoitemActivity activity, String studentName, String parentTel, String parentTel1) {
        this.activity = activity;
        this.studentName = studentName;
        this.parentTel = parentTel;
        this.parentTel1 = parentTel1;
    }

    @Override
    public void onResult(VerifyBean bean) {
        switch (bean.getCode()) {
            case 200:
                // Only on success are the captured values written into dataBean, so a rejected
                // edit leaves the record unchanged.
                activity.dataBean.setStudent_name(studentName);//姓名
                activity.dataBean.setParent_tel(parentTel);//第一个电话号码
                activity.dataBean.setParent_tel1(parentTel1);//第二个电话号码
                // Result 100 carries the whole edited dataBean under "data", plus the row index
                // the screen was opened with under "position" (0 if the launching intent had
                // none), so the caller knows which row to replace.
                activity.setResult(100, new Intent().putExtra("data", activity.dataBean).putExtra("position", activity.getIntent().getIntExtra("position", 0)));
                activity.finish();
                activity.showToast("修改信息成功");
                break;
            case Constants.LOGIN_EXPIRED_CODE:
                IntrestBuyNet.ULogin(activity);
                break;
            case 400:
                activity.showToast(bean.getMessage() + "");
                break;
            case 500:
                activity.showToast(Constants.SERVER_ERROR);
                break;
            default:
                activity.showToast(bean.getMessage() + "");
                break;
        }
    }
}
