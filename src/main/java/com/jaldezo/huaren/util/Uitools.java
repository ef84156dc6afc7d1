package com.jaldezo.huaren.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class Uitools {


    /**
     * Toggles rather than hides, so a hidden keyboard can be shown by this call.
     */
    public static void hideSoftInput(Context context) {

        ((InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
