/*
 * Sets the status bar to a solid colour or a drawable on Lollipop and later, and returns at once
 * on older releases. The two methods share one overlay view, found through a tag: setDrawable adds
 * it once and then only swaps its background, and setColor hides it so the window colour shows
 * again. Calls may alternate in any order.
 */
package com.evbedor.XueZhiBao.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Colours the status bar. A colour goes to the window itself (this works before setContentView); a
 * drawable is drawn by a StatusBarView laid over the status bar area of the decor view.
 */
public class StatusBarUtil {

    /**
     * Both methods find the overlay by this tag, so changing it on one side leaves an old overlay
     * showing.
     */
    private static final String TAG = "StatusBarView";

    /** alpha 0..255 darkens the colour towards black; 0 keeps it. */
    public static void setColor(Activity activity, int color, int alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // Fraction of each channel kept: alpha 0 gives 1 (colour unchanged), 255 gives 0 (black).
        // With alpha 51, keep is 0.8 and a red of 200 becomes (int)(160 + .5) = 160.
        float keep = 1 - alpha / 255f;
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.rgb((int) (Color.red(color) * keep + .5f),
                (int) (Color.green(color) * keep + .5f), (int) (Color.blue(color) * keep + .5f)));
        // peekDecorView returns null while the decor does not exist yet, so this lookup neither
        // creates it nor fails when called early.
        View decor = window.peekDecorView();
        View bar = decor == null ? null : decor.findViewWithTag(TAG);
        if (bar != null) {
            bar.setVisibility(View.GONE);
        }
    }

    public static void setDrawable(Activity activity, Drawable drawable) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        ViewGroup decor = (ViewGroup) window.getDecorView();
        View bar = decor.findViewWithTag(TAG);
        // The overlay is created only on the first call for this decor view; later calls reuse it.
        if (bar == null) {
            bar = new StatusBarView(activity);
            bar.setTag(TAG);
            // Height of the system status bar; if the resource is not found the id is 0 and the
            // overlay gets height 0.
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
            decor.addView(bar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        bar.setBackground(drawable);
        bar.setVisibility(View.VISIBLE);
    }
}
