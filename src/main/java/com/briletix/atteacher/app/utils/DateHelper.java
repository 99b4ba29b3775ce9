package com.briletix.atteacher.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the app: dates as "yyyy-MM-dd", times as "yyyy-MM-dd HH:mm:ss".
 */
public class DateHelper {
    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    /** Today, "yyyy-MM-dd". */
    public static String CurrentTime() {
        return format(DATE).format(new Date());
    }

    /** Now, "yyyy-MM-dd HH:mm:ss". */
    public static String CurrentDateTime() {
        return format(DATE_TIME).format(new Date());
    }

    /**
     * The date that lies count units ("DAY", "MONTH" or "YEAR") after today, or before it when
     * after is false, as "yyyy-MM-dd".
     */
    public static String CurrentTimeIntervalNew(long count, boolean after, String unit) {
        Calendar c = Calendar.getInstance();
        int field = "MONTH".equals(unit) ? Calendar.MONTH : "YEAR".equals(unit) ? Calendar.YEAR : Calendar.DAY_OF_MONTH;
        c.add(field, (int) (after ? count : -count));
        return format(DATE).format(c.getTime());
    }

    /** "yyyy-MM-dd HH:mm:ss" (or a leading part of it) as a Date; null when it does not parse. */
    public static Date strToDateLong(String time) {
        if (time == null) return null;
        for (String p : new String[]{DATE_TIME, "yyyy-MM-dd HH:mm", DATE}) {
            try {
                return format(p).parse(time);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    public static boolean isValidDate(String time) {
        return strToDateLong(time) != null;
    }

    /** Seconds from b to a (a - b); 0 when either does not parse. */
    public static long getTwoSecond(String a, String b) {
        Date da = strToDateLong(a), db = strToDateLong(b);
        if (da == null || db == null) return 0;
        return (da.getTime() - db.getTime()) / 1000;
    }

    /** Whole days from the date of b to the date of a (a - b). */
    public static long getDaySub(String a, String b) {
        Date da = strToDateLong(a), db = strToDateLong(b);
        if (da == null || db == null) return 0;
        try {
            SimpleDateFormat f = format(DATE);
            da = f.parse(f.format(da));
            db = f.parse(f.format(db));
        } catch (ParseException ignored) {
        }
        return Math.round((da.getTime() - db.getTime()) / 86400000.0);
    }

    /** Year (1), month (2) or day (3) of a date text; 0 when it does not parse. */
    public static int getYearMonDay(String date, int which) {
        Date d = strToDateLong(date);
        if (d == null) return 0;
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return which == 1 ? c.get(Calendar.YEAR) : which == 2 ? c.get(Calendar.MONTH) + 1 : c.get(Calendar.DAY_OF_MONTH);
    }

    /** "MM-dd HH:mm" of a time text; the text itself when it does not parse. */
    public static String getMDHM(String time) {
        Date d = strToDateLong(time);
        return d == null ? time : format("MM-dd HH:mm").format(d);
    }

    /** Seconds as "mm:ss", or "HH:mm:ss" from an hour up. */
    public static String secToTime(long seconds) {
        if (seconds <= 0) return "00:00";
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.CHINA, "%02d:%02d", m, s);
    }

    /** How long ago a time was: 刚刚, n分钟前, n小时前, 昨天 HH:mm, else the date. */
    public static String getFormatTime(String time) {
        Date d = strToDateLong(time);
        return d == null ? time : getTimeStringAutoShort2(d, true);
    }

    /** Short text of a time relative to now; with showTime, older dates keep their clock time. */
    public static String getTimeStringAutoShort2(Date date, boolean showTime) {
        if (date == null) return "";
        long diff = (System.currentTimeMillis() - date.getTime()) / 1000;
        if (diff >= 0 && diff < 60) return "刚刚";
        if (diff >= 0 && diff < 3600) return diff / 60 + "分钟前";
        Calendar now = Calendar.getInstance(), c = Calendar.getInstance();
        c.setTime(date);
        boolean sameYear = now.get(Calendar.YEAR) == c.get(Calendar.YEAR);
        int days = now.get(Calendar.DAY_OF_YEAR) - c.get(Calendar.DAY_OF_YEAR);
        if (sameYear && days == 0) return diff / 3600 + "小时前";
        if (sameYear && days == 1) return "昨天" + (showTime ? " " + format("HH:mm").format(date) : "");
        String p = (sameYear ? "MM-dd" : DATE) + (showTime ? " HH:mm" : "");
        return format(p).format(date);
    }
}
