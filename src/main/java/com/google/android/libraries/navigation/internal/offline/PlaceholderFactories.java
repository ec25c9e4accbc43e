package com.google.android.libraries.navigation.internal.offline;

/** Holds the shared PlaceholderFactory instance. */
public final class PlaceholderFactories {
  /**
   * Shared single instance; the factory holds no state.
   */
  public static final PlaceholderFactory factory = new PlaceholderFactory();
}
