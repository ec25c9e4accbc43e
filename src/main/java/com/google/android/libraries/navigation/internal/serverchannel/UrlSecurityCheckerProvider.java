/*
 * Returns a new UrlSecurityChecker from every a() call, so no two callers share a checker through
 * this provider.
 */
package com.google.android.libraries.navigation.internal.serverchannel;

import com.google.android.libraries.navigation.internal.aih.g_2;

public final class UrlSecurityCheckerProvider implements g_2 {

  public UrlSecurityCheckerProvider() {}

  @Override
  public final Object a() {
    UrlSecurityChecker instance = new UrlSecurityChecker();
    return instance;
  }
}
