/*
 * Builds a LocationSource2 through NavigationModule.createLocationSource from a context, an
 * executor, a location client and client settings, each held in an a_2 field filled by create. On
 * each a() call, provide calls a() on the context, executor and settings holders but passes the
 * location-client a_2 on as is. Any resolving of the LocationClient is therefore left to
 * createLocationSource. The result passes through k_2.b and is not cached.
 */
package com.google.android.libraries.navigation.environment;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.locationclient.LocationClient;
import com.google.android.libraries.navigation.internal.locationsource.LocationSource2;
import com.google.android.libraries.navigation.internal.settings.ClientSettings;

import java.util.concurrent.Executor;

public final class LocationSourceProvider implements g_2 {
  private final a_2<Context> contextProvider;
  private final a_2<Executor> executorProvider;
  private final a_2<LocationClient> locationClientProvider;
  private final a_2<ClientSettings> clientSettingsProvider;

  private LocationSourceProvider(
      a_2<Context> provider2,
      a_2<Executor> provider22,
      a_2<LocationClient> provider23,
      a_2<ClientSettings> provider24) {
    this.contextProvider = provider2;
    this.executorProvider = provider22;
    this.locationClientProvider = provider23;
    this.clientSettingsProvider = provider24;
  }

  /**
   * Takes the location client as an a_2 rather than a LocationClient, matching what provide
   * passes. Callers of this public method must supply that holder, not an already resolved client.
   */
  public static LocationSource2 provideLocationSource(
      Context context,
      Executor executor,
      a_2<LocationClient> provider2,
      ClientSettings clientSettings) {
    return k_2.b(
        NavigationModule.createLocationSource(context, executor, provider2, clientSettings));
  }

  public static LocationSourceProvider create(
      a_2<Context> provider2,
      a_2<Executor> provider22,
      a_2<LocationClient> provider23,
      a_2<ClientSettings> provider24) {
    // The holders are stored unresolved; none of their a() methods runs until this provider's a()
    // is called.
    return new LocationSourceProvider(provider2, provider22, provider23, provider24);
  }

  @Override
  public final Object a() {
    return provide();
  }

  private final LocationSource2 provide() {
    // The location client is handed over as a provider, not resolved here.
    return provideLocationSource(this.contextProvider.a(), this.executorProvider.a(),
        this.locationClientProvider,
        this.clientSettingsProvider.a());
  }
}
