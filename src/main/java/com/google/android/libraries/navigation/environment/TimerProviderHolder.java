/*
 * Holds one shared TimerProvider, created when this class initializes.
 */
package com.google.android.libraries.navigation.environment;

final class TimerProviderHolder {
  public static final TimerProvider instance = new TimerProvider();
}
