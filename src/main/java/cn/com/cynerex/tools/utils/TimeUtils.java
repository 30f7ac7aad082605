package cn.com.cynerex.tools.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtils {

    /** A local "yyyy-MM-dd HH:mm" time (DateUtil.getNormalByFormat) as epoch milliseconds. */
    public static long stringToLong(String time) throws ParseException {
        return new SimpleDateFormat(DateUtil.NORMAL_FORMAT, Locale.US).parse(time).getTime();
    }
}
