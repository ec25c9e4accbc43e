/*
 * Holds one shared ConfigMarkerProvider, created when this class initializes.
 */
package com.google.android.libraries.navigation.environment;

final class ConfigMarkerProviderHolder {
  public static final ConfigMarkerProvider instance = new ConfigMarkerProvider();
}
