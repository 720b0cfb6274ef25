/*
 * Scales sizes from a 375×715 design canvas to the current screen. init() must run first to record
 * the screen size; until then both scales are 0, and adaptView sets every size and margin to 0.
 * Widths and horizontal margins use the width scale, while heights and vertical margins use the
 * height scale.
 */
package com.evbedor.XueZhiBao.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class ScreenAdapter {
    private static final float designHeight = 715;
    private static final float designWidth = 375;
    private static volatile ScreenAdapter instance;
    private int screenHeight;
    private int screenWidth;

    private ScreenAdapter() {

    }

    public static ScreenAdapter getInstance() {
        if (instance == null) {
            synchronized (ScreenAdapter.class) {
                if (instance == null) {
                    instance = new ScreenAdapter();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        if (null == context) {
            return;
        }
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        int realWidth = dm.widthPixels;
        int realHeight =  dm.heightPixels;

        // The shorter side is always stored as the width. Portrait subtracts the status bar from
        // the height and landscape does not. Example: 1080×2340 portrait with a 63px status bar
        // gives 1080×2277, a width scale of 1080/375 = 2.88 and a height scale of 2277/715 ≈ 3.18.
        if(realWidth > realHeight) {
            this.screenWidth = realHeight;
            this.screenHeight = realWidth;
        } else {
            this.screenWidth = realWidth;
            this.screenHeight = realHeight - getStatusBarHeight(context);
        }

    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform's status_bar_height dimension by name and returns it in pixels.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    public float getWidthScale() {
        return screenWidth / designWidth;
    }


    public float getHeightScale() {
        return screenHeight / designHeight;
    }


    /**
     * 适配view的宽高和margin属性<br/>
     * 注意：需要使用MarginLayoutParams参数
     * */
    public void adaptView(View view, int width, int height, int leftMargin, int marginTop, int rightMargin, int bottomMargin) {

        if (null == view) {
            return;
        }
        // Each value is truncated toward zero after scaling, e.g. width 100 at scale 2.88 gives
        // 288.
        int w = (int)( width * getWidthScale());
        int h = (int)( height * getHeightScale());
        int l = (int)( leftMargin * getWidthScale() );
        int t = (int)( marginTop * getHeightScale() );
        int r = (int)( rightMargin * getWidthScale() );
        int b = (int)( bottomMargin * getHeightScale());
        // The existing params object is modified in place.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if(null != layoutParams) {
            layoutParams.width = w;
            layoutParams.height = h;
            layoutParams.setMargins(l, t, r, b);
        }
    }


}
