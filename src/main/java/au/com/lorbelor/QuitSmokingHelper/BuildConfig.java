package au.com.lorbelor.QuitSmokingHelper;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "au.com.lorbelor.QuitSmokingHelper";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.4";
  public static final int VERSION_CODE = 14;
  public static final long TIMESTAMP = 1598309947796L;
}
