package com.cylerio.zxsq.utils;

import com.cylerio.common.utils.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers. The server sends times as Unix timestamps in seconds; dates as text use the
 * pattern given to each call.
 */
public class DateUtil {

    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    /** Now in the given pattern. */
    public static String getStringDate(String pattern) {
        return format(pattern).format(new Date());
    }

    /** Today as "yyyy-MM-dd". */
    public static String getStringDateShort() {
        return getStringDate("yyyy-MM-dd");
    }

    /** The date n days after date ("yyyy-MM-dd"), in pattern; date itself when it does not parse. */
    public static String getNextDay(String date, String pattern, int n) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(format("yyyy-MM-dd").parse(date));
            c.add(Calendar.DAY_OF_MONTH, n);
            return format(pattern).format(c.getTime());
        } catch (ParseException e) {
            return date;
        }
    }

    /** The date n days from today as "yyyy年MM月dd日". */
    public static String getDateStrByDay(int n) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, n);
        return format("yyyy年MM月dd日").format(c.getTime());
    }

    /** date re-written from one pattern into another; date itself when it does not parse. */
    public static String format(String date, String fromPattern, String toPattern) {
        try {
            return format(toPattern).format(format(fromPattern).parse(date));
        } catch (Exception e) {
            return date;
        }
    }

    /** The weekday of a "yyyy-MM-dd" date: "周日" to "周六"; "" when it does not parse. */
    public static String getWeekStrTow(String date) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(format("yyyy-MM-dd").parse(date));
            return WEEK_DAYS[c.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (Exception e) {
            return "";
        }
    }

    /** A "yyyy年MM月dd日" date as a timestamp in seconds (text); "0" when it does not parse. */
    public static String sdateToTimestamp1(String date) {
        return toTimestamp(date, "yyyy年MM月dd日");
    }

    /** A "yyyy-MM-dd" date as a timestamp in seconds (text); "0" when it does not parse. */
    public static String sdateToTimestamp2(String date) {
        return toTimestamp(date, "yyyy-MM-dd");
    }

    private static String toTimestamp(String date, String pattern) {
        try {
            return String.valueOf(format(pattern).parse(date).getTime() / 1000);
        } catch (Exception e) {
            return "0";
        }
    }

    /** A timestamp in seconds as a Date; null when it is not a number. */
    public static Date timestampToDate(String timestamp) {
        try {
            return new Date(Long.parseLong(timestamp.trim()) * 1000);
        } catch (Exception e) {
            return null;
        }
    }

    /** A timestamp in seconds as text in pattern; "" when it is not a number. */
    public static String timestampToSdate(String timestamp, String pattern) {
        Date date = timestampToDate(timestamp);
        return date == null ? "" : format(pattern).format(date);
    }

    /**
     * A "yyyy-MM-dd" or "yyyy-MM-dd HH:mm:ss" date, or a timestamp in seconds, as "yyyy-MM-dd".
     */
    public static String formatSdataYYYY_MM_DD(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        if (date.matches("\\d+")) {
            return timestampToSdate(date, "yyyy-MM-dd");
        }
        return date.length() > 10 ? date.substring(0, 10) : date;
    }

    /**
     * The number of calendar months from start to end, both counted: the same month gives 1,
     * January to March gives 3.
     */
    public static int getMonthNumber(Calendar start, Calendar end) {
        return (end.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12
                + end.get(Calendar.MONTH) - start.get(Calendar.MONTH) + 1;
    }

    /**
     * A "yyyy-MM-dd HH:mm:ss" time told relative to now: "刚刚", "N分钟前", "N小时前", "昨天",
     * "N天前", then the date "yyyy-MM-dd". The text itself when it does not parse.
     */
    public static String friendlyTime(String time) {
        Date date;
        try {
            date = format("yyyy-MM-dd HH:mm:ss").parse(time);
        } catch (Exception e) {
            return time;
        }
        long diff = System.currentTimeMillis() - date.getTime();
        long minutes = diff / (60 * 1000);
        if (minutes < 1) {
            return "刚刚";
        }
        if (minutes < 60) {
            return minutes + "分钟前";
        }
        long hours = minutes / 60;
        if (hours < 24) {
            return hours + "小时前";
        }
        long days = hours / 24;
        if (days == 1) {
            return "昨天";
        }
        if (days < 7) {
            return days + "天前";
        }
        return format("yyyy-MM-dd").format(date);
    }

    /** As friendlyTime; an empty time gives "". */
    public static String friendlyTimeYMDHS(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        return friendlyTime(time);
    }

    /**
     * A message time (timestamp in seconds): "HH:mm" today, "昨天 HH:mm" yesterday, otherwise
     * "MM-dd HH:mm" in this year and "yyyy-MM-dd" before it.
     */
    public static String getMsgTime(String timestamp) {
        Date date = timestampToDate(timestamp);
        if (date == null) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            return format("yyyy-MM-dd").format(date);
        }
        int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (days == 0) {
            return format("HH:mm").format(date);
        }
        if (days == 1) {
            return "昨天 " + format("HH:mm").format(date);
        }
        return format("MM-dd HH:mm").format(date);
    }
}
