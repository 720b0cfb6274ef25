/*
 * Loads HometActivity's classes and then makes the first one current. After rebuilding
 * classNameList and classList in step, it sets the user's class id and the picker label to entry 0
 * and calls loadNotices, so the notice list follows that class. The greeting is written on every
 * success, even when no classes came back. Other codes toast or, for login-expired, call
 * IntrestBuyNet.ULogin.
 */
package com.evbedor.XueZhiBao.ui;

import app.callback.DataCallback;
import app.config.Constants;

import com.evbedor.XueZhiBao.bean.ClassList;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

class HometClassLoadCallback implements DataCallback<ClassList> {
    final HometActivity activity;

    HometClassLoadCallback(HometActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ClassList classList) {
        switch (classList.getCode()) {
            case 200:
                if (classList.getData() != null && classList.getData().size() > 0) {
                    activity.classNameList.clear();
                    activity.classList.clear();
                    for (int i = 0; i < classList.getData().size(); i++) {
                        activity.classNameList.add(classList.getData().get(i).getGrade_name() + " " + classList.getData().get(i).getClass_name());
                        activity.classList.add(classList.getData().get(i));
                    }

                    // classList.get(0) is reached only after the size check above, so the list
                    // holds at least one entry here.
                    activity.user.setClassid(activity.classList.get(0).getClass_id());
                    activity.classSelectText.setText(activity.classList.get(0).getGrade_name() + " " + activity.classList.get(0).getClass_name());

                    activity.loadNotices();

                }

                // This sits outside the data check, so an empty response still shows the greeting;
                // a null nickname leaves just "HELLO!\n".
                if (activity.user.getUser_nickname() != null) {
                    activity.nameText.setText("HELLO!\n" + activity.user.getUser_nickname());
                } else {
                    activity.nameText.setText("HELLO!\n");
                }
                break;
            case 400:
                activity.showToast(classList.getMessage() + "");
                break;
            case Constants.LOGIN_EXPIRED_CODE:
                IntrestBuyNet.ULogin(activity.getActivity());
                break;
            case 500:
                activity.showToast(Constants.SERVER_ERROR);
                break;
            default:
                activity.showToast(classList.getMessage() + "");
                break;

        }
    }
}
