/*
 * Passes a time picked in a TimePickerDialog to DateUtils.TimeSetListener unchanged, with the hour
 * in the picker's 0–23 form; a null callback drops the selection.
 */
package com.evbedor.XueZhiBao.utils;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

final class TimeSetAdapter implements TimePickerDialog.OnTimeSetListener {
    final DateUtils.TimeSetListener callback;

    TimeSetAdapter(DateUtils.TimeSetListener callback) {
        this.callback = callback;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        if (callback != null) {
            callback.onTimeSet(hourOfDay, minute);
        }
    }
}
