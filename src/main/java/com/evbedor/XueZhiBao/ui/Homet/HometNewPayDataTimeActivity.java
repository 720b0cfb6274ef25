/*
 * Date picker screen that sends a chosen date back to its caller. initData seeds the picker and
 * the time, year, month and day fields with today and registers this activity as the change
 * listener; onDateChanged keeps those fields in step. The confirm button returns them as extras
 * under a result code picked by the caller's "type": 1 and 3 give 100, 2 gives 200, and any other
 * type sets no result. A touch that reaches the activity's own onTouchEvent closes it without
 * setting a result.
 */
package com.evbedor.XueZhiBao.ui.Homet;

import android.content.Intent;
import android.support.annotation.RequiresApi;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.base.BaseActivity;

import java.util.Calendar;

/**
 * 缴费日期
 */

public class HometNewPayDataTimeActivity extends BaseActivity implements DatePicker.OnDateChangedListener {


    private DatePicker datePicker;
    private RelativeLayout confirmButton;

    private String time;
    private int years;
    private int monthsOfYear;
    private int dayOfMonth;
    private int type;
    @RequiresApi(api = 26)
    @Override
    protected void initData() {
        Calendar c = Calendar.getInstance();
        years = c.get(Calendar.YEAR);
        monthsOfYear = c.get(Calendar.MONTH);
        dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, so a March day gives 2 here and "3" in time; month and day
        // are not zero-padded, e.g. "-3-5".
        time = years + "-" + (monthsOfYear + 1) + "-" + dayOfMonth;
        // Defaults to 0 when the caller sends no type, which matches no case on confirm.
        type = getIntent().getIntExtra("type",0);
        datePicker.init(years, monthsOfYear, dayOfMonth, this);

    }

    @Override
    protected void initView() {
        datePicker = findView(R.id.dp_datetimepicker_date);
        confirmButton = findClickView(R.id.asks_take_sure);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homet_new_pay_data_time;
    }
    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // time and the year, month and day extras follow the picker.
        time = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
        years = year;
        monthsOfYear = monthOfYear;
        this.dayOfMonth = dayOfMonth;
    }

    @Override
    public void onHDClick(View v) {
        switch (v.getId()){
            case R.id.asks_take_sure:
                switch (type){
                    case 1:
                        // The extra keys here are the ones HometNewPayActivity reads back.
                        setResult(100,new Intent().putExtra("time",time).putExtra("years",years).putExtra("monthOfYears",monthsOfYear).putExtra("dayOfMonths",dayOfMonth));
                        break;
                    case 2:
                        setResult(200,new Intent().putExtra("time",time).putExtra("years",years).putExtra("monthOfYears",monthsOfYear).putExtra("dayOfMonths",dayOfMonth));
                        break;
                    case 3://缴费结束日期
                        setResult(100,new Intent().putExtra("time",time).putExtra("years",years).putExtra("monthOfYears",monthsOfYear).putExtra("dayOfMonths",dayOfMonth));
                        break;

                }

                // Finishes whether or not a result was set.
                finish();
                break;
        }
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Closes the screen on any touch delivered here, before the base class handles the event.
        finish();
        return super.onTouchEvent(event);
    }

}
