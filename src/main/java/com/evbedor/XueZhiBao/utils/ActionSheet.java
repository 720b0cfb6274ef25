/*
 * Builds and shows a dialog anchored to the bottom of the screen, listing clickable text rows with
 * an optional title, cancel button and extra content views. The constructor inflates the layout,
 * applies one of three style presets and creates the dialog. The chainable setters either change
 * the views directly or store settings (items, item text size, item height) that buildItems reads
 * later. Rows are created only when show() runs, so item settings must be made before show(), and
 * each show() rebuilds the rows from the current items list. A row click is reported to its
 * ActionSheetListener with the row's position in that list.
 */
package com.evbedor.XueZhiBao.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evbedor.XueZhiBao.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressLint({"InflateParams", "RtlHardcoded"})
public class ActionSheet {

    // Style presets are chosen once in the constructor and read again in buildItems and
    // setCancelMargins; the style cannot be changed afterwards.
    public static final int STYLE_ALERT = 0;
    public static final int STYLE_ACTION_SHEET = 1;
    public static final int STYLE_WEIXIN = 2;

    LinearLayout itemContainer;
    LinearLayout viewContainer;
    TextView titleView;
    Dialog dialog;

    private View contentView;
    private View titleLine;
    private TextView cancelView;
    private Window window;
    private WindowManager.LayoutParams layoutParams;
    private Context context;
    // Unit and value of the item text size, applied to every row in buildItems; the default is 18
    // dip.
    private int textSizeUnit = TypedValue.COMPLEX_UNIT_DIP;
    private float textSize = 18;
    // Row height in dp, converted to pixels for each row in buildItems; the STYLE_WEIXIN preset
    // raises it to 48.
    private float itemHeight = 45;
    private List<ActionSheetItem> items;
    // Set by setTitle and never cleared; buildItems uses it to pick row backgrounds and to decide
    // whether the title divider shows.
    private boolean hasTitle = false;
    private int style = STYLE_ALERT;
    // Holds the value last passed to setCanceledOnTouchOutside; starts as true.
    boolean canceledOnTouchOutside = true;

    public ActionSheet(Context context) {
        this(context, STYLE_ALERT);
    }

    // All views are looked up before any styling because the preset calls below change them; the
    // dialog is created last so the fully styled contentView becomes its content.
    public ActionSheet(Context context, int style) {
        this.style = style;
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_action_sheet_view, null);
        itemContainer = contentView.findViewById(R.id.lLayout_itemActionSheet);
        viewContainer = contentView.findViewById(R.id.lLayout_viewActionSheet);
        titleView = contentView.findViewById(R.id.tv_titleActionSheet);
        titleLine = contentView.findViewById(R.id.v_lineTitleActionSheet);
        cancelView = contentView.findViewById(R.id.tv_cancelActionSheet);
        cancelView.setOnClickListener(new DismissOnClickListener(this));
        // STYLE_WEIXIN hides the cancel button unless setCancelText later makes it visible again.
        cancelView.setVisibility(this.style == STYLE_WEIXIN ? View.GONE : View.VISIBLE);
        // Only STYLE_ACTION_SHEET keeps the padding defined in the layout.
        if (this.style != STYLE_ACTION_SHEET) setContentPadding(0, 0, 0, 0);
        // ALERT removes the title from layout, while the other styles keep its space as INVISIBLE
        // until setTitle shows it.
        titleView.setVisibility(this.style == STYLE_ALERT ? View.GONE : View.INVISIBLE);
        // Pushes the title 120dp down; setContentBackgroundColor and setContentBackgroundRes reset
        // this margin to zero.
        setViewMargins(titleView, 0, dpToPx(120), 0, 0);
        titleView.setPadding(dpToPx(15), 0, dpToPx(15), 0);
        cancelView.setPadding(dpToPx(15), 0, dpToPx(15), 0);
        if (this.style == STYLE_WEIXIN) {
            setViewMargins(cancelView, 0, 0, 0, 0);
            cancelView.setGravity(Gravity.CENTER_VERTICAL);
            titleView.setGravity(Gravity.CENTER_VERTICAL);
            setTitleColorRes(R.color.black);
            setCancelTextColorRes(R.color.black);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            cancelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            titleView.setPadding(dpToPx(18), 0, dpToPx(18), 0);
            cancelView.setPadding(dpToPx(18), 0, dpToPx(18), 0);
            itemHeight = 48;
            // Replaces the 120dp top margin with 40% of the screen height, e.g. 0.4 × 2340 px =
            // 936 px.
            setViewMargins(titleView, 0, (int) (Resources.getSystem().getDisplayMetrics().heightPixels * 0.4), 0, 0);
        }
        // Hidden here; buildItems shows it only for an ALERT sheet that has a title.
        titleLine.setVisibility(View.GONE);

        dialog = new Dialog(context, R.style.ActionSheetViewDialogStyle);
        dialog.setContentView(contentView);
        window = dialog.getWindow();
        // Bottom gravity with MATCH_PARENT width and WRAP_CONTENT height makes the dialog a
        // full-width sheet along the bottom edge, only as tall as its content.
        window.setGravity(Gravity.BOTTOM);
        layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        // This dismiss listener is replaced, not joined, if setOnDismissListener is called later.
        dialog.setOnDismissListener(new ClearViewsOnDismissListener(this));
        contentView.setOnClickListener(new DismissIfFlagClickListener(this));
        titleView.setOnClickListener(new CloseIfFlagClickListener(this));
    }

    /**
     * 设置Title文字
     *
     * @param resTitle
     * @return
     */
    public ActionSheet setTitleRes(int resTitle) {
        return setTitle(context.getString(resTitle));
    }

    /**
     * 设置Title文字
     *
     * @param title
     * @return
     */
    public ActionSheet setTitle(CharSequence title) {
        // Marks the title as present before buildItems runs, which changes the row backgrounds
        // chosen; the gravity adjustment is posted to the view's message queue so it runs after
        // this call rather than during it.
        hasTitle = true;
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
        titleView.post(new AdjustTextGravityRunnable(this));
        return this;
    }


    /**
     * 设置Title文字颜色
     *
     * @param titleColor
     * @return
     */
    public ActionSheet setTitleColor(int titleColor) {
        titleView.setTextColor(titleColor);
        return this;
    }


    /**
     * 设置Title文字颜色
     *
     * @param token
     * @return
     */
    public ActionSheet setTitleColorByName(String token) {
        // Color.parseColor throws IllegalArgumentException for an unrecognised string; unlike the
        // Res variants, nothing here catches it.
        return setTitleColor(Color.parseColor(token));
    }


    /**
     * 设置Title文字颜色
     *
     * @param resColor
     * @return
     */
    public ActionSheet setTitleColorRes(int resColor) {
        // Starts from the default title color, so a resColor that fails to resolve (the exception
        // is swallowed) still leaves a valid color.
        int color = context.getResources().getColor(R.color.colorActionSheetTitleText);
        try {
            color = context.getResources().getColor(resColor);
        } catch (Exception ignored) {
        }

        return setTitleColor(color);
    }


    /**
     * 设置背景色
     *
     * @param contentBackgroundColor
     * @return
     */
    public ActionSheet setContentBackgroundColor(int contentBackgroundColor) {
        this.contentView.setBackgroundColor(contentBackgroundColor);
        // Clears the title's top margin, which the constructor set to 120dp or to 40% of the
        // screen height.
        setViewMargins(titleView, 0, 0, 0, 0);
        return this;
    }


    /**
     * 设置背景
     *
     * @param resDrawable
     * @return
     */
    public ActionSheet setContentBackgroundRes(int resDrawable) {
        this.contentView.setBackgroundResource(resDrawable);
        setViewMargins(titleView, 0, 0, 0, 0);
        return this;
    }


    /**
     * 设置边距
     *
     * @param left   左
     * @param top    上
     * @param right  右
     * @param bottom 下
     * @return
     */
    public ActionSheet setContentPadding(int left, int top, int right, int bottom) {
        this.contentView.setPadding(left, top, right, bottom);
        return this;
    }


    /**
     * 设置取消按钮文字
     *
     * @param cancelText
     * @return
     */
    public ActionSheet setCancelText(CharSequence cancelText) {
        // Forcing visibility on is how a cancel button is shown in STYLE_WEIXIN.
        cancelView.setVisibility(View.VISIBLE);
        cancelView.setText(cancelText);
        return this;
    }


    /**
     * 设置取消按钮文字
     *
     * @param resId
     * @return
     */
    public ActionSheet setCancelTextRes(int resId) {
        return setCancelText(context.getString(resId));
    }

    /**
     * 设置取消按钮margin属性
     *
     * @param left
     * @param top
     * @param right
     * @param bottom
     * @return
     */
    public ActionSheet setCancelMargins(float left, float top, float right, float bottom) {
        // Only ALERT applies these margins; the other styles ignore the call. Values are in dp and
        // are rounded by dpToPx.
        if (this.style == STYLE_ALERT) {
            setViewMargins(cancelView, dpToPx(left), dpToPx(top), dpToPx(right), dpToPx(bottom));
        }
        return this;
    }

    /**
     * 设置取消按钮文字大小
     *
     * @param unit
     * @param size
     * @return
     */
    public ActionSheet setCancelTextSize(int unit, float size) {
        cancelView.setTextSize(unit, size);
        return this;
    }

    /**
     * 设置标题文字大小
     *
     * @param unit
     * @param size
     * @return
     */
    public ActionSheet setTitleTextSize(int unit, float size) {
        titleView.setTextSize(unit, size);
        return this;
    }

    /**
     * 设置取消按钮文字颜色
     *
     * @param color
     * @return
     */
    public ActionSheet setCancelTextColor(int color) {
        cancelView.setTextColor(color);
        return this;
    }

    /**
     * 设置取消按钮文字颜色
     *
     * @param token
     * @return
     */
    public ActionSheet setCancelTextColorByName(String token) {
        return setCancelTextColor(Color.parseColor(token));
    }

    /**
     * 设置取消按钮文字颜色
     *
     * @param resColor
     * @return
     */
    public ActionSheet setCancelTextColorRes(int resColor) {
        // Falls back to the title text color, not a cancel-specific one, when resColor cannot be
        // resolved.
        int color = context.getResources().getColor(R.color.colorActionSheetTitleText);
        try {
            color = context.getResources().getColor(resColor);
        } catch (Exception ignored) {
        }

        return setCancelTextColor(color);
    }

    /**
     * 添加view到contentView
     *
     * @param view
     * @return
     */
    public ActionSheet addContentView(View view) {
        // A null view or a missing container is ignored; views are appended after any added
        // earlier.
        if (viewContainer != null && view != null) {
            viewContainer.addView(view);
        }

        return this;
    }


    // Rebuilds the row views from items; with null or empty items the container is left as it is.
    // Runs from show().
    private void buildItems() {
        if (items != null && items.size() > 0) {
            itemContainer.setGravity(style == STYLE_WEIXIN ? (Gravity.CENTER_VERTICAL | Gravity.LEFT) : Gravity.CENTER);
            // Clearing first keeps repeated show() calls from stacking duplicate rows.
            itemContainer.removeAllViews();
            for (int i = 0; i <= items.size() - 1; i++) {
                final ActionSheetItem item = items.get(i);
                View divider = new View(context);
                TextView textView = new TextView(context);
                textView.setText(item.text);
                textView.setTextSize(textSizeUnit, textSize);
                textView.setGravity(style == STYLE_WEIXIN ? (Gravity.CENTER_VERTICAL | Gravity.LEFT) : Gravity.CENTER);
                textView.setPadding(dpToPx(18), 0, dpToPx(18), 0);
                // Gets the same value on every pass; because it is set inside the loop, it only
                // changes when there is at least one item.
                titleLine.setVisibility(hasTitle && style == STYLE_ALERT ? View.VISIBLE : View.GONE);
                // For ACTION_SHEET the background depends on position. With three items and no
                // title, rows 0, 1 and 2 get top, middle and bottom; with a title they get middle,
                // middle and bottom. A single item gets bottom with a title and single without
                // one.
                if (style == STYLE_ACTION_SHEET) {
                    if (items.size() == 1) {
                        if (hasTitle) {
                            textView.setBackgroundResource(R.drawable.action_sheet_bottom);
                        } else {
                            textView.setBackgroundResource(R.drawable.action_sheet_single);
                        }
                    } else {
                        if (hasTitle) {
                            if (i >= 0 && i < items.size() - 1) {
                                textView.setBackgroundResource(R.drawable.action_sheet_middle);
                            } else {
                                textView.setBackgroundResource(R.drawable.action_sheet_bottom);
                            }
                        } else {
                            if (i == 0) {
                                textView.setBackgroundResource(R.drawable.action_sheet_top);
                            } else if (i < items.size() - 1) {
                                textView.setBackgroundResource(R.drawable.action_sheet_middle);
                            } else {
                                textView.setBackgroundResource(R.drawable.action_sheet_bottom);
                            }
                        }
                    }
                } else {
                    // ALERT and WEIXIN give every row, the cancel button and the title the same
                    // edge styling; the divider color matters only for ALERT, the only style that
                    // adds dividers.
                    textView.setBackgroundResource(R.drawable.action_sheet_edge);
                    cancelView.setBackgroundResource(R.drawable.action_sheet_edge);
                    titleView.setBackgroundResource(R.color.colorActionSheetEdge);
                    divider.setBackgroundResource(R.color.color_EBEBEB);
                }
                textView.setTextColor(item.textColor);
                // Height is recomputed in pixels from itemHeight for each row, e.g. 45dp at
                // density 3.0 gives 135px.
                textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getItemHeightPx()));
                // Keeps the title at least one row tall.
                titleView.setMinimumHeight(getItemHeightPx());
                // The listener receives i, the index in items; dividers are not counted.
                textView.setOnClickListener(new ItemSelectClickListener(this, item.listener, i));
                itemContainer.addView(textView);
                // Divider thickness comes from the dp_line_size dimension, and a divider follows
                // every row, including the last.
                if (style == STYLE_ALERT) {
                    divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            (int) context.getResources().getDimension(R.dimen.dp_line_size)));
                    itemContainer.addView(divider);
                }
            }
        }
    }

    /**
     * 设置Item文字大小
     *
     * @param unit
     * @param size
     * @return
     */
    public ActionSheet setItemTextSize(int unit, float size) {
        // Only stored here; applied to the rows at the next show().
        textSizeUnit = unit;
        textSize = size;
        return this;
    }

    /**
     * 设置Item文字颜色
     *
     * @param resColor
     * @return
     */
    public ActionSheet setItemTextColorRes(int resColor) {
        // Falls back to the default item text color; like setItemTextColor, it affects only items
        // that are already set.
        int color = context.getResources().getColor(R.color.colorActionSheetItemText);
        try {
            color = context.getResources().getColor(resColor);
        } catch (Exception ignored) {
        }

        return setItemTextColor(color);
    }

    /**
     * 设置Item文字颜色
     *
     * @param color
     * @return
     */
    public ActionSheet setItemTextColor(int color) {
        // Changes only items already set, so call it after setItems or setItemArray; a later
        // setItemTexts creates fresh items with default colors and undoes this.
        if (items != null && items.size() != 0) {
            for (ActionSheetItem item : items) {
                item.textColor = color;
            }
        }

        return this;
    }

    /**
     * 设置Item的文字颜色
     *
     * @param index
     * @param color
     * @return
     */
    public ActionSheet setItemColor(int index, int color) {
        if (items != null && items.size() != 0) {
            // Out-of-range indexes are ignored without error.
            if (index >= 0 && index < items.size()) {
                ActionSheetItem item = items.get(index);
                item.textColor = color;
            }
        }

        return this;
    }

    /**
     * 设置Item的文字颜色
     *
     * @param index
     * @param resColor
     * @return
     */
    public ActionSheet setItemColorRes(int index, int resColor) {
        int color = context.getResources().getColor(R.color.colorActionSheetItemText);
        try {
            color = context.getResources().getColor(resColor);
        } catch (Exception ignored) {
        }
        return setItemColor(index, color);
    }

    /**
     * 设置Item对应的文字数组
     *
     * @param titleArray
     * @return
     */
    public ActionSheet setItemsRes(int titleArray, ActionSheetListener listener) {
        return setItemArray(context.getResources().getStringArray(titleArray), listener);
    }

    /**
     * 设置Item对应的文字数组
     *
     * @param titles
     * @return
     */
    public ActionSheet setItemArray(CharSequence[] titles, final ActionSheetListener listener) {
        // A null or empty array leaves the current items unchanged rather than clearing them.
        if (titles != null && titles.length != 0) {
            return setItemTexts(Arrays.asList(titles), listener);
        }

        return this;
    }

    /**
     * 设置Item对应的文字List
     *
     * @param titles
     * @return
     */
    public ActionSheet setItemTexts(List<CharSequence> titles, final ActionSheetListener listener) {
        if (titles == null || titles.size() == 0) return this;
        List<ActionSheetItem> items = new ArrayList<>();
        for (CharSequence c : titles) {
            // STYLE_WEIXIN passes a fixed color, while other styles pass null, which
            // ActionSheetItem turns into the default item color. Every item shares one listener,
            // which tells rows apart by position.
            items.add(new ActionSheetItem(c, style == STYLE_WEIXIN ? context.getResources().
                    getColor(R.color.colorActionSheetWeiXinText) : null, listener));
        }
        return setItems(items);
    }

    public ActionSheet setItems(List<ActionSheetItem> items) {
        // The list is stored as given, so later changes to it appear at the next show().
        this.items = items;
        return this;
    }

    public ActionSheet setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    public ActionSheet setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }


    public ActionSheet setOnDismissListener(DialogInterface.OnDismissListener listener) {
        // Replaces the constructor's dismiss listener. The item rows are cleared now, when the
        // listener is registered, not at dismiss; show() rebuilds them.
        dialog.setOnDismissListener(listener);
        if (itemContainer != null) {
            itemContainer.removeAllViews();
        }
        return this;
    }

    public ActionSheet setOnKeyListener(DialogInterface.OnKeyListener listener) {
        dialog.setOnKeyListener(listener);
        return this;
    }

    /**
     * 窗口暗度(0-1)
     *
     * @param dimAmount
     * @return
     */
    public ActionSheet setDimAmount(float dimAmount) {
        // layoutParams is the window attribute object fetched in the constructor; setAttributes
        // must be called again for the change to take effect.
        layoutParams.dimAmount = dimAmount;
        window.setAttributes(layoutParams);
        return this;
    }

    /**
     * 视图透明度
     *
     * @param alpha
     * @return
     */
    public ActionSheet setWindowAlpha(float alpha) {
        // Same pattern as setDimAmount, applied to the opacity of the whole window.
        layoutParams.alpha = alpha;
        window.setAttributes(layoutParams);
        return this;
    }

    /**
     * 获取Dialog本身
     *
     * @return
     */
    public Dialog getDialog() {
        return dialog;
    }


    /**
     * 设置Item Height的dp值
     *
     * @param itemHeight
     * @return
     */
    public ActionSheet setItemHeight(float itemHeight) {
        this.itemHeight = itemHeight;
        return this;
    }


    /**
     * 获取Item Height(px)
     *
     * @return
     */
    public int getItemHeightPx() {
        return dpToPx(itemHeight);
    }

    /**
     * 显示
     */
    public void show() {
        // Rows are rebuilt before the visibility check, so calling show() on a sheet that is
        // already showing still refreshes its rows.
        buildItems();
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 关闭
     */
    public void dismiss() {
        // Does nothing when the dialog is not showing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 转换dp to px
     *
     * @param dp
     * @return
     */
    private int dpToPx(float dp) {
        // Rounds to nearest by adding 0.5 before truncating: 45dp at density 2.75 is 123.75 + 0.5,
        // which gives 124px. Uses the system display metrics, not the context's.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 设置view的margin属性
     *
     * @param v     待设置的View
     * @param left
     * @param top
     * @param right
     * @param bom
     * @return
     */
    public MarginLayoutParams setViewMargins(View v, int left, int top, int right, int bom) {
        if (v == null) return null;
        // The cast assumes the view has margin-capable layout params; a view with no params is
        // left unchanged and null is returned.
        final MarginLayoutParams mlp = (MarginLayoutParams) v.getLayoutParams();
        if (mlp != null) {
            mlp.setMargins(left, top, right, bom);
            // Setting the params again makes the view request a new layout with the new margins.
            v.setLayoutParams(mlp);
        }
        return mlp;
    }

    public interface ActionSheetListener {

        /**
         * position is the row's index in the items list.
         */
        void onItemClick(int position);
    }

    // A non-static inner class because it reads the outer context for the default color, so every
    // instance needs an enclosing ActionSheet.
    public class ActionSheetItem {

        CharSequence text;
        int textColor;
        ActionSheetListener listener;

        /**
         * textColor accepts an Integer color, a color string for Color.parseColor, or anything
         * else, including null, for the default item color; a string that fails to parse also
         * falls back to the default.
         */
        public ActionSheetItem(CharSequence text, Object textColor,
                               ActionSheetListener listener) {
            this.text = text;
            this.listener = listener;
            try {
                if (textColor instanceof Integer) {
                    this.textColor = (Integer) textColor;
                } else if (textColor instanceof String) {
                    this.textColor = Color.parseColor((String) textColor);
                } else {
                    this.textColor = context.getResources().getColor(R.color.colorActionSheetItemText);
                }
            } catch (Exception ignored) {
                this.textColor = context.getResources().getColor(R.color.colorActionSheetItemText);
            }
        }
    }
}
