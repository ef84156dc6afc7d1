package com.jaldezo.huaren.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * @description 用来处理Toast弹出的工具类
 */
public class ToastUtil {

    /**
     * 显示短时间的Toast
     * @param context 上下文
     * @param msg 要显示信息
     */
    public static void show(Context context, String msg) {
        // A null context shows nothing and raises no error.
        if (context == null){
            return;
        }
        // The application context keeps the toast from holding on to a finishing Activity.
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /** Shows msg, or fallback when msg is empty. */
    public static void showOrFallback(String msg, String fallback, Context context) {
        show(context, TextUtils.isEmpty(msg) ? fallback : msg);
    }
}
