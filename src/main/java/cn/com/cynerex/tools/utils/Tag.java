package cn.com.cynerex.tools.utils;

/**
 * Holds three public string tag constants.
 */
public final class Tag {
    public static final String PIP = "pip";
    public static final String LIST = "list";
    public static final String SEAMLESS = "seamless";
}
