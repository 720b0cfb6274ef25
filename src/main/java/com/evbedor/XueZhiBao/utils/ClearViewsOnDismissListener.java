package com.evbedor.XueZhiBao.utils;

import android.content.DialogInterface;

/**
 * Drops the item views when the sheet closes; show() builds them again. Views added with
 * addContentView stay.
 */
class ClearViewsOnDismissListener implements DialogInterface.OnDismissListener {
    final ActionSheet sheet;

    ClearViewsOnDismissListener(ActionSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        sheet.itemContainer.removeAllViews();
    }
}
