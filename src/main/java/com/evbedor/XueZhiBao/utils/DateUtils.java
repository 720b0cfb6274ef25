/*
 * Converts between millisecond timestamps and strings in fixed patterns, building a new
 * SimpleDateFormat in the default time zone on every call, and opens date and time picker dialogs.
 * showDatePicker keeps the dialog it creates in a static field and returns a fresh DateUtils. That
 * instance's hideDayPicker or hideYearPicker then reach into the stored dialog, so they must
 * follow a showDatePicker call and always act on the most recently created date dialog. Picker
 * results and cancellations reach the caller's listener through adapter objects built around it.
 */
package com.evbedor.XueZhiBao.utils;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    public static int DAY_FIELD = 5;
    public static int HOUR_FIELD = 4;

    //隐藏年份模式
    public static int HIDE_YEAR_MODE = 1;

    /**
     * This field is non-final, and every overload without an explicit mode reads it at call time.
     * Reassigning it therefore changes the theme argument that all of those overloads pass to the
     * dialog constructors.
     */
    public static int PICKER_MODE_DEFAULT = 3;

    //隐藏日期模式
    public static int HIDE_DAY_MODE = 2;

    /**
     * 日选择框
     */
    private static DatePickerDialog datePickerDialog;

    /**
     * Any failure, including null or text that does not match the pattern, is swallowed and yields
     * 0. Callers cannot tell that 0 apart from the epoch itself. parse(String) also ignores extra
     * text after a valid prefix.
     */
    public static Long parseDateTime(String time) {

        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return formatDate.parse(time).getTime();
        } catch (Exception e) {

        }
        return new Long(0);
    }

    /**
     * The pattern puts milliseconds after a colon, not a dot. Text without that part fails and
     * returns 0.
     */
    public static Long parseDateTimeMillis(String time) {

        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
        try {
            return formatDate.parse(time).getTime();
        } catch (Exception e) {

        }
        return new Long(0);
    }

    /**
     * The result is local midnight of that day in milliseconds, or 0 on failure.
     */
    public static Long parseDate(String time) {

        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return formatDate.parse(time).getTime();
        } catch (Exception e) {

        }
        return new Long(0);
    }

    public static String currentDate() {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }

    public void hideDayPicker() {
        hidePickers(HIDE_DAY_MODE);
    }

    public void hideYearPicker() {
        hidePickers(HIDE_YEAR_MODE);
    }

    /**
     * For the same time zone this is the inverse of parseDateTime, with sub-second precision
     * dropped. A null argument throws on unboxing.
     */
    public static String formatDateTime(Long timeInMs) {
        Date date = new Date(timeInMs);
        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatDate.format(date);
    }

    public static String formatDateTimeMillis(Long timeInMs) {
        Date date = new Date(timeInMs);
        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
        return formatDate.format(date);
    }

    public static String formatDate(Long timeInMs) {
        Date date = new Date(timeInMs);
        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd");
        return formatDate.format(date);
    }

    /**
     * Unlike currentDate, the fallback here is the epoch-millisecond count as text, not an empty
     * string.
     */
    public static String currentDateTime() {

        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "" + new Date().getTime();

    }

    public static String currentDateTimeMillis() {

        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(new Date());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "" + new Date().getTime();

    }


    /**
     * 默认的年月
     *
     * @return
     */
    public static String currentYearMonth() {
        try {
            return new SimpleDateFormat("yyyy-MM").format(new Date());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取指定年月的日期数量
     *
     * @param year
     * @param month
     * @return
     */
    public static int getMaxDayOfMonth(int year, int month) {
        // month is 1-based and is shifted to Calendar's 0-based MONTH. For example, month 2
        // becomes MONTH 1, and getActualMaximum then gives 28, or 29 in a leap year.
        Calendar calendar = Calendar.getInstance();
        // 先置为1号，避免当天日期超出目标月份天数时进位到下个月
        calendar.set(calendar.DAY_OF_MONTH, 1);
        calendar.set(calendar.YEAR, year);
        calendar.set(calendar.MONTH, month - 1);
        int lastDay = calendar.getActualMaximum(calendar.DAY_OF_MONTH);
        return lastDay;
    }

    /**
     * 获取指定月的最后一天
     *
     * @param year
     * @param month
     * @return
     */
    public static String getLastDayOfMonth(int year, int month) {
        // Follows the same steps as getMaxDayOfMonth, then moves to that last day and formats it.
        // For example, month 4 yields a string ending in -04-30.
        Calendar calendar = Calendar.getInstance();
        // 先置为1号，避免当天日期超出目标月份天数时进位到下个月
        calendar.set(calendar.DAY_OF_MONTH, 1);
        calendar.set(calendar.YEAR, year);
        calendar.set(calendar.MONTH, month - 1);
        int lastDay = calendar.getActualMaximum(calendar.DAY_OF_MONTH);
        calendar.set(calendar.DAY_OF_MONTH, lastDay);

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        return format.format(calendar.getTime());
    }


    /**
     * Returns the DateUtils from the main overload, so a caller can follow up with hideDayPicker
     * or hideYearPicker.
     */
    public static DateUtils showDatePicker(Context context, boolean simpleMode, String title, int year, int month, int day, DateSetListener listener) {
        int mode = simpleMode ? PICKER_MODE_DEFAULT : 2;
        return showDatePicker(context, mode, title, year, month, day, listener);
    }

    /**
     * 显示日期选择框
     *
     * @param context
     * @param title
     * @param year
     * @param month
     * @param day
     * @param listener
     */
    public static DateUtils showDatePicker(Context context, String title, int year, int month, int day, DateSetListener listener) {
        return showDatePicker(context, PICKER_MODE_DEFAULT, title, year, month, day, listener);
    }

    /**
     * 显示日期选择框
     *
     * @param context
     * @param pickerMode
     * @param title
     * @param year
     * @param month
     * @param day
     * @param listener
     */
    public static DateUtils showDatePicker(Context context, int pickerMode, String title, int year, int month, int day, DateSetListener listener) {


        /** 日期选择框初始化 */
        datePickerDialog = new DatePickerDialog(
                context, pickerMode,
                new DateSetAdapter(listener), year, month - 1, day);

        /** 当日期对话框被取消 */
        datePickerDialog.setOnCancelListener(new DateCancelAdapter(listener));

        // The dialog above was given month - 1 because callers pass months 1 to 12 while
        // DatePickerDialog takes 0 to 11. A null or empty title keeps the dialog's own title.
        if (!TextUtils.isEmpty(title)) {
            datePickerDialog.setTitle(title);
        }
        datePickerDialog.show();
        // The returned instance holds no state. Its hide methods act on datePickerDialog, which
        // the next showDatePicker call replaces.
        return new DateUtils();
    }

    /**
     * 隐藏年或日的选择框
     *
     * @param HIDE_PICKER_MODE 1 隐藏年份，2 隐藏日期
     */
    private void hidePickers(int HIDE_PICKER_MODE) {
        // Walks from the DatePicker to its first child, then to that child's first child, and
        // casts the first three children of that group to NumberPicker. A null, a wrong type or a
        // missing child throws and is caught, so every picker stays visible.
        try {
            DatePicker picker = datePickerDialog.getDatePicker();
            NumberPicker yp = ((NumberPicker) ((ViewGroup) ((ViewGroup) (picker.getChildAt(0))).getChildAt(0)).getChildAt(0));
            NumberPicker mp = ((NumberPicker) ((ViewGroup) ((ViewGroup) (picker.getChildAt(0))).getChildAt(0)).getChildAt(1));
            NumberPicker dp = ((NumberPicker) ((ViewGroup) ((ViewGroup) (picker.getChildAt(0))).getChildAt(0)).getChildAt(2));
            /**根据各选择框的最大值判断其是年、月还是日*/
            int maxY, maxM, maxD;
            maxY = yp.getMaxValue();
            maxM = mp.getMaxValue();
            maxD = dp.getMaxValue();
            // Year mode hides only the first picker, checked in yp, mp, dp order, whose max
            // exceeds 252. A max of exactly 252 matches neither mode.
            if (HIDE_PICKER_MODE == HIDE_YEAR_MODE) {//隐藏年份选择器
                if (maxY > 252) {
                    yp.setVisibility(View.GONE);
                } else if (maxM > 252) {
                    mp.setVisibility(View.GONE);
                } else if (maxD > 252) {
                    dp.setVisibility(View.GONE);
                }
            } else if (HIDE_PICKER_MODE == HIDE_DAY_MODE) {//隐藏日期选择器
                // Day mode hides the first picker whose max lies strictly between 25 and 252. For
                // example, a picker with max 31 is hidden, while one with max 11 is not.
                if (maxY > 25 && maxY < 252) {
                    yp.setVisibility(View.GONE);
                } else if (maxM > 25 && maxM < 252) {
                    mp.setVisibility(View.GONE);
                } else if (maxD > 25 && maxD < 252) {
                    dp.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showTimePicker(Context context, boolean simpleMode, String title, int hour, int minutes, boolean is24Format, TimeSetListener listener) {
        int mode = simpleMode ? PICKER_MODE_DEFAULT : 2;
        showTimePicker(context, mode, title, hour, minutes, is24Format, listener);
    }

    /**
     * 显示时间选择框
     *
     * @param context
     * @param title
     * @param hour
     * @param minutes
     * @param listener
     */
    public static void showTimePicker(Context context, String title, int hour, int minutes, boolean is24Format, TimeSetListener listener) {
        showTimePicker(context, PICKER_MODE_DEFAULT, title, hour, minutes, is24Format, listener);
    }

    /**
     * 显示时间选择框
     *
     * @param context
     * @param pickerMode
     * @param title
     * @param hour
     * @param minutes
     * @param listener
     */
    public static void showTimePicker(Context context, int pickerMode, String title, int hour, int minutes, boolean is24Format, TimeSetListener listener) {

        /** 时间选择框初始化 */
        TimePickerDialog dialog = new TimePickerDialog(
                context, pickerMode,
                new TimeSetAdapter(listener), hour, minutes, is24Format);

        /** 当时间对话框被取消 */
        dialog.setOnCancelListener(new TimeCancelAdapter(listener));

        // A null or empty title keeps the default title. Each call builds and shows a new dialog
        // that is not stored, so hidePickers never reaches it.
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        dialog.show();

    }

    /**
     * Implementations are wrapped in both TimeSetAdapter and TimeCancelAdapter, so one object
     * receives both the set and the cancel callbacks.
     */
    public static interface TimeSetListener {

        /**
         * 确定选择
         *
         * @param hour
         * @param minute
         */
        public void onTimeSet(int hour, int minute);

        /**
         * 取消编辑
         */
        public void onCancel();
    }

    /**
     * 日期管理类中使用的日期选择框值改变Listener
     *
     */
    public static interface DateSetListener {

        /**
         * 确定选择
         *
         * @param year
         * @param month
         * @param day
         */
        public void onDateSet(int year, int month, int day);

        /**
         * 取消编辑
         */
        public void onCancel();
    }
}
