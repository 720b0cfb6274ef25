/*
 * Builds a drop-down popup that lists strings in a ListView under an anchor view, and shows it as
 * soon as it is constructed. Both constructors size the list to at most five rows of 40 dp and to
 * 1/n of the screen width. They differ only in whether orderList is passed to RankAdapter. Each
 * then attaches item-click, key, dismiss and touch listeners, each given this popup. The caller's
 * ClassifyListener is stored for them, and showAsDropDown recomputes the window height on Android
 * 7.0 and later.
 */
package com.evbedor.XueZhiBao.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.evbedor.XueZhiBao.R;

import java.util.List;

public class RankingClassifyPopup extends PopupWindow {

    public interface ClassifyListener {
        void onSelect(int position);

        void onCancel();
    }

    private RankAdapter adapter;
    /**
     * This has package access, so classes in this package that hold the popup can reach the
     * caller's listener.
     */
    ClassifyListener classifyListener;

    /**
     * parent is the anchor the popup drops under, n divides the screen width for the list, and
     * gravity places the list inside ll_content. n must not be 0, or width / n throws
     * ArithmeticException.
     */
    public RankingClassifyPopup(Activity context, List<String> list, List<String> orderList, int position, ClassifyListener listener,
                                View parent, int n, int gravity) {
        super(context);
        classifyListener = listener;
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        // rowHeight is 40 dp in pixels. For example, density 2.0 gives 80 px.
        float rowHeight = (density * 40);

        // This is the display width in pixels. Integer division truncates the list width: 1080 / 3
        // gives 360, and 1080 / 7 gives 154.
        int width = context.getWindowManager().getDefaultDisplay().getWidth();
        int height = 0;
        // The height is capped at 5 rows. rowHeight is truncated before multiplying: rowHeight =
        // 52.5 gives 52 * 5 = 260, not 262. With 8 items at rowHeight = 80 the height is 400 px.
        if (list.size() > 5) {
            height = (int) rowHeight * 5;
        } else {
            // An empty list gives a list height of 0.
            height = (int) rowHeight * list.size();
        }
        //设置窗口宽高为填充父布局
        setWidth(RadioGroup.LayoutParams.FILL_PARENT);
        // The window fills its parent while the ListView gets the smaller computed size. The
        // semi-transparent background set below therefore covers the area around the list.
        setHeight(RadioGroup.LayoutParams.FILL_PARENT);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.popup_window_ranking_classify, null);
        LinearLayout llContent = view.findViewById(R.id.ll_content);
        //设置窗口中的控件（ListView）的位置
        llContent.setGravity(gravity);
        //设置窗口的布局（View）
        setContentView(view);

        ListView lv_result = view.findViewById(R.id.lv_ranking_classify);
        // 设置ListView的高度和宽度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lv_result.getLayoutParams();
        // Only the list's own layout params take the capped height and the 1/n width.
        layoutParams.height = height;
        layoutParams.width = width / n;
        lv_result.setLayoutParams(layoutParams);

        if (adapter != null) {
            adapter = null;
        }
        // The adapter receives the same rowHeight and n that sized the list, so its rows can match
        // the 40 dp row height.
        adapter = new RankAdapter(context, list, orderList, rowHeight, n);
        lv_result.setAdapter(adapter);
        // A focusable popup receives key events, which the key listener attached below depends on.
        setFocusable(true);
        //设置窗口的背景
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.color_middle_transparent)));
        // The popup is shown from inside the constructor, so creating an instance displays it at
        // once under parent.
        showAsDropDown(parent);

        // Each listener is built with this popup.
        lv_result.setOnItemClickListener(new ItemClickListener(this));
        lv_result.setOnKeyListener(new KeyListener(this));
        setOnDismissListener(new DismissListener(this));
        getContentView().setOnTouchListener(new TouchListener(this));
    }

    @Override
    public void showAsDropDown(View parent) {
        // From API 24 (N) on, the FILL_PARENT height is replaced by the space below the anchor's
        // visible frame. Older versions keep FILL_PARENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();

            parent.getGlobalVisibleRect(visibleFrame);
            // For example, with a screen 1920 px tall and an anchor whose visible bottom is at
            // 300, the popup height becomes 1620 px.
            int height = parent.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);

        }
        super.showAsDropDown(parent);
    }

    /**
     * Same setup without orderList. It uses the shorter RankAdapter constructor and the same
     * listener classes.
     */
    public RankingClassifyPopup(Activity context, List<String> list, int position,
                                ClassifyListener listener, View parent, int n, int gravity) {
        super(context);
        classifyListener = listener;
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        // This is the same 40 dp row height, in pixels, as in the other constructor, so both
        // variants cap the list at the same five-row size.
        float rowHeight = (density * 40);

        int width = context.getWindowManager().getDefaultDisplay().getWidth();
        int height = 0;
        if (list.size() > 5) {
            height = (int) rowHeight * 5;
        } else {
            height = (int) rowHeight * list.size();
        }
        //设置窗口宽高为填充父布局
        setWidth(RadioGroup.LayoutParams.FILL_PARENT);
        setHeight(RadioGroup.LayoutParams.FILL_PARENT);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.popup_window_ranking_classify, null);
        LinearLayout llContent = view.findViewById(R.id.ll_content);
        //设置窗口中的控件（ListView）的位置
        llContent.setGravity(gravity);
        //设置窗口的布局（View）
        setContentView(view);

        ListView lv_result = view.findViewById(R.id.lv_ranking_classify);
        // 设置ListView的高度和宽度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lv_result.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width / n;
        lv_result.setLayoutParams(layoutParams);

        if (adapter != null) {
            adapter = null;
        }
        adapter = new RankAdapter(context, list, rowHeight, n);
        lv_result.setAdapter(adapter);
        setFocusable(true);
        //设置窗口的背景
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.color_middle_transparent)));
        // As in the first constructor, the popup appears before the listeners below are attached.
        showAsDropDown(parent);

        lv_result.setOnItemClickListener(new ItemClickListener(this));
        lv_result.setOnKeyListener(new KeyListener(this));
        setOnDismissListener(new DismissListener(this));
        // The touch listener is set on the inflated content view, which covers the whole window,
        // not only the list.
        getContentView().setOnTouchListener(new TouchListener(this));
    }
}
