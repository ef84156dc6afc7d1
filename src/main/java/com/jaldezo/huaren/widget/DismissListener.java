/*
 * Dialog button listener that only dismisses the dialog, whichever button was pressed.
 */
package com.jaldezo.huaren.widget;

import android.content.DialogInterface;

class DismissListener
        implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
