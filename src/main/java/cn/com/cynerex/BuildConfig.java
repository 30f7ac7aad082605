package cn.com.cynerex;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bravatec.hk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Google";
  public static final int VERSION_CODE = 63;
  public static final String VERSION_NAME = "1.4.15";
  public static final String CHANNEL = "Google";
}
