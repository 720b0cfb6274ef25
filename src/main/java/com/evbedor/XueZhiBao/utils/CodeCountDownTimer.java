package com.evbedor.XueZhiBao.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on the "get code" button: shows the seconds left and keeps it disabled until the
 * end, then puts its text back.
 */
public class CodeCountDownTimer extends CountDownTimer {

    private final TextView view;
    private final CharSequence text;

    public CodeCountDownTimer(long millisInFuture, long countDownInterval, TextView view) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        this.text = view.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setEnabled(false);
        view.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        view.setEnabled(true);
        view.setText(text);
    }
}
