package adam.com.baselib.util;

import helper.PagingUtil;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimeUtil {
    public static String getCurrentDate() {
        // 获取日历对象
        Calendar ca = Calendar.getInstance();
        ca.getTime();
        return new SimpleDateFormat("yyyy-MM-dd").format(ca.getTime());
    }

    public static int getCurrentDay() {
        Calendar ca = Calendar.getInstance();
        return ca.get(Calendar.DAY_OF_MONTH);
    }

    public static int getCurrentMonth() {
        Calendar ca = Calendar.getInstance();
        ca.getTime();
        int month = ca.get(Calendar.MONTH) + 1;
        return month;
    }

    public static String getCurrentTime() {
        // 获取日历对象
        Calendar ca = Calendar.getInstance();
        ca.getTime();
        return new SimpleDateFormat("HH:mm:ss").format(ca.getTime());
    }

    public static int getCurrentYear() {
        Calendar ca = Calendar.getInstance();
        int year = ca.get(Calendar.YEAR);
        ca.getTime();
        return year;
    }

    public static String getDateInterValFromNow(long time) {
        return getIntervalFromNow(time, "yyyy-MM-dd");
    }

    public static String getDateInterValFromNowByDay(int i) {
        Date dateNow = new Date(); // 当前时间
        Calendar cal = new GregorianCalendar();
        cal.setTime(dateNow);
        cal.add(Calendar.DATE, i);// 让日期加 i 天
        Date newDate = cal.getTime();
        SimpleDateFormat ff = new SimpleDateFormat("yyyy-MM-dd");
        String enddate = ff.format(newDate);
        return enddate;
    }

    public static long getDayBeginTimestamp(){
        long currentTimeMillis = System.currentTimeMillis();
        long dayTimeMillis = 1000 * 60 * 60 * 24;
        currentTimeMillis = ((currentTimeMillis + TimeZone.getDefault().getRawOffset()) / dayTimeMillis) * dayTimeMillis;
        currentTimeMillis = currentTimeMillis - TimeZone.getDefault().getRawOffset();
        return currentTimeMillis;
    }

    @SuppressLint("SimpleDateFormat")
    public static String getGMTDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String sRet = format.format(date) + " GMT";
        return sRet;
    }

    /**
     * 将秒级时间戳按指定格式转化为日期
     */
    public static String getIntervalFromNow(long time, String string) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time * 1000);
        Date d = c.getTime();
        SimpleDateFormat ff = new SimpleDateFormat(string);
        String enddate = ff.format(d);
        return enddate;
    }

    public static String getNowGMTDate() {
        Date date = new Date();
        String sRet = getGMTDate(date);
        return sRet;
    }

    public static String getNowGMTDate(Date date) {
        String sRet = getGMTDate(date);
        return sRet;
    }

    /**
     * 判断时间是否处于当前日期区间内
     *
     * @param date 带判断日期
     * @return true, 处于当前日期区间，否则不是
     */
    public static boolean isToday(Date date) {
        long timeStamp = System.currentTimeMillis();
        Date today = new Date(timeStamp);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String str = sdf.format(today);
        String s = str.substring(0, 10);

        String strat = PagingUtil.concat(s, " 00:00:00");
        String end = PagingUtil.concat(s, " 23:59:59");
        Date starTime = null;
        Date endTime = null;
        try {
            starTime = sdf.parse(strat);
            endTime = sdf.parse(end);
        } catch (ParseException e) {
            LogUtil.e(e.getMessage());
        }
        return date.after(starTime) && date.before(endTime);
    }

    public static String parseTime(String format, String time) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(format);
            Date date = formatter.parse(time);
            return formatter.format(date).trim();
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String timeStampToTimeString(long timeStamp, String format){
        String sformat = "yyyy-MM-dd HH:mm:ss";
        if(!TextUtils.isEmpty(format)){
            sformat = format;
        }
        SimpleDateFormat dformat = new SimpleDateFormat(sformat);
        return  dformat.format(timeStamp * 1000);
    }
}
