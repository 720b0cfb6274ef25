package com.evbedor.XueZhiBao.utils;

import android.view.Gravity;

/**
 * Runs after the title is laid out: a title that wraps is left-aligned, a one-line title keeps
 * its gravity.
 */
class AdjustTextGravityRunnable implements Runnable {
    final ActionSheet sheet;

    AdjustTextGravityRunnable(ActionSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void run() {
        if (sheet.titleView.getLineCount() > 1) {
            sheet.titleView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }
    }
}
