/*
 * Supplies the RouteSolver by creating a new DirectionsResponseBuilder on each a() call and
 * returning it through k_2.b as a RouteSolver. No instance is kept or shared.
 */
package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.directions2.DirectionsResponseBuilder;
import com.google.android.libraries.navigation.internal.directions2.RouteSolver;

public final class RouteSolverProvider implements g_2 {
  private static RouteSolver provide() {
    return k_2.b(new DirectionsResponseBuilder());
  }

  @Override
  public final Object a() {
    return provide();
  }
}
