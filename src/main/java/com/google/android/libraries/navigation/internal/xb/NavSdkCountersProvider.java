/*
 * Returns the fixed name "NAVIGATION_SDK_COUNTERS", passed through aih.k_2.b, from a(). Nothing is
 * stored between calls.
 */
package com.google.android.libraries.navigation.internal.xb;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;

/** Provides the NAVIGATION_SDK_COUNTERS name. */
@SuppressWarnings("all")
public final class NavSdkCountersProvider implements g_2 {
  @Override
  public Object a() {
    return provideNavSdkCountersName();
  }

  private static String provideNavSdkCountersName() {
    return k_2.b("NAVIGATION_SDK_COUNTERS");
  }
}
