/*
 * Factory that turns six injected providers into a Refreshable. get calls buildResult, which
 * fetches the ClientSettings, PassPointConverter, StateSource and TripCache values directly. It
 * wraps the DirectionsFeature and ClientServices providers with Providers.of into DataProvider
 * handles and hands all six to createResult. createResult passes them to SessionBuilder.build and
 * returns that result through Providers2.of. The constructor is private, and create only stores
 * the providers.
 */
package com.google.android.libraries.navigation.internal.clientconfig;

import com.google.android.libraries.navigation.internal.aig.DataProvider;
import com.google.android.libraries.navigation.internal.aih.Factory;
import com.google.android.libraries.navigation.internal.aih.Providers;
import com.google.android.libraries.navigation.internal.aih.Providers2;
import com.google.android.libraries.navigation.internal.ajg.Provider;
import com.google.android.libraries.navigation.internal.et.DirectionsFeature;
import com.google.android.libraries.navigation.internal.je.ClientSettings;
import com.google.android.libraries.navigation.internal.refresh.Refreshable;

public final class ServiceProvider implements Factory {
  /**
   * Each provider is read on every get call, so SessionBuilder.build runs again each time.
   */
  private final Provider<ClientSettings> contextProvider;
  private final Provider<PassPointConverter> sessionFactoryProvider;
  private final Provider<StateSource> requestFactoryProvider;
  private final Provider<TripCache> tokenFactoryProvider;
  private final Provider<DirectionsFeature> attributionProvider;
  private final Provider<ClientServices> holderProvider;

  private ServiceProvider(Provider<ClientSettings> contextProvider,
      Provider<PassPointConverter> sessionFactoryProvider,
      Provider<StateSource> requestFactoryProvider, 
      Provider<TripCache> tokenFactoryProvider,
      Provider<DirectionsFeature> attributionProvider,
      Provider<ClientServices> holderProvider) {
    this.contextProvider = contextProvider;
    this.sessionFactoryProvider = sessionFactoryProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.tokenFactoryProvider = tokenFactoryProvider;
    this.attributionProvider = attributionProvider;
    this.holderProvider = holderProvider;
  }

  public static ServiceProvider create(
      Provider<ClientSettings> contextProvider,
      Provider<PassPointConverter> sessionFactoryProvider,
      Provider<StateSource> requestFactoryProvider,
      Provider<TripCache> tokenFactoryProvider,
      Provider<DirectionsFeature> attributionProvider,
      Provider<ClientServices> holderProvider) {
    return new ServiceProvider(
        contextProvider,
        sessionFactoryProvider,
        requestFactoryProvider,
        tokenFactoryProvider,
        attributionProvider,
        holderProvider);
  }

  /**
   * The argument order must match SessionBuilder.build: settings, converter, state source, trip
   * cache, then the two DataProvider handles.
   */
  private static Refreshable createResult(
      ClientSettings context,
      PassPointConverter sessionFactory,
      StateSource requestFactory,
      TripCache tokenFactory,
      DataProvider<DirectionsFeature> attributionProvider,
      DataProvider<ClientServices> holderProvider) {
    return Providers2.of(SessionBuilder.build(context, sessionFactory, requestFactory, tokenFactory, attributionProvider, holderProvider));
  }

  @Override
  public final Object get() {
    return buildResult();
  }

  /**
   * DirectionsFeature and ClientServices go in as Providers.of wrappers instead of fetched values,
   * which matches the DataProvider parameters of createResult.
   */
  private final Refreshable buildResult() {
    return createResult(
        contextProvider.get(),
        sessionFactoryProvider.get(),
        requestFactoryProvider.get(),
        tokenFactoryProvider.get(),
        Providers.of(attributionProvider),
        Providers.of(holderProvider));
  }
}
