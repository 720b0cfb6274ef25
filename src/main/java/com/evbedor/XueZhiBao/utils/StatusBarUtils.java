/*
 * Switches the status bar between dark and light icons for one activity, with separate paths for
 * MIUI, Huawei or Honor, and OPPO builds. init stores a weak reference to the activity in a static
 * field and returns a lazily created singleton. setStatusBarDark then applies an API-level step
 * first: translucent on 4.4, transparent with layout-fullscreen on 5.0 and later. After that it
 * applies a brand step chosen from Build.BRAND. Because the reference is static, the most recent
 * init decides which activity every later call affects.
 */
package com.evbedor.XueZhiBao.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 *
 * 沉浸式状态栏控制
 */

public class StatusBarUtils
{

    /**
     * Each init call replaces this field. Because the reference is weak, the activity can be
     * collected, after which get() returns null and most methods return early.
     */
    private static WeakReference<Activity> activityRef;



    /**
     * Returns the same instance on every call. Call this before setStatusBarDark, since
     * activityRef stays null until then.
     */
    public static StatusBarUtils init(WeakReference<Activity> activity){
        activityRef = activity;
        return StatusBarUtils.InstanceHolder.INSTANCE;
    }

    /**
     * INSTANCE is built when InstanceHolder is first touched, on the first init call. Class
     * initialization makes that happen once, even across threads.
     */
    private static class InstanceHolder{
        private final static StatusBarUtils INSTANCE = new StatusBarUtils();
    }
    private static final String BRAND_XIAOMI = "Xiaomi";

    private static final String BRAND_XIAOMI_ALT = "Xiaomi";
    private static final String BRAND_HONOR = "honor";
    private static final String BRAND_HUAWEI = "HUAWEI";
    private static final String BRAND_OPPO = "OPPO";
    private static final int LOLLIPOP_LIGHT_STATUS_BAR_FLAG = 16;




    private StatusBarUtils(){

    }


    /**
     * Reads the static bit MEIZU_FLAG_DARK_STATUS_BAR_ICON and the per-window field meizuFlags
     * through reflection. On builds without them, getDeclaredField throws and the method returns
     * false without changing the window.
     */
    private boolean setMeizuStatusBar(boolean darkFont) {
        if (activityRef.get() == null){
            return false;
        }

        boolean result = false;
        try {
            WindowManager.LayoutParams lp = activityRef.get().getWindow().getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            // Only that one bit changes: OR sets it, and AND with its complement clears it,
            // leaving the other meizuFlags bits as they were.
            if (darkFont) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            activityRef.get().getWindow().setAttributes(lp);
            result = true;
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    /**
     * Looks up the MIUI flag constant and Window.setExtraFlags(value, mask) by reflection. Any
     * lookup or call failure is printed and false is returned.
     */
    private boolean setMiuiStatusBar(boolean darkFont) {
        boolean result = false;
        Class<? extends Window> clazz = activityRef.get().getWindow().getClass();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            //状态栏亮色且黑色字体
            int darkModeFlag = field.getInt(layoutParams);
            Method setExtraFlags = clazz.getMethod("setExtraFlags", int.class, int.class);
            //清除黑色字体
            setExtraFlags.invoke(activityRef.get().getWindow(), darkFont ? darkModeFlag : 0, darkModeFlag);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    //按系统版本设置状态栏字体颜色（5.0及以上）
    private static void setAndroidStatusBar(boolean darkFont) {
        // Reads the current flags and toggles only one bit, so other system UI flags survive.
        // Below M, LOLLIPOP_LIGHT_STATUS_BAR_FLAG (0x10) is toggled instead of the M constant.
        if (activityRef.get() == null){
            return;
        }
        Window window = activityRef.get().getWindow();
        // For the light-status-bar flag to apply, the window must draw its own system bar
        // backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        int systemUI = decorView.getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (darkFont) {
                systemUI |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                systemUI &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
             if (darkFont) {
                 systemUI |= LOLLIPOP_LIGHT_STATUS_BAR_FLAG;
             } else {
                 systemUI &= ~LOLLIPOP_LIGHT_STATUS_BAR_FLAG;
             }
        }
        decorView.setSystemUiVisibility(systemUI);
    }

    /**
     * Replaces every system UI flag instead of toggling one. Dark uses light-status-bar plus
     * layout-fullscreen, and light uses layout-stable plus layout-fullscreen, so content stays
     * laid out under the bar either way.
     */
    private void setHonorStatusBar(boolean darkFont) {
        if (activityRef.get() == null){
            return;
        }

        if (darkFont) {
            activityRef.get().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            activityRef.get().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

    }

    /**
     * Android 6.0及以上设置白色状态栏及字体颜色
     *
     */
    private void setStatusBarStyle(boolean darkFont) {
        // On M and later this paints the bar white. darkFont false sets light-status-bar, giving
        // dark icons; true sets SYSTEM_UI_FLAG_VISIBLE, which is 0 and clears every flag. Below M
        // nothing changes.
        if (activityRef.get() == null){
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            activityRef.get().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activityRef.get().getWindow().setStatusBarColor(Color.WHITE);
            //深色字体，Android标准
            activityRef.get().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            if(!darkFont){
                activityRef.get().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }else{
                //浅色字体
                activityRef.get().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }


    /**
     * The generic step runs first and the brand step second, so brand-specific flags override it.
     * Brands not listed keep the generic result.
     */
    public void setStatusBarDark(boolean darkFont) {
        if (activityRef.get() == null) {
            return;
        }

        // 4.4以上且为4.4版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Window win = activityRef.get().getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags |= bits;
            win.setAttributes(winParams);
        }  // 5.0或5.0以上
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window win = activityRef.get().getWindow();
            win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            win.setStatusBarColor(Color.TRANSPARENT);
            // Replaces all flags with layout-fullscreen, plus light status bar (dark icons) only
            // when darkFont is set.
            activityRef.get().getWindow().getDecorView().setSystemUiVisibility((darkFont ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0)|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        // Build.BRAND is compared exactly and case-sensitively, so a brand reported as HONOR in
        // capitals matches neither honor nor HUAWEI and falls through every branch.
        if (TextUtils.equals(BRAND_XIAOMI, Build.BRAND)) {//小米
            setMiuiStatusBar(darkFont);
        } else if (TextUtils.equals(BRAND_XIAOMI, Build.BRAND)) {
            setMeizuStatusBar(darkFont);
        } else if (TextUtils.equals(BRAND_HONOR, Build.BRAND) || (TextUtils.equals(BRAND_HUAWEI, Build.BRAND))) {//华为

            setHonorStatusBar(darkFont);
        } else if (TextUtils.equals(BRAND_OPPO, Build.BRAND)) {//oppo
            // On 5.0 and later this toggles one bit on top of the flags set above, so the generic
            // step's layout-fullscreen stays.
            setAndroidStatusBar(darkFont);
        }
    }

}
