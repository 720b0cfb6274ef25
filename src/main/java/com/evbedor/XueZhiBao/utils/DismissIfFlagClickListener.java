package com.evbedor.XueZhiBao.utils;

import android.view.View;

/**
 * A tap on the sheet's background closes it when setCanceledOnTouchOutside allows that.
 */
class DismissIfFlagClickListener implements View.OnClickListener {
    final ActionSheet sheet;

    DismissIfFlagClickListener(ActionSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        if (sheet.canceledOnTouchOutside) sheet.dismiss();
    }
}
