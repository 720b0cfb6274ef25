/*
 * Reacts to a class chosen in RankingClassifyPopup by showing its grade and class name, setting it
 * as the user's class and reloading notices for it; cancel does nothing.
 */
package com.evbedor.XueZhiBao.ui;

import com.evbedor.XueZhiBao.utils.RankingClassifyPopup;

class HometClassPickListener implements RankingClassifyPopup.ClassifyListener {
    final HometActivity activity;

    HometClassPickListener(HometActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(int position) {
        // position indexes classList, which is filled in step with the popup's names.
        activity.classSelectText.setText(activity.classList.get(position).getGrade_name() + " " + activity.classList.get(position).getClass_name());
        activity.user.setClassid(activity.classList.get(position).getClass_id());
        activity.loadNotices();
    }

    @Override
    public void onCancel() {

    }
}
