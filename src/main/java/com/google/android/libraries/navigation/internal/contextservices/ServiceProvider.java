package com.google.android.libraries.navigation.internal.contextservices;

/**
 * Creates the {@link ServiceHandle} for a context; looked up by {@link ServiceLocator}.
 */
public interface ServiceProvider {
  /**
   * Called each time the locator misses its cache for a context.
   */
  ServiceHandle create();
}
