/*
 * Holds one shared NavigationSessionProvider, created when this class initializes.
 */
package com.google.android.libraries.navigation.environment;

final class NavigationSessionProviderHolder {
  public static final NavigationSessionProvider instance = new NavigationSessionProvider();
}
