/*
 * Supplies a ConfigMarker: each a() call creates a new DefaultConfigMarker and returns it through
 * k_2.b, keeping no state.
 */
package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.configmarker.ConfigMarker;

public final class ConfigMarkerProvider implements g_2 {
  private static ConfigMarker provide() {
    return k_2.b(new DefaultConfigMarker());
  }

  @Override
  public final Object a() {
    return provide();
  }
}
