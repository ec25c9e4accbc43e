/*
 * Supplier whose a() always returns Boolean true; PeerDistanceInterceptor.getInstance uses
 * INSTANCE so stats tracing stays on.
 */
package com.google.android.libraries.navigation.internal.ws;

import com.google.android.libraries.navigation.internal.aak.cc_2;

public final class TrueSupplier implements cc_2 {
  public static final TrueSupplier INSTANCE = new TrueSupplier(0);

  private TrueSupplier() {}

  @Override
  public final Object a() {
    return true;
  }

  public TrueSupplier(int unused) {}
}
