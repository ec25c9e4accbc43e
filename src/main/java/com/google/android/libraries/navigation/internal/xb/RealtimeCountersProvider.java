/*
 * Returns the fixed name "GMM_REALTIME_COUNTERS", passed through aih.k_2.b, from a(). Nothing is
 * stored between calls.
 */
package com.google.android.libraries.navigation.internal.xb;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;

/** Provides the GMM_REALTIME_COUNTERS name. */
@SuppressWarnings("all")
public final class RealtimeCountersProvider implements g_2 {
  @Override
  public Object a() {
    return provideRealtimeCountersName();
  }

  private static String provideRealtimeCountersName() {
    return k_2.b("GMM_REALTIME_COUNTERS");
  }
}
