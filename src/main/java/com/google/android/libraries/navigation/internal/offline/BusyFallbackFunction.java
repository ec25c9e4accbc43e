/*
 * Stateless fallback with one shared instance that turns any input into the UNAVAILABLE "too busy"
 * failure thrown by RerouteHandler.tooBusy.
 */
package com.google.android.libraries.navigation.internal.offline;

import com.google.android.libraries.navigation.internal.abn.bb_2;
import com.google.android.libraries.navigation.internal.abn.r_2;

final class BusyFallbackFunction implements r_2 {
  public static final BusyFallbackFunction instance = new BusyFallbackFunction();

  private BusyFallbackFunction() {}

  @Override
  public bb_2 a(Object unused) throws Exception {
    return RerouteHandler.tooBusy();
  }
}
