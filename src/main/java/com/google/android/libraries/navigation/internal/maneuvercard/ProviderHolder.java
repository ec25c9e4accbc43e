package com.google.android.libraries.navigation.internal.maneuvercard;

/** Holds the shared {@link NoOpListenerFactory}. */
public final class ProviderHolder {
  /**
   * This is one shared factory instance used by everything that reads this field.
   */
  public static final NoOpListenerFactory listenerProvider = new NoOpListenerFactory();
}
