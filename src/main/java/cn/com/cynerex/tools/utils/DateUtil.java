package cn.com.cynerex.tools.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date and time strings of the app. The server sends and takes date-times as UTC strings
 * ("2020-06-11T08:30:00.000Z"); the screens show them in local time as "yyyy-MM-dd HH:mm", whose
 * first ten characters are the day.
 */
public class DateUtil {
    /** The UTC form the server uses (StoryObj.publishTime, comment windows). */
    public static final String UTC_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    /** The form the lists show; TimeUtils.stringToLong reads it back. */
    public static final String NORMAL_FORMAT = "yyyy-MM-dd HH:mm";

    private static final String[] UTC_READ_FORMATS = {"yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm"};

    /**
     * A UTC date-time from the server in local "yyyy-MM-dd HH:mm". A "Z" or "+08:00" suffix is
     * honoured, none means UTC, and a space may stand for the "T". Text that is not a date-time
     * comes back unchanged, null as "".
     */
    public static String getNormalByFormat(String utcTime) {
        if (TextUtils.isEmpty(utcTime)) {
            return "";
        }
        String text = utcTime.trim().replace(' ', 'T').replace("Z", "+0000")
                .replaceAll("([+-]\\d\\d):(\\d\\d)$", "$1$2");
        for (String pattern : UTC_READ_FORMATS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            format.setLenient(false);
            try {
                return getStringFormatDateTime(format.parse(text), NORMAL_FORMAT);
            } catch (ParseException e) {
                // try the next form
            }
        }
        return utcTime;
    }

    /** The local time now as "yyyyMMddHHmmss": the time of a request signature, a file name. */
    public static String getStringCurrentDateTimeSS() {
        return getStringFormatDateTime(new Date(), "yyyyMMddHHmmss");
    }

    /** The date in local time, in the given SimpleDateFormat pattern. */
    public static String getStringFormatDateTime(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /** Epoch milliseconds in local time, in the given SimpleDateFormat pattern. */
    public static String getStringDateTimeFromLong(long time, String pattern) {
        return getStringFormatDateTime(new Date(time), pattern);
    }

    /** Epoch milliseconds in local "yyyy-MM-dd HH:mm". */
    public static String getFormatTimeByLong(long time) {
        return getStringDateTimeFromLong(time, NORMAL_FORMAT);
    }

    /**
     * A comment's creation time in local "yyyy-MM-dd HH:mm". It is taken as epoch seconds and
     * turned into milliseconds while it has at most 11 digits; a larger value is milliseconds
     * already.
     */
    public static String convertSecToMSTimeString(long time) {
        return getFormatTimeByLong(time < 100000000000L ? time * 1000 : time);
    }

    /** A duration in seconds as "mm:ss", or "HH:mm:ss" from one hour on. */
    public static String convertSecToTimeString(long seconds) {
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }

    /** Epoch milliseconds as the server's UTC string. */
    public static String convertMSTimeToUTCString(long time) {
        SimpleDateFormat format = new SimpleDateFormat(UTC_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(time));
    }

    /** Now, as the server's UTC string. */
    public static String getNow() {
        return convertMSTimeToUTCString(System.currentTimeMillis());
    }

    /** Five minutes ago, as the server's UTC string. */
    public static String get5MinutesBefore() {
        return convertMSTimeToUTCString(System.currentTimeMillis() - 5 * 60 * 1000);
    }
}
