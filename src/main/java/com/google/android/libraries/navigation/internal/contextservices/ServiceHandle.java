package com.google.android.libraries.navigation.internal.contextservices;

/**
 * Context service handed out by {@link ServiceLocator}.
 */
public interface ServiceHandle {
  /**
   * Whether this handle can currently be used; callers of the locator receive it without any
   * availability filtering.
   */
  boolean isAvailable();
}
