/*
 * Forces night mode app-wide and saves true under now_ui_mode; also declares the callback that
 * runs once an automatic night slot is saved.
 */
package com.jaldezo.huaren.util;

import androidx.appcompat.app.AppCompatDelegate;

public class NightModeUtil {

    public static void enableNightMode(){
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        PreferenceUtil.getInstance().preference.setBoolean("now_ui_mode",true);

    }

    public interface OnAutoNightModeSlotSetListener
    {
        void onSlotSet();
    }
}
