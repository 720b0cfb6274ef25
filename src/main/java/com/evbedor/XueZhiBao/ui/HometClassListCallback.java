/*
 * Fills HometActivity's two parallel class lists from a class-list response. For each entry it
 * appends a display label to classNameList and the entry itself to classList, so index i in one
 * matches index i in the other. Unlike HometClassLoadCallback, it selects no class and loads no
 * notices.
 */
package com.evbedor.XueZhiBao.ui;

import app.callback.DataCallback;
import app.config.Constants;

import com.evbedor.XueZhiBao.bean.ClassList;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

class HometClassListCallback implements DataCallback<ClassList> {
    final HometActivity activity;

    HometClassListCallback(HometActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ClassList classList) {
        switch (classList.getCode()) {
            case 200:
                // Empty or null data leaves both lists as they were, since the clear calls sit
                // inside this check.
                if (classList.getData() != null && classList.getData().size() > 0) {
                    activity.classNameList.clear();
                    activity.classList.clear();
                    for (int i = 0; i < classList.getData().size(); i++) {
                        // The label joins grade and class name with one space, e.g. grade "3" and
                        // class "2" give "3 2".
                        activity.classNameList.add(classList.getData().get(i).getGrade_name() + " " + classList.getData().get(i).getClass_name());
                        activity.classList.add(classList.getData().get(i));
                    }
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
