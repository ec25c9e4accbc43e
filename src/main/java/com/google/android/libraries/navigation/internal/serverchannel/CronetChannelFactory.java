/*
 * Builds a CronetGrpcChannel for the URL given to create, using the engine and URL checker that it
 * takes from two providers held since construction. Each create calls a() on both providers and
 * null-checks those results and the URL before building the channel. A null from either provider
 * therefore fails with a NullPointerException naming its argument position.
 */
package com.google.android.libraries.navigation.internal.serverchannel;

import com.google.android.libraries.navigation.internal.providers2.a_2;

import java.net.URL;

import org.chromium.net.CronetEngine;

public final class CronetChannelFactory implements ChannelFactory {
  private final a_2<CronetEngine> engineProvider;
  private final a_2<UrlSecurityChecker> securityCheckerProvider;

  public CronetChannelFactory(
      final a_2<CronetEngine> engineProvider,
      final a_2<UrlSecurityChecker> securityCheckerProvider) {
    this.engineProvider = checkNotNull(engineProvider, 1, 2);
    this.securityCheckerProvider = checkNotNull(securityCheckerProvider, 2, 2);
  }

  @Override
  public final ServerChannel create(URL serverUrl) {
    return createChannel(serverUrl);
  }

  /** Throws if a factory argument is null, naming its position among the arguments. */
  private static <T> T checkNotNull(T reference, int argumentIndex, int argumentCount) {
    if (reference == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument "
              + argumentIndex
              + " of "
              + argumentCount);
    }
    return reference;
  }

  private CronetGrpcChannel createChannel(URL serverUrl) {
    return new CronetGrpcChannel(
        checkNotNull(engineProvider.a(), 1, 3),
        checkNotNull(securityCheckerProvider.a(), 2, 3),
        checkNotNull(serverUrl, 3, 3));
  }
}
