/*
 * Fixed connection source that reports DISCONNECTED: a() returns the constant directly, b()
 * exposes an observable holder created with that value, and c() does nothing.
 */
package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.internal.carsignal.o_2;
import com.google.android.libraries.navigation.internal.wp.h;
import com.google.android.libraries.navigation.internal.wp.j_2;

/** Reports a connection state that is always DISCONNECTED. */
final class ConnectionStateProvider implements o_2 {
  /**
   * Created per instance, so each provider has its own holder; nothing in this class writes to it
   * after construction.
   */
  private final j_2<com.google.android.libraries.navigation.internal.bp.p_2> state =
      new j_2<>(com.google.android.libraries.navigation.internal.bp.p_2.DISCONNECTED);

  @Override
  public final void c() {
    // no-op
  }

  @Override
  public final h<com.google.android.libraries.navigation.internal.bp.p_2> b() {
    return this.state.a;
  }

  @Override
  public final com.google.android.libraries.navigation.internal.bp.p_2 a() {
    return com.google.android.libraries.navigation.internal.bp.p_2.DISCONNECTED;
  }
}
