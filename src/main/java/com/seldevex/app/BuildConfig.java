package com.seldevex.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.seldevex.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 54;
  public static final String VERSION_NAME = "1.5.9";
  // Field from the project's build config
  public static final boolean IS_DEBUG = false;
  public static final String DOMAIN_NAME = "http://api-host.example/";
  public static final String GOlD_STONE = "http://h5-host.example/#/";
  public static final String BUGLY_ID = "YOUR_BUGLY_APP_ID";
}
