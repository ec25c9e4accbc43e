/*
 * Supplies DefaultEnvironmentConfig.instance as the EnvironmentConfig, so every a() call returns
 * that same static value through k_2.b rather than building a new one.
 */
package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.config.EnvironmentConfig;

public final class EnvironmentConfigProvider implements g_2 {
  private static EnvironmentConfig provide() {
    return k_2.b(DefaultEnvironmentConfig.instance);
  }

  @Override
  public final Object a() {
    return provide();
  }
}
