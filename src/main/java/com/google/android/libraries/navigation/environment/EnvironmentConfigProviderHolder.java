/*
 * Holds one shared EnvironmentConfigProvider, created when this class initializes.
 */
package com.google.android.libraries.navigation.environment;

final class EnvironmentConfigProviderHolder {
  public static final EnvironmentConfigProvider instance = new EnvironmentConfigProvider();
}
