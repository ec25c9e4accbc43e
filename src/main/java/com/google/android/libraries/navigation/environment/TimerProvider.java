/*
 * Supplies a Timer by calling EnvironmentModule.createDefaultTimer on every a() call and returning
 * its result through k_2.b; this class keeps no state.
 */
package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.timer.Timer;

public final class TimerProvider implements g_2 {
  private static Timer provide() {
    return k_2.b(EnvironmentModule.createDefaultTimer());
  }

  @Override
  public final Object a() {
    return provide();
  }
}
