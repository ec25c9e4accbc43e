package com.google.android.libraries.navigation.internal.serverchannel;

/** Holds a shared {@link UrlSecurityCheckerProvider}. */
public final class ServerChannelModule {
  /**
   * One shared provider, yet each a() call on it builds a new checker.
   */
  public static final UrlSecurityCheckerProvider checkerProvider = new UrlSecurityCheckerProvider();
}
