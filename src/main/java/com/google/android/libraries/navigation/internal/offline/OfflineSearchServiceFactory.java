/*
 * Factory that holds seven providers and, on each a() call, pulls one value from every provider
 * and constructs a new OfflineSearchService from them. create and the private constructor only
 * store the providers, so nothing is fetched until a() runs. Every provider is consulted again on
 * every call. createService maps the fetched values by position onto the service constructor's
 * parameters, so the order of arguments across the three methods must stay aligned.
 */
package com.google.android.libraries.navigation.internal.offline;

import com.google.android.libraries.navigation.internal.aak.cc_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.jo.be_2;

/** Factory used to construct the OfflineSearchService from its providers. */
public final class OfflineSearchServiceFactory
    implements com.google.android.libraries.navigation.internal.aih.g_2 {
  /**
   * The fields follow the order of the service constructor's parameters, and buildService passes
   * them in that order.
   */
  private final a_2<be_2> serviceProvider;
  private final a_2<RequestParamsFactory> paramsProvider;
  private final a_2<com.google.android.libraries.navigation.internal.wq.e_2> backendProvider;
  private final a_2<com.google.android.libraries.navigation.internal.wq.e_2> fallbackBackendProvider;
  /**
   * Despite its name, this supplies the cc_2<Object> argument; the supplier of the backend client
   * comes from clientConfigProvider.
   */
  private final a_2<cc_2<Object>> clientProvider;
  private final a_2<cc_2<xy0.e_2>> clientConfigProvider;
  private final a_2<com.google.android.libraries.navigation.internal.gi.a_2> statsProvider;

  /**
   * Static entry point that checks nothing, so a null provider only fails once a() calls it.
   */
  public static OfflineSearchServiceFactory create(a_2<be_2> serviceProvider,
                                                   a_2<RequestParamsFactory> paramsProvider,
                                                   a_2<com.google.android.libraries.navigation.internal.wq.e_2> backendProvider,
                                                   a_2<com.google.android.libraries.navigation.internal.wq.e_2> fallbackBackendProvider,
                                                   a_2<cc_2<Object>> clientProvider,
                                                   a_2<cc_2<xy0.e_2>>
                                                       clientConfigProvider,
                                                   a_2<com.google.android.libraries.navigation.internal.gi.a_2> statsProvider) {
    return new OfflineSearchServiceFactory(serviceProvider, paramsProvider, backendProvider,
        fallbackBackendProvider, clientProvider, clientConfigProvider, statsProvider);
  }

  /** Creates the service from its source providers. */
  private OfflineSearchService buildService() {
    // Each call fetches fresh values, so two a() calls give two distinct services even when the
    // providers return the same objects.
    return createService(
        serviceProvider.a(),
        paramsProvider.a(),
        backendProvider.a(),
        fallbackBackendProvider.a(),
        clientProvider.a(),
        clientConfigProvider.a(),
        statsProvider.a());
  }

  @Override
  public Object a() {
    return buildService();
  }

  private OfflineSearchServiceFactory(a_2<be_2> serviceProvider,
                                      a_2<RequestParamsFactory> paramsProvider,
                                      a_2<com.google.android.libraries.navigation.internal.wq.e_2> backendProvider,
                                      a_2<com.google.android.libraries.navigation.internal.wq.e_2> fallbackBackendProvider,
                                      a_2<cc_2<Object>> clientProvider,
                                      a_2<cc_2<xy0.e_2>> clientConfigProvider,
                                      a_2<com.google.android.libraries.navigation.internal.gi.a_2> statsProvider) {
    this.serviceProvider = serviceProvider;
    this.paramsProvider = paramsProvider;
    this.backendProvider = backendProvider;
    this.fallbackBackendProvider = fallbackBackendProvider;
    this.clientProvider = clientProvider;
    this.clientConfigProvider = clientConfigProvider;
    this.statsProvider = statsProvider;
  }

  private static OfflineSearchService createService(be_2 common,
                                                    RequestParamsFactory paramsFactory,
                                                    com.google.android.libraries.navigation.internal.wq.e_2 backend,
                                                    com.google.android.libraries.navigation.internal.wq.e_2 fallbackBackend,
                                                    cc_2<Object> ignored,
                                                    cc_2<xy0.e_2> clientProvider,
                                                    com.google.android.libraries.navigation.internal.gi.a_2 statsCollector) {
    // backend and fallbackBackend share a type, so swapping them would still compile. The first
    // becomes the service's main scheduler and the second fills its low-priority slot.
    return new OfflineSearchService(common, paramsFactory, backend, fallbackBackend, ignored,
        clientProvider, statsCollector);
  }
}
