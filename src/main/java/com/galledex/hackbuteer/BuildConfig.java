package com.galledex.hackbuteer;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.galledex.hackbuteer";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "anzhi";
  public static final int VERSION_CODE = 35600;
  public static final String VERSION_NAME = "3.5.7";
}
