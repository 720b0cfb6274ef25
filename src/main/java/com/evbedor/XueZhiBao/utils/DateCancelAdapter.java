package com.evbedor.XueZhiBao.utils;

import android.content.DialogInterface;

/**
 * Forwards a cancelled date dialog to DateUtils.DateSetListener.onCancel. A null callback ignores it.
 */
final class DateCancelAdapter implements DialogInterface.OnCancelListener {
    final DateUtils.DateSetListener callback;

    DateCancelAdapter(DateUtils.DateSetListener callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (callback != null) {
            callback.onCancel();
        }
    }
}
