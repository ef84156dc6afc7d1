/*
 * Second step of the slot picker: saves the start time carried over from the first dialog and the
 * chosen end time, then notifies the listener.
 */
package com.jaldezo.huaren.util;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class NightModeUtil$2 implements TimePickerDialog.OnTimeSetListener {
    public final NightModeUtil.OnAutoNightModeSlotSetListener listener;
    public final int startTime;

    public NightModeUtil$2(int startHour, int startMinute, NightModeUtil.OnAutoNightModeSlotSetListener listener) {
        // Packs the start into minutes since midnight, e.g. 22:15 gives 22 * 60 + 15 = 1335.
        this.startTime = startHour * 60 + startMinute;
        this.listener = listener;
    }

    /**
     * Stores both ends of the slot in minutes since midnight, as NightModeUtil$1 reads them.
     */
    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        PreferenceUtil.getInstance().preference.setInt("night_mode_start", startTime);
        PreferenceUtil.getInstance().preference.setInt("night_mode_end", hourOfDay * 60 + minute);
        // Runs after both values are stored, so the listener sees the new slot.
        listener.onSlotSet();
    }
}
