/*
 * Each a() call returns a new CronetChannelFactory that shares the same two providers. Instances
 * come only from the static create method, because the constructor is private.
 */
package com.google.android.libraries.navigation.internal.serverchannel;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.providers2.a_2;

import org.chromium.net.CronetEngine;

public final class CronetChannelFactoryProvider implements g_2 {
  private final a_2<CronetEngine> engineProvider;
  private final a_2<UrlSecurityChecker> securityCheckerProvider;

  /**
   * Nothing is null-checked here; a null provider is rejected only when a() builds the
   * CronetChannelFactory, whose constructor throws NullPointerException.
   */
  private CronetChannelFactoryProvider(
      a_2<CronetEngine> engineProvider,
      a_2<UrlSecurityChecker> securityCheckerProvider) {
    this.engineProvider = engineProvider;
    this.securityCheckerProvider = securityCheckerProvider;
  }

  @Override
  public final Object a() {
    return newFactory(engineProvider, securityCheckerProvider);
  }

  public static CronetChannelFactoryProvider create(
      a_2<CronetEngine> engineProvider,
      a_2<UrlSecurityChecker> securityCheckerProvider) {
    return new CronetChannelFactoryProvider(engineProvider, securityCheckerProvider);
  }

  private static CronetChannelFactory newFactory(
      a_2<CronetEngine> engineProvider,
      a_2<UrlSecurityChecker> securityCheckerProvider) {
    return new CronetChannelFactory(engineProvider, securityCheckerProvider);
  }
}
