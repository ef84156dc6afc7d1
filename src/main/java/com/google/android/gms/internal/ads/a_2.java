package com.google.android.gms.internal.ads;

import android.content.Context;
import android.text.TextUtils;

import com.jaldezo.huaren.util.ApiUtil;
import com.jaldezo.huaren.util.PreferenceUtil;
import com.jaldezo.huaren.util.ToastUtil;

import java.util.Date;

/**
 * The app's own helpers (not Google's): message toasts and v2 request signing.
 */
public class a_2 {

    /** Shows msg, or fallback when msg is empty. */
    public static void j(String msg, String fallback, Context context) {
        ToastUtil.show(context, TextUtils.isEmpty(msg) ? fallback : msg);
    }

    /** Signs a v2 request with the user secret, as ApiUtil.buildSign does. */
    public static String g(String verb, Date date, String url) {
        return ApiUtil.buildSign(verb, date, PreferenceUtil.getInstance().getUserSec(), url);
    }
}
