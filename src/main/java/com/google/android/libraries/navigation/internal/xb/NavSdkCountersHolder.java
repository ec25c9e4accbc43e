package com.google.android.libraries.navigation.internal.xb;

/** Holds the shared {@link NavSdkCountersProvider} instance. */
public final class NavSdkCountersHolder {
  public static final NavSdkCountersProvider NAV_SDK_COUNTERS_PROVIDER =
      new NavSdkCountersProvider();
}
