package com.jaldezo.huaren.util;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class NightModeUtil$2 implements TimePickerDialog.OnTimeSetListener {
    public final NightModeUtil.OnAutoNightModeSlotSetListener listener = null;

    public NightModeUtil$2(int startHour, int startMinute) {
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        listener.onSlotSet();
    }
}
