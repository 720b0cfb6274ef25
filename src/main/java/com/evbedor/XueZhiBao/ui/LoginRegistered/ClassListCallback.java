/*
 * Fills AddInfoActivity's class spinner from the server's class list. For code 200 with at least
 * one entry, each class is appended to activity.classes and also turned into a label, and the
 * labels back a new ClassSpinnerAdapter. ClassSpinnerListener later uses the selected position as
 * an index into activity.classes, so both lists must keep the same order. Error codes show a toast
 * or trigger IntrestBuyNet.ULogin.
 */
package com.evbedor.XueZhiBao.ui.LoginRegistered;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.bean.ClassList;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

import java.util.ArrayList;
import java.util.List;

import app.callback.DataCallback;
import app.config.Constants;

class ClassListCallback implements DataCallback<ClassList> {

    final AddInfoActivity activity;

    ClassListCallback(AddInfoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResult(ClassList bean) {
        switch (bean.getCode()) {
            case 200:
                // A null or empty list leaves the spinner's adapter unset.
                if (bean.getData() != null && bean.getData().size() > 0) {
                    List<String> mItemList = new ArrayList<>();
                    for (int i = 0; i < bean.getData().size(); i++) {
                        // The label joins grade and class name with one space, e.g. "A" and "B"
                        // give "A B"; entry i here lines up with spinner position i.
                        mItemList.add(bean.getData().get(i).getGrade_name() + " "
                                + bean.getData().get(i).getClass_name());
                        activity.classes.add(bean.getData().get(i));
                    }
                    // The same list is passed as both the adapter's objects, used for the closed
                    // spinner, and its items, used for the drop-down rows.
                    ClassSpinnerAdapter itemsAdapter = new ClassSpinnerAdapter(this, activity, R.layout.spinner_checked_text, mItemList, mItemList);
                    activity.classSpinner.setAdapter(itemsAdapter);
                }
                break;
            case 400:
                activity.showToast("" + bean.getMessage());
                break;
            case 500:
                activity.showToast(Constants.SERVER_ERROR);
                break;
            case Constants.LOGIN_EXPIRED_CODE:
                IntrestBuyNet.ULogin(activity);
                break;
            default:
                activity.showToast("" + bean.getMessage());
                break;

        }
    }
}
