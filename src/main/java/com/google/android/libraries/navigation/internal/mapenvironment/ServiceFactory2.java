/*
 * Supplies a RendererHandle from MapEnvironmentFactory.createSettings, given the Context and
 * SettingsSource its two providers return, with the result passed through Providers2.unwrap. It
 * takes the same inputs as the Optional<String> factory but calls a different builder. It keeps no
 * module and no handle between calls, so every get() fetches both inputs and builds again.
 */
package com.google.android.libraries.navigation.internal.mapenvironment;

import android.content.Context;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.provide.Provider2;
import com.google.android.libraries.navigation.internal.api.RendererHandle;
import com.google.android.libraries.navigation.internal.settings.SettingsSource;

public final class ServiceFactory2 implements Factory {
  private final Provider2<Context> contextProvider;
  private final Provider2<SettingsSource> clientProvider;

  private ServiceFactory2(
      Provider2<Context> provider, Provider2<SettingsSource> provider2) {
    this.contextProvider = provider;
    this.clientProvider = provider2;
  }

  private static RendererHandle provideService(
      Context context,
      SettingsSource settingsSource) {
    return Providers2.unwrap(
        MapEnvironmentFactory.createSettings(context, settingsSource));
  }

  public static ServiceFactory2 create(
      Provider2<Context> provider, Provider2<SettingsSource> provider2) {
    return new ServiceFactory2(provider, provider2);
  }

  @Override
  public final Object get() {
    return build();
  }

  /**
   * Context is fetched before SettingsSource, following Java's left-to-right argument order. If
   * the context provider throws, the settings source is never asked.
   */
  private final RendererHandle build() {
    return provideService(
        this.contextProvider.get(),
        this.clientProvider.get());
  }
}
