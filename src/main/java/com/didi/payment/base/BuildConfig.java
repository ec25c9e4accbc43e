package com.didi.payment.base;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.didi.payment.base";
  public static final String BUILD_TYPE = "release";
  public static final String AAR_MODE = "release";
  public static final String VERSION_WALLET = "6.45.8";
  // Fields from product flavor: zaldaNix
  public static final String FLAVOR = "zaldaNix";
}
