/*
 * Click handler for the floating button that smoothly scrolls the category list back to its first
 * item.
 */
package com.jaldezo.huaren.ui.activity.v2;

import android.view.View;

class CatelistActivity$2 implements View.OnClickListener {
    public final CatelistActivity activity;

    public CatelistActivity$2(final CatelistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // A failing scroll only prints its stack trace.
        try {
            this.activity.recyclerView.smoothScrollToPosition(0);
        } catch(final Exception ex) {
            ex.printStackTrace();
        }
    }
}
