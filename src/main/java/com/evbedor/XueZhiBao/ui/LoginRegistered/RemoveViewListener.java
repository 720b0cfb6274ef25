/*
 * Click listener that removes one given row layout from AddInfoActivity's container, so each added
 * row carries its own delete action.
 */
package com.evbedor.XueZhiBao.ui.LoginRegistered;

import android.view.View;
import android.widget.LinearLayout;

class RemoveViewListener implements View.OnClickListener {

    final AddInfoActivity activity;
    final LinearLayout layout;

    RemoveViewListener(AddInfoActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }


    @Override
    public void onClick(View view) {
        activity.container.removeView(layout);
    }
}
