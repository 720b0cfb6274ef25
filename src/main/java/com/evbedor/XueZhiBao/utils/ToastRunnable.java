package com.evbedor.XueZhiBao.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toast线程对象
 */
final class ToastRunnable implements Runnable {

  final Context context;
  final String message;

  ToastRunnable(Context context, String message) {
    this.context = context;
    this.message = message;
  }

  @Override
  public void run() {
    // For a background thread only: prepare() throws if the thread already has a Looper, and
    // loop() returns when that Looper quits, 3.5 s on, once the short toast (2 s) is hidden.
    Looper.prepare();
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    final Looper looper = Looper.myLooper();
    new Handler(looper).postDelayed(new Runnable() {
      @Override
      public void run() {
        looper.quitSafely();
      }
    }, 3500);
    Looper.loop();
  }
}
