package com.jaldezo.huaren.ui.doodle;

import android.content.Context;

/**
 * 尺寸换算
 */
public class LayoutUtils {

    /** dp to whole pixels at the screen's density, rounded. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
