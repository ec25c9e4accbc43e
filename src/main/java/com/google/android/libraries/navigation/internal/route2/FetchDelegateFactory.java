/*
 * Supplies FetchDelegate instances, each wrapping a FetchControllerFactory taken from the injected
 * provider.
 */
package com.google.android.libraries.navigation.internal.route2;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.providers2.Provider;

/** A factory that creates {@link FetchDelegate}s. */
public final class FetchDelegateFactory implements Factory<FetchDelegate> {

  private final Provider<FetchControllerFactory> controllerFactory;

  private FetchDelegateFactory(Provider<FetchControllerFactory> controllerFactory) {
    this.controllerFactory = controllerFactory;
  }

  @Override
  public FetchDelegate get() {
    // Each get reads the provider again and builds a new delegate around the result; nothing is
    // cached here.
    return createDelegate(controllerFactory.get());
  }

  public static FetchDelegateFactory of(Provider<FetchControllerFactory> controllerFactory) {
    return new FetchDelegateFactory(controllerFactory);
  }

  private static FetchDelegate createDelegate(FetchControllerFactory controllerFactory) {
    return new FetchDelegate(controllerFactory);
  }
}
