/*
 * Builds TransportRouter objects from nine InstanceSource inputs, one for each router constructor
 * argument. create stores the sources behind a private constructor, and each get() call makes a
 * new TransportRouter through newRouter. Six sources are resolved with get() at that moment.
 * transportProviderFactory, usageProviderFactory and chimeProviderFactory are wrapped with
 * Providers.from instead, matching the Provider parameters the router takes.
 */
package com.google.android.libraries.navigation.internal.transport;

import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.factory.Providers;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.source.InstanceSource;
import com.google.android.libraries.navigation.internal.events.EventParamsFactory;
import com.google.android.libraries.navigation.internal.analytics.AnalyticsTransport;
import com.google.android.libraries.navigation.internal.http.HttpTransport;
import com.google.android.libraries.navigation.internal.paint.PaintTransport;
import com.google.android.libraries.navigation.internal.mapsmobile.MapsMobileTransport;
import com.google.android.libraries.navigation.internal.mapsmobile.UserInfoApi;

/**
 * Creates instances of {@link TransportRouter} using the {@link TransportRouter} constructor.
 */
public final class TransportRouterFactory implements Factory {

  /**
   * Called on every get(), so each router holds whatever CronetTransportProvider this source
   * returns at that time. Whether that instance is new or shared depends on the source.
   */
  private final InstanceSource<CronetTransportProvider> cronetProviderFactory;
  private final InstanceSource<TransportProvider> transportProviderFactory;
  /**
   * Wrapped rather than resolved. The router calls get() on the wrapper for each request it routes
   * to the Cronet provider.
   */
  private final InstanceSource<EventParamsFactory> usageProviderFactory;
  private final InstanceSource<PaintTransport> paintProviderFactory;
  /**
   * Typed InstanceSource<Object>. The router casts what its wrapped Provider yields to
   * TransportProvider when CHIME is routed, so this source must supply a TransportProvider.
   */
  private final InstanceSource<Object> chimeProviderFactory;
  private final InstanceSource<AnalyticsTransport> analyticsProviderFactory;
  private final InstanceSource<UserInfoApi> usageServerProviderFactory;
  private final InstanceSource<HttpTransport> httpProviderFactory;
  private final InstanceSource<MapsMobileTransport> mapsMobileProviderFactory;

  /**
   * Private, so instances come only from create.
   */
  private TransportRouterFactory(
      InstanceSource<CronetTransportProvider> cronetProviderFactory,
      InstanceSource<TransportProvider> transportProviderFactory,
      InstanceSource<EventParamsFactory> usageProviderFactory,
      InstanceSource<PaintTransport> paintProviderFactory,
      InstanceSource<Object> chimeProviderFactory,
      InstanceSource<AnalyticsTransport> analyticsProviderFactory,
      InstanceSource<UserInfoApi> usageServerProviderFactory,
      InstanceSource<HttpTransport> httpProviderFactory,
      InstanceSource<MapsMobileTransport> mapsMobileProviderFactory) {
    this.cronetProviderFactory = cronetProviderFactory;
    this.transportProviderFactory = transportProviderFactory;
    this.usageProviderFactory = usageProviderFactory;
    this.paintProviderFactory = paintProviderFactory;
    this.chimeProviderFactory = chimeProviderFactory;
    this.analyticsProviderFactory = analyticsProviderFactory;
    this.usageServerProviderFactory = usageServerProviderFactory;
    this.httpProviderFactory = httpProviderFactory;
    this.mapsMobileProviderFactory = mapsMobileProviderFactory;
  }

  /**
   * Forwards its arguments unchanged, in the same order, to the package-private TransportRouter
   * constructor, which this class can reach because both share a package.
   */
  private static TransportRouter newRouter(
      CronetTransportProvider cronetProvider,
      Provider<TransportProvider> transportProvider,
      Provider<EventParamsFactory> usageProvider,
      PaintTransport paintProvider,
      Provider<Object> chimeProvider,
      AnalyticsTransport analyticsProvider,
      UserInfoApi usageServerProvider,
      HttpTransport httpProvider,
      MapsMobileTransport mapsMobileProvider) {
    return new TransportRouter(
        cronetProvider,
        transportProvider,
        usageProvider,
        paintProvider,
        chimeProvider,
        analyticsProvider,
        usageServerProvider,
        httpProvider,
        mapsMobileProvider);
  }

  /**
   * Only stores the nine sources; none is called until get() runs.
   */
  public static TransportRouterFactory create(
      InstanceSource<CronetTransportProvider> cronetProviderFactory,
      InstanceSource<TransportProvider> transportProviderFactory,
      InstanceSource<EventParamsFactory> usageProviderFactory,
      InstanceSource<PaintTransport> paintProviderFactory,
      InstanceSource<Object> chimeProviderFactory,
      InstanceSource<AnalyticsTransport> analyticsProviderFactory,
      InstanceSource<UserInfoApi> usageServerProviderFactory,
      InstanceSource<HttpTransport> httpProviderFactory,
      InstanceSource<MapsMobileTransport> mapsMobileProviderFactory) {
    return new TransportRouterFactory(
        cronetProviderFactory,
        transportProviderFactory,
        usageProviderFactory,
        paintProviderFactory,
        chimeProviderFactory,
        analyticsProviderFactory,
        usageServerProviderFactory,
        httpProviderFactory,
        mapsMobileProviderFactory);
  }

  /**
   * Declared to return Object, so callers that need a TransportRouter must cast.
   */
  @Override
  public final Object get() {
    // Each call creates a new router. The six directly resolved sources are queried again every
    // time, while the three wrapped sources are not called here.
    return newRouter(
        cronetProviderFactory.get(),
        Providers.from(transportProviderFactory),
        Providers.from(usageProviderFactory),
        paintProviderFactory.get(),
        Providers.from(chimeProviderFactory),
        analyticsProviderFactory.get(),
        usageServerProviderFactory.get(),
        httpProviderFactory.get(),
        mapsMobileProviderFactory.get());
  }
}
