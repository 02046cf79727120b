package com.velvator.android.bsdiff;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.velvator.android.bsdiff";
  public static final String BUILD_TYPE = "release";
  public static final String BZIP2_VERSION = "1.0.8";
  public static final String BSDIFF_VERSION = "4.3";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  @Deprecated
  public static final String APPLICATION_ID = "com.velvator.android.bsdiff";
}
