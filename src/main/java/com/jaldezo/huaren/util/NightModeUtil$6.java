/*
 * Dialog click handler that turns night mode on through NightModeUtil.enableNightMode, which also
 * saves the choice.
 */
package com.jaldezo.huaren.util;

import android.content.DialogInterface;

class NightModeUtil$6 implements DialogInterface.OnClickListener {
    NightModeUtil$6() {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        NightModeUtil.enableNightMode();
    }
}
