package com.evbedor.XueZhiBao.utils;

import android.content.Context;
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
    // loop() does not return until that Looper quits.
    Looper.prepare();
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    Looper.loop();
  }
}
