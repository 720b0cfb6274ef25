/*
 * Shows a loading dialog with no title, an animated image and fixed text beneath it. onCreate
 * builds the views, and then startLoading sets the animated background and posts an
 * AnimationStarter. When the image view runs that queued task, it starts the package-visible
 * animation field.
 */
package com.evbedor.XueZhiBao.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbedor.XueZhiBao.R;

/**
 * LoadingDialog
 */
public class LoadingDialog extends Dialog {

  private ImageView imageView;
  private TextView messageView;
  AnimationDrawable animation;

  public LoadingDialog(Context context) {
    this(context, R.style.widget_mc_dialog);
    setCancelable(true);
  }

  public LoadingDialog(Context context, int theme) {
    super(context, theme);
  }

  /** 初始化界面控件 */
  private void initViews() {
    setContentView(R.layout.dialog_hd);
    imageView = findViewById(R.id.dialog_hd_im);
    messageView = findViewById(R.id.dialog_hd_tv);
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This must come before initViews sets the content, since a window feature cannot be requested
    // once content is added.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    initViews();
    startLoading();
  }

  /** 1.将动画资源文件作为图片背景，通过AnimationDrawable获取动画实例. */
  private void startLoading() {
    imageView.setBackgroundResource(R.drawable.dialog_anim);
    animation = (AnimationDrawable) imageView.getBackground();
    //控件就绪后启动动画
    imageView.post(new AnimationStarter(this));
    messageView.setText("正在加载");
  }
}
