/*
 * Shows a dialog anchored to the bottom of the screen and sized to fill the window. Its content is
 * either a view given to the constructor or a layout inflated on first use. onCreate sets that
 * content, then registers this dialog as the click listener of each id in clickIds. onClick
 * forwards every such click to the single OnDialogClickListener the caller set.
 */
package com.evbedor.XueZhiBao.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evbedor.XueZhiBao.R;

/**
 *
 *
 * 底部dialog,可用于实现屏幕底部弹窗效果
 */
public class BottomDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private int layoutId;
    private View customView;
    private OnDialogClickListener listener;
    private int[] clickIds;

    /**
     * @param context  上下文
     * @param layoutId 布局id
     */
    public BottomDialog(Context context, int layoutId, int[] clickIds) {
        super(context, R.style.dialog_full);
        this.context = context;
        this.layoutId = layoutId;
        this.clickIds = clickIds;
    }

    public BottomDialog(Activity context, View customView, int[] clickIds) {
        super(context, R.style.dialog_full);
        this.context = context;
        this.customView = customView;
        this.clickIds = clickIds;
    }

    public void setOnDialogClickListener(OnDialogClickListener listener){
        this.listener = listener;
    }

    public View getContentView() {
        // With a layout id the view is inflated once and kept, and onCreate shows that same view.
        if (customView == null) {
            customView = getLayoutInflater().inflate(layoutId, null);
        }
        return customView;
    }

    public interface OnDialogClickListener {
        void onViewClick(BottomDialog dialog, View view);

    }

    @Override
    public void onClick(View v) {
        // There is no null check here, so setOnDialogClickListener must be called before any
        // registered view can be clicked.
        listener.onViewClick(this, v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogBottomAnimation);
        if (customView != null) {
            setContentView(customView);
        } else {
            setContentView(getContentView());
        }
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // Each id must exist in the content view, or findViewById returns null and the loop
        // throws. A null array registers nothing.
        if (clickIds != null) {
            for (int i = 0; i < clickIds.length; i++) {
                findViewById(clickIds[i]).setOnClickListener(this);
            }
        }
    }

    public void showIfNotShowing(){
        // Calling this again while the dialog is visible does nothing.
        if (!this.isShowing()) show();
    }
    
}
