/*
 * Singleton vg.a_2 whose a() always returns false, so the gate never reports enabled.
 */
package com.google.android.libraries.navigation.environment;

/** Feature is never enabled. */
public final class NeverEnabledGate implements com.google.android.libraries.navigation.internal.vg.a_2 {

  public static final NeverEnabledGate INSTANCE = new NeverEnabledGate(0);

  private NeverEnabledGate() {}

  @Override
  public final boolean a() {
    return false;
  }

  /**
   * The argument is ignored; it exists only to build INSTANCE.
   */
  public NeverEnabledGate(int i) {}
}
