/*
 * Starts the loading dialog's frame animation when the dialog's image view runs it.
 */
package com.evbedor.XueZhiBao.utils;

/**
 * 动画启动
 */
class AnimationStarter implements Runnable {

  final LoadingDialog dialog;

  AnimationStarter(LoadingDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void run() {
    dialog.animation.start();
  }
}
