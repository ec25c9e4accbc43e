/*
 * Supplies DefaultStateFlags.instance as the StateFlags, so every a() call returns that same
 * static value through k_2.b.
 */
package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.flags.StateFlags;

public final class StateFlagsProvider implements g_2 {
  private static StateFlags provide() {
    return k_2.b(DefaultStateFlags.instance);
  }

  @Override
  public final Object a() {
    return provide();
  }
}
