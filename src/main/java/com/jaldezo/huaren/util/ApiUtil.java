package com.jaldezo.huaren.util;

import adam.com.baselib.util.JniUtil;
import adam.com.baselib.util.LogUtil;
import adam.com.baselib.util.Md5Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ApiUtil {

    /**
     * Returns the MD5 of the app secret, verb, ",,", the GMT time, ",app,", userSec, "," and lowercased
     * path, concatenated. A null path throws on toLowerCase.
     */
    public static String buildSign(String verb,Date date,String userSec,String path) {
        verb = verb.concat(",,");
        // Day and month names, and the lowercasing below, are English whatever the device's locale.
        SimpleDateFormat formatter = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss", Locale.US);
        // GMT keeps the signed time independent of the device's time zone.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        LogUtil.e("时间："+formatter.format(date)+"--"+userSec);
        return Md5Util.MD5(JniUtil.getUserSec()+verb+formatter.format(date)+",app,"+userSec+","+path.toLowerCase(Locale.US));
    }

    /** Signs a v2 request with the user secret. */
    public static String buildUserSign(String verb, Date date, String path) {
        return buildSign(verb, date, PreferenceUtil.getInstance().getUserSec(), path);
    }
}
