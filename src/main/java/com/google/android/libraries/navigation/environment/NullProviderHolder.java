/*
 * Holds one shared NullProvider, created when this class initializes.
 */
package com.google.android.libraries.navigation.environment;

final class NullProviderHolder {
  public static final NullProvider instance = new NullProvider();
}
