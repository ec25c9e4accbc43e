/*
 * Keeps one shared NavigationSdkSupplier, created when this class initializes.
 */
package com.google.android.libraries.navigation.internal.capabilities;

public final class NavigationSdkHolder {
  public static final NavigationSdkSupplier instance = new NavigationSdkSupplier();
}
