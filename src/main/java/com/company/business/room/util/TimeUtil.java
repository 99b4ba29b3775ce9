/*
 * Turns a count of seconds into hour/minute/second or minute/second text, using a format string
 * the caller supplies and the default locale.
 */
package com.company.business.room.util;

import java.util.Formatter;
import java.util.Locale;

public class TimeUtil {

    /**
     * Hours do not wrap, so 3725 seconds gives 1, 2, 5 and 90000 seconds gives 25 hours.
     */
    public static String stringForTimeHMS(long timeS, String formatStrHMS) {
        long seconds = timeS % 60;
        long minutes = timeS / 60 % 60;
        long hours = timeS / 3600;
        Formatter mFormatter = new Formatter(new StringBuffer(), Locale.getDefault());
        return mFormatter.format(formatStrHMS, hours, minutes, seconds).toString();
    }

    /**
     * Minutes do not wrap at 60, so 3725 seconds gives minutes 62 and seconds 5.
     */
    public static String stringForTimeMS(long timeS, String formatStrMS) {
        long seconds = timeS % 60;
        long minutes = timeS / 60;
        Formatter mFormatter = new Formatter(new StringBuffer(), Locale.getDefault());
        return mFormatter.format(formatStrMS, minutes, seconds).toString();
    }
}
