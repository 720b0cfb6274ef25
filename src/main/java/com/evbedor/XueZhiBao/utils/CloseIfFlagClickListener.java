package com.evbedor.XueZhiBao.utils;

import android.view.View;

/**
 * The title has a large top margin and counts as outside the items: a tap closes the sheet when
 * setCanceledOnTouchOutside allows that.
 */
class CloseIfFlagClickListener implements View.OnClickListener {
    final ActionSheet sheet;

    CloseIfFlagClickListener(ActionSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        if (sheet.canceledOnTouchOutside) sheet.dismiss();
    }
}
