package com.evbedor.XueZhiBao.utils;

import android.widget.PopupWindow;

/**
 * Closing the popup without picking a row counts as a cancel.
 */
class DismissListener implements PopupWindow.OnDismissListener {
    final RankingClassifyPopup popup;

    DismissListener(RankingClassifyPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        popup.classifyListener.onCancel();
    }
}
