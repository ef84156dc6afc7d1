/*
 * Click handler that forces day mode app-wide and stores false under now_ui_mode, the opposite of
 * NightModeUtil.enableNightMode.
 */
package com.jaldezo.huaren.util;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatDelegate;

class NightModeUtil$4 implements DialogInterface.OnClickListener {
    NightModeUtil$4() {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        PreferenceUtil.getInstance().preference.setBoolean("now_ui_mode", false);
    }
}
