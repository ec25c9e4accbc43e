/*
 * Holds one shared RouteSolverProvider, created when this class initializes.
 */
package com.google.android.libraries.navigation.environment;

final class RouteSolverProviderHolder {
  public static final RouteSolverProvider instance = new RouteSolverProvider();
}
