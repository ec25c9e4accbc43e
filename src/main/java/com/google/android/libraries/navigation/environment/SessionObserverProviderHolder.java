/*
 * Holds one shared SessionObserverProvider, created when this class initializes.
 */
package com.google.android.libraries.navigation.environment;

final class SessionObserverProviderHolder {
  public static final SessionObserverProvider instance = new SessionObserverProvider();
}
