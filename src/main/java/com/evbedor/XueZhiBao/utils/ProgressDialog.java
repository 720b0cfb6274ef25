/*
 * Shows a dialog with the dialog_pro layout and no title bar. It is cancelable when built with the
 * one-argument constructor and holds no state.
 */
package com.evbedor.XueZhiBao.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.evbedor.XueZhiBao.R;

public class ProgressDialog extends Dialog {

  /*==========================
   * 有参构造(2个)
   *==========================*/
  public ProgressDialog(Context context) {
    this(context, R.style.widget_mc_dialog);
    setCancelable(true);
  }
  public ProgressDialog(Context context, int theme) {
    super(context, theme);
  }



  /*==========================
   * 初始化界面控件
   *==========================*/
  private void initLayout() {
    setContentView(R.layout.dialog_pro);

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This runs before initLayout because a window feature cannot be requested after content is
    // set.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    initLayout();
    initData();
  }
  private void initData() {
  }
}
