package cn.com.cynerex.tools.utils;

public class StringUtils {
    /** Longest column tag shown in full on a list row. */
    private static final int MAX_TAG_LENGTH = 6;

    /** Cuts a column name longer than six characters to its first six and "…"; null gives "". */
    public static String subLongString(String text) {
        if (text == null) {
            return "";
        }
        if (text.length() > MAX_TAG_LENGTH) {
            return text.substring(0, MAX_TAG_LENGTH) + "…";
        }
        return text;
    }
}
