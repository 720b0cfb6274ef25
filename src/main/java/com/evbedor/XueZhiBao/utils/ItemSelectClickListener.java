package com.evbedor.XueZhiBao.utils;

import android.view.View;

/**
 * An item tap reports the item's index to its listener (if any) and closes the sheet.
 */
class ItemSelectClickListener implements View.OnClickListener {
    final ActionSheet sheet;
    final ActionSheet.ActionSheetListener listener;
    final int index;

    ItemSelectClickListener(ActionSheet sheet, ActionSheet.ActionSheetListener listener, int index) {
        this.sheet = sheet;
        this.listener = listener;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) listener.onItemClick(index);
        sheet.dismiss();
    }
}
