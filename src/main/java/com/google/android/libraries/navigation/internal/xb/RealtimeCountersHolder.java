package com.google.android.libraries.navigation.internal.xb;

/** Holds the shared {@link RealtimeCountersProvider} instance. */
public final class RealtimeCountersHolder {
  public static final RealtimeCountersProvider REALTIME_COUNTERS_PROVIDER =
      new RealtimeCountersProvider();
}
