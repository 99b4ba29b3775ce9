package com.briletix.faqs.student;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.briletix.faqs.student";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dev";
  public static final int VERSION_CODE = 61;
  public static final String VERSION_NAME = "3.1.0";
  public static final String PLATFORM = "mobile";
  public static final boolean IS_PROD = true;
  public static final boolean LOG_DEBUG = false;
  public static final boolean USE_CANARY = false;
  public static final boolean API_ENV = true;
  public static final String WECHAT_PAY_APP_ID = "YOUR_WECHAT_APP_ID";
}
