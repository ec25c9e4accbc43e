/*
 * Keeps one shared NavigationSupplier, created when this class initializes.
 */
package com.google.android.libraries.navigation.internal.capabilities;

public final class NavigationHolder {
  public static final NavigationSupplier instance = new NavigationSupplier();
}
