/*
 * Dialog click listener with an empty body; a click triggers no action here.
 */
package com.jaldezo.huaren.util;

import android.content.DialogInterface;

class NightModeUtil$5 implements DialogInterface.OnClickListener {
    NightModeUtil$5() {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
