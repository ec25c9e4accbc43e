package com.google.android.libraries.navigation.internal.serverchannel;

import java.net.URL;

/** Supplies a server {@link URL}. */
public interface UrlProvider {
  /**
   * Dependency treats a null result as no change and keeps the URL it already has.
   */
  public URL getUrl();
}
