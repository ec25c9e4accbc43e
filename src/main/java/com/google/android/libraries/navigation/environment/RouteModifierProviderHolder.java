/*
 * Holds one shared RouteModifierProvider, created when this class initializes.
 */
package com.google.android.libraries.navigation.environment;

final class RouteModifierProviderHolder {
  public static final RouteModifierProvider instance = new RouteModifierProvider();
}
