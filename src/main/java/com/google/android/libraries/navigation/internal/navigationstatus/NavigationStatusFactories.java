package com.google.android.libraries.navigation.internal.navigationstatus;

/**
 * Shared factory instance for {@link NavigationStatusMessage}.
 */
public final class NavigationStatusFactories {

  /**
   * One shared provider, though each get() still yields a fresh message.
   */
  public static final NavigationStatusProvider provider = new NavigationStatusProvider();
}
