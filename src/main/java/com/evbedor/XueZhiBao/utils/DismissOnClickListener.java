/*
 * Unlike the outside-tap listeners, this one closes the sheet on every tap, whatever
 * canceledOnTouchOutside holds.
 */
package com.evbedor.XueZhiBao.utils;

import android.view.View;

/**
 * The cancel button closes the sheet.
 */
class DismissOnClickListener implements View.OnClickListener {
    final ActionSheet sheet;

    DismissOnClickListener(ActionSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        sheet.dismiss();
    }
}
