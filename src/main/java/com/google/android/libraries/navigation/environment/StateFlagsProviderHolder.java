/*
 * Holds one shared StateFlagsProvider, created when this class initializes.
 */
package com.google.android.libraries.navigation.environment;

final class StateFlagsProviderHolder {
  public static final StateFlagsProvider instance = new StateFlagsProvider();
}
