package com.google.android.libraries.navigation.internal.serverchannel;

import java.net.URL;

/** Checks the provided URL to ensure we are dealing with a secure endpoint. */
public class UrlSecurityChecker {
  private static final com.google.android.libraries.navigation.internal.aao.g_2 logger =
      com.google.android.libraries.navigation.internal.aao.g_2.a(
          "com/google/android/libraries/navigation/internal/hx/j");

  /** Throws if the URL does not use the https protocol. */
  public void checkUrl(final URL url) {
    // Only https passes; any other protocol throws. A null url throws NullPointerException
    // instead.
    if (!url.getProtocol().equals("https")) {
      throw new IllegalStateException("Insecure server URLs are not allowed: " + url);
    }
  }
}
