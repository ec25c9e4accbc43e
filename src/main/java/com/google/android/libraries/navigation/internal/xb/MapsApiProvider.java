/*
 * Returns the fixed name "MAPS_API", passed through aih.k_2.b, from a(). Nothing is stored between
 * calls.
 */
package com.google.android.libraries.navigation.internal.xb;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;

/** Provides the MAPS_API name. */
@SuppressWarnings("all")
public final class MapsApiProvider implements g_2 {
  private static String provideMapsApiName() {
    return k_2.b("MAPS_API");
  }

  @Override
  public Object a() {
    return provideMapsApiName();
  }
}
