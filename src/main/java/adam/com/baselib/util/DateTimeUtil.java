/*
 * Formats the present moment, second-based timestamps and given dates as text, and reports
 * calendar fields of now. Most helpers build a fresh Calendar or SimpleDateFormat per call in the
 * device's default time zone and locale. Only the GMT helpers force GMT with US English day and
 * month names.
 */
package adam.com.baselib.util;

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
        return new SimpleDateFormat("yyyy-MM-dd").format(ca.getTime());
    }

    public static int getCurrentDay() {
        Calendar ca = Calendar.getInstance();
        return ca.get(Calendar.DAY_OF_MONTH);
    }

    public static int getCurrentMonth() {
        Calendar ca = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so January reads 0 and this returns 1.
        return ca.get(Calendar.MONTH) + 1;
    }

    public static String getCurrentTime() {
        // 获取日历对象
        Calendar ca = Calendar.getInstance();
        return new SimpleDateFormat("HH:mm:ss").format(ca.getTime());
    }

    public static int getCurrentYear() {
        Calendar ca = Calendar.getInstance();
        return ca.get(Calendar.YEAR);
    }

    public static String getDateInterValFromNow(long time) {
        return getIntervalFromNow(time, "yyyy-MM-dd");
    }

    public static String getDateInterValFromNowByDay(int i) {
        Date dateNow = new Date(); // 当前时间
        Calendar cal = new GregorianCalendar();
        cal.setTime(dateNow);
        // A negative i moves backwards, and add rolls over months and years, e.g. the 31st of a
        // 31-day month plus 1 gives the 1st of the next month.
        cal.add(Calendar.DATE, i);// 让日期加 i 天
        return new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
    }

    public static long getDayBeginTimestamp(){
        long currentTimeMillis = System.currentTimeMillis();
        long dayTimeMillis = 1000 * 60 * 60 * 24;
        // Shifts to local wall time using the raw offset only, so daylight saving is ignored,
        // floors to a whole day, then shifts back. E.g. at UTC+8, 18:00 UTC becomes 02:00 local,
        // floors to local midnight and returns 16:00 UTC of the previous day.
        currentTimeMillis = ((currentTimeMillis + TimeZone.getDefault().getRawOffset()) / dayTimeMillis) * dayTimeMillis;
        currentTimeMillis = currentTimeMillis - TimeZone.getDefault().getRawOffset();
        return currentTimeMillis;
    }

    @SuppressLint("SimpleDateFormat")
    public static String getGMTDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(date) + " GMT";
    }

    /**
     * 将秒级时间戳按指定格式转化为日期
     */
    public static String getIntervalFromNow(long time, String format) {
        Calendar c = Calendar.getInstance();
        // time is in seconds, so it is scaled to milliseconds; the given instant itself is
        // formatted and nothing is subtracted from now.
        c.setTimeInMillis(time * 1000);
        return new SimpleDateFormat(format).format(c.getTime());
    }

    public static String getNowGMTDate() {
        return getGMTDate(new Date());
    }

    public static String getNowGMTDate(Date date) {
        return getGMTDate(date);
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
        // The first ten characters are the yyyy-MM-dd part, from which the day's first and last
        // second are rebuilt.
        String s = str.substring(0, 10);

        String start = s + " 00:00:00";
        String end = s + " 23:59:59";
        Date startTime = null;
        Date endTime = null;
        try {
            startTime = sdf.parse(start);
            endTime = sdf.parse(end);
        } catch (ParseException e) {
            LogUtil.e(e.getMessage());
        }
        // Both comparisons are strict, so a date at exactly 00:00:00.000, or from 23:59:59.000
        // onward, counts as not today.
        return date.after(startTime) && date.before(endTime);
    }

    public static String parseTime(String format, String time) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(format);
            Date date = formatter.parse(time);
            // Round-trips time through the same pattern to normalise it. Lenient parsing accepts
            // trailing text and out-of-range fields, e.g. month 13 rolls into the next year.
            // Returns null when parsing fails.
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
        // A null or empty format falls back to yyyy-MM-dd HH:mm:ss.
        if(!TextUtils.isEmpty(format)){
            sformat = format;
        }
        SimpleDateFormat dformat = new SimpleDateFormat(sformat);
        // timeStamp is in seconds; the product is a long millisecond count, which format accepts
        // as a Number.
        return  dformat.format(timeStamp * 1000);
    }
}
