/*
 * Builds three WheelPickers side by side with equal weights, filled with year, month and day
 * numbers. The year and month wheels report their selections back here, and each report rebuilds
 * the day list for the current year and month. setSelectedYear and setSelectedMonth run the same
 * rebuild, so the day count also follows changes made in code. Current values are derived from
 * each wheel's position, not from its data.
 */
package com.jaldezo.huaren.widget.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.jaldezo.huaren.widget.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Year, month and day wheels side by side; the days follow the chosen year and month. Years run
 * from this year to ten years on.
 */
public class WheelDatePicker extends LinearLayout implements IWheelDatePicker, WheelPicker.OnItemSelectedListener {

    private final WheelPicker yearPicker;
    private final WheelPicker monthPicker;
    private final WheelPicker dayPicker;
    /**
     * Captured once at construction; year positions are offsets from it.
     */
    private final int firstYear = Calendar.getInstance().get(Calendar.YEAR);

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearPicker = addPicker(context, firstYear, firstYear + 10);
        monthPicker = addPicker(context, 1, 12);
        dayPicker = addPicker(context, 1, 31);
        yearPicker.setOnItemSelectedListener(this);
        monthPicker.setOnItemSelectedListener(this);
    }

    private WheelPicker addPicker(Context context, int from, int to) {
        WheelPicker picker = new WheelPicker(context, null);
        picker.setData(range(from, to));
        // Width 0 with weight 1 splits the row's width equally among the three wheels.
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }

    /** Keeps the day wheel to the days of the chosen month. */
    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // The month wheel is 1-based while GregorianCalendar months are 0-based; February gives 29
        // days in 2024 and 28 in 2025. The picker, data and position arguments are not used.
        int days = new GregorianCalendar(getCurrentYear(), getCurrentMonth() - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        // setData clamps the day position, so day 31 chosen before switching to April becomes day
        // 30.
        dayPicker.setData(range(1, days));
    }

    public void setSelectedYear(int year) {
        yearPicker.setSelectedItemPosition(year - firstYear);
        onItemSelected(yearPicker, year, year - firstYear);
    }

    public void setSelectedMonth(int month) {
        monthPicker.setSelectedItemPosition(month - 1);
        onItemSelected(monthPicker, month, month - 1);
    }

    /**
     * Not checked against the month's length; set the year and month first so the day list already
     * matches.
     */
    public void setSelectedDay(int day) {
        dayPicker.setSelectedItemPosition(day - 1);
    }

    public int getCurrentYear() {
        return firstYear + yearPicker.getCurrentItemPosition();
    }

    public int getCurrentMonth() {
        return monthPicker.getCurrentItemPosition() + 1;
    }

    public int getCurrentDay() {
        return dayPicker.getCurrentItemPosition() + 1;
    }
}
