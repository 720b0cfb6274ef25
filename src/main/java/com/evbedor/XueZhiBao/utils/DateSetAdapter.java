package com.evbedor.XueZhiBao.utils;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Forwards a picked date to DateUtils.DateSetListener with a 1-based month. For example, picker month 0
 * arrives as 1. A null callback ignores the selection.
 */
final class DateSetAdapter implements DatePickerDialog.OnDateSetListener {

    final DateUtils.DateSetListener callback;

    DateSetAdapter(DateUtils.DateSetListener callback) {
        this.callback = callback;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months are zero-based
        monthOfYear = monthOfYear + 1;
        if (callback != null) {
            callback.onDateSet(year, monthOfYear, dayOfMonth);
        }
    }
}
