package com.jaldezo.huaren.util;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class NightModeUtil$1 implements TimePickerDialog.OnTimeSetListener {
    NightModeUtil$1() {
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        // "night_mode_end" holds minutes since midnight. For example, 1350 presets 22:30 (1350 /
        // 60 = 22, 1350 % 60 = 30), and the default 0 presets 00:00.
        int endTime = PreferenceUtil.getInstance().preference.getInt("night_mode_end", 0);
        TimePickerDialog timePickerDialog = new TimePickerDialog(null, 0, new NightModeUtil$2(hourOfDay, minute), endTime / 60, endTime % 60, true);
        timePickerDialog.setTitle("请选择夜间模式结束时间");
        timePickerDialog.show();
    }
}
