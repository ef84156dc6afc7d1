/*
 * First step of a two-dialog picker for the automatic night-mode slot. Once the start time is
 * chosen, it opens a second 24-hour picker for the end time, prefilled from the stored end, and
 * passes the start on to NightModeUtil$2.
 */
package com.jaldezo.huaren.util;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

class NightModeUtil$1 implements TimePickerDialog.OnTimeSetListener {
    public final Context context;
    public final NightModeUtil.OnAutoNightModeSlotSetListener listener;

    NightModeUtil$1(Context context, NightModeUtil.OnAutoNightModeSlotSetListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        // The stored end is in minutes since midnight and defaults to 0; e.g. 1410 prefills 23:30
        // (1410 / 60 = 23, 1410 % 60 = 30).
        int endTime = PreferenceUtil.getInstance().preference.getInt("night_mode_end", 0);
        TimePickerDialog timePickerDialog = new TimePickerDialog(context, 0, new NightModeUtil$2(hourOfDay, minute, listener), endTime / 60, endTime % 60, true);
        timePickerDialog.setTitle("请选择夜间模式结束时间");
        timePickerDialog.show();
    }
}
