/*
 * Formats times and dates with Joda-Time, mostly from ISO-8601 strings that carry their own
 * offset. getTimeZoneOffset reads the trailing "+hh:mm", "-hh:mm" or "Z" through findOffsetText
 * and turns it into milliseconds. Most string methods then parse the string, move it to that fixed
 * offset and format it, so the output shows the local time written in the string rather than the
 * device zone. Methods taking an int timeZone expect an offset in milliseconds, and date text
 * comes from the joda-time-android DateUtils, which follows the device locale.
 */
package com.oe.weatherforecasts.utils;

import android.content.Context;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.danlew.android.joda.DateUtils;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateTimeUtils {

    /**
     * A null timeZone formats in the default zone. "HH:mm" gives 24-hour text like "14:05", and
     * "hh:mm a" gives "02:05 PM".
     */
    public static String getCurrentTime(Context context, boolean is12Hour, DateTimeZone timeZone) {
        String currentTime;
        DateTime now = DateTime.now();
        if (!is12Hour) {
            DateTimeFormatter pattern = DateTimeFormat.forPattern("HH:mm");
            if (timeZone != null) {
                currentTime = now.withZone(timeZone).toString(pattern);
            } else {
                currentTime = now.toString(pattern);
            }
        } else {
            DateTimeFormatter pattern = DateTimeFormat.forPattern("hh:mm a");
            if (timeZone != null) {
                currentTime = now.withZone(timeZone).toString(pattern);
            } else {
                currentTime = now.toString(pattern);
            }
        }
        return currentTime;
    }
    /**
     * Same formatting as above, but for an epoch-millisecond time instead of now.
     */
    public static String getCurrentTime(Context context, boolean is12Hour, DateTimeZone timeZone, long time) {
        String currentTime;
        DateTime date = new DateTime(time);
        if (!is12Hour) {
            DateTimeFormatter pattern = DateTimeFormat.forPattern("HH:mm");
            if (timeZone != null) {
                currentTime = date.withZone(timeZone).toString(pattern);
            } else {
                currentTime = date.toString(pattern);
            }
        } else {
            DateTimeFormatter pattern = DateTimeFormat.forPattern("hh:mm a");
            if (timeZone != null) {
                currentTime = date.withZone(timeZone).toString(pattern);
            } else {
                currentTime = date.toString(pattern);
            }
        }
        return currentTime;
    }

    /**
     * timeZone is a millisecond offset, for example 25,200,000 for +07:00. Joda's forOffsetMillis
     * rejects offsets outside its allowed range.
     */
    public static String getDateTime(Context context, int timeZone) {
        DateTime now = DateTime.now().withZone(DateTimeZone.forOffsetMillis(timeZone));
        return DateUtils.formatDateTime(context, now, DateUtils.FORMAT_SHOW_DATE);
    }

    public static String getDateTime(Context context, int timeZone, long time) {
        DateTime date = new DateTime(time).withZone(DateTimeZone.forOffsetMillis(timeZone));
        return DateUtils.formatDateTime(context, date, DateUtils.FORMAT_SHOW_DATE);
    }

    public static String getDateTime(Context context, int timeZone, String dateTime) {
        DateTime date = new DateTime(dateTime).withZone(DateTimeZone.forOffsetMillis(timeZone));
        return DateUtils.formatDateTime(context, date, DateUtils.FORMAT_SHOW_DATE);
    }

    /**
     * Example: "...T10:00:00-05:30" gives 5 * 3,600,000 + 30 * 60,000 = 19,800,000, negated to
     * -19,800,000. A string with no trailing offset returns 0, so it is treated as UTC.
     */
    public static int getTimeZoneOffset(String dateTime) {
        int result = 0;
        String offsetText = findOffsetText(dateTime);
        // "Z" means UTC, so the offset stays 0
        if (offsetText != null && !offsetText.equals("Z")) {
            String sign = offsetText.substring(0, 1);
            // These fixed indexes rely on the "+hh:mm" shape the regex guarantees; index 3 is the
            // colon and is skipped.
            String hour = offsetText.substring(1, 3);
            String minute = offsetText.substring(4, 6);
            result = (Integer.valueOf(hour) * 60 * 60 * 1000) + (Integer.valueOf(minute) * 60 * 1000);
            if (!sign.equals("+")) {
                result *= -1;
            }
        }
        return result;
    }

    private static String findOffsetText(String date) {
        // Anchored at the end, so an offset or "Z" anywhere else in the string is not found.
        final String regex = "(?:[+-]\\d{2}:\\d{2}|Z)$";
        final Pattern pattern = Pattern.compile(regex);
        final Matcher matcher = pattern.matcher(date);
        if (matcher.find()) {
            return matcher.group();
        }
        return null;
    }

    /**
     * Example: "...T23:30:00+09:00" prints "23:30" whatever the device zone is.
     */
    public static String getTimeByZone(String dateTime) {
        int timeZone = getTimeZoneOffset(dateTime);
        final DateTime date = new DateTime(dateTime);
        DateTime zoned = date.withZone(DateTimeZone.forOffsetMillis(timeZone));
        return DateTimeFormat.forPattern("HH:mm").print(zoned);
    }
    public static String getTimeByZone(String dateTime, boolean is12h) {
        int timeZone = getTimeZoneOffset(dateTime);
        DateTime date = new DateTime(dateTime).withZone(DateTimeZone.forOffsetMillis(timeZone));
        if (is12h) {
            // "h a" drops the minutes, so 23:30 prints as "11 PM".
            return DateTimeFormat.forPattern("h a").print(date);
        } else {
            return DateTimeFormat.forPattern("HH:mm").print(date);
        }
    }

    /**
     * Current wall-clock time at the given millisecond offset.
     */
    public static String nowWithZone(int timeZone) {
        DateTime now = DateTime.now().withZone(DateTimeZone.forOffsetMillis(timeZone));

        return DateTimeFormat.forPattern("HH:mm").print(now);
    }

    /**
     * The weekday at the string's own offset, as written in the string.
     */
    public static String getDayOfWeek(String dateTime) {
        final DateTime date = new DateTime(dateTime).withZone(DateTimeZone.forOffsetMillis(getTimeZoneOffset(dateTime)));

        return DateTimeFormat.forPattern("EEE").print(date);
    }

    public static String getNumbericDate(Context context, String dateTime) {
        final DateTime date = new DateTime(dateTime).withZone(DateTimeZone.forOffsetMillis(getTimeZoneOffset(dateTime)));

        return DateUtils.formatDateTime(context, date, DateUtils.FORMAT_NUMERIC_DATE);
    }

    /**
     * Unlike its neighbors, no offset is applied, so the parsed time is shown in the default zone.
     * Near midnight this can differ from the date written in the string.
     */
    public static String formatDateHour(Context context, String dateTime) {
        final DateTime date = new DateTime(dateTime);
        return DateUtils.formatDateTime(context, date, DateUtils.FORMAT_SHOW_DATE);
    }

    public static String formatDateHourWithTimeZone(Context context, String dateTime) {
        int timeZone = getTimeZoneOffset(dateTime);
        final DateTime date = new DateTime(dateTime).withZone(DateTimeZone.forOffsetMillis(timeZone));

        return DateUtils.formatDateTime(context, date, DateUtils.FORMAT_SHOW_DATE);
    }

    public static boolean isToday(String dateString) {
        int offset = getTimeZoneOffset(dateString);
        DateTime date = new DateTime(dateString).withZone(DateTimeZone.forOffsetMillis(offset));
        return DateUtils.isToday(date);
    }

    public static String showDateTimeWeekday(Context context, String dateString) {
        // A null input returns the "--" placeholder.
        String dateTime = "--";
        if (dateString != null) {

            DateTime date = new DateTime(dateString).withZone(DateTimeZone.forOffsetMillis(getTimeZoneOffset(dateString)));
            dateTime = DateUtils.formatDateTime(context, date, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY);
        }
        return dateTime;
    }


}
