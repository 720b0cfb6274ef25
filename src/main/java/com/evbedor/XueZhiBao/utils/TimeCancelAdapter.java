package com.evbedor.XueZhiBao.utils;

import android.content.DialogInterface;

/**
 * Forwards a cancelled time dialog to DateUtils.TimeSetListener.onCancel. A null callback ignores it.
 */
final class TimeCancelAdapter implements DialogInterface.OnCancelListener {

    final DateUtils.TimeSetListener callback;

    TimeCancelAdapter(DateUtils.TimeSetListener callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (callback != null) {
            callback.onCancel();
        }
    }
}
