/*
 * Singleton bz.j_2 whose a() always returns false, so the flag never reports enabled.
 */
package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.internal.bz.j_2;

/** Feature is never enabled. */
public final class NeverEnabledFlag implements j_2 {

  public static final NeverEnabledFlag INSTANCE = new NeverEnabledFlag(0);

  private NeverEnabledFlag() {}

  @Override
  public final boolean a() {
    return false;
  }

  /**
   * The argument is ignored; it exists only to build INSTANCE.
   */
  public NeverEnabledFlag(int i) {}
}
