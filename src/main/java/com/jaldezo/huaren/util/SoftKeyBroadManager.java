/*
 * Global layout listener whose callback has an empty body, plus an empty state-listener interface.
 */
package com.jaldezo.huaren.util;

import android.view.ViewTreeObserver;

public class SoftKeyBroadManager implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
    }

    @Override
    public void onGlobalLayout() {
    }
}
