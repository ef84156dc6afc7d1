package com.jaldezo.huaren.ui.doodle;

import adam.com.baselib.util.DisplayUtil;

import android.content.Context;

/**
 * 尺寸换算
 */
public class LayoutUtils {

    /** dp to whole pixels at the screen's density, rounded. */
    public static int dpToPx(Context context, int dp) {
        return DisplayUtil.dip2px(context, dp);
    }
}
