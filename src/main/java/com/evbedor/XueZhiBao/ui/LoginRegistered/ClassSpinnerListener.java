/*
 * Records the class chosen in AddInfoActivity's spinner by copying the class id at the selected
 * position from activity.classes into activity.classId. It shows a "no class yet" toast when that
 * list is null or empty.
 */
package com.evbedor.XueZhiBao.ui.LoginRegistered;

import android.view.View;
import android.widget.AdapterView;

class ClassSpinnerListener implements AdapterView.OnItemSelectedListener {

    final AddInfoActivity activity;

    ClassSpinnerListener(AddInfoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (activity.classes != null) {
            if (activity.classes != null && activity.classes.size() > 0) {
                // position indexes classes directly, which holds because ClassListCallback adds
                // entries in the same order as the spinner labels.
                activity.classId = activity.classes.get(position).getClass_id();
            } else {
                activity.showToast("您还没有班级");
            }
        } else {
            activity.showToast("您还没有班级");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
