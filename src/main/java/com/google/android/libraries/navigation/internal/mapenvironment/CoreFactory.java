/*
 * Supplies a TimeProvider built by MapEnvironmentFactory.createRendererProvider from fourteen
 * configuration providers. Most factories in this package pass on values taken from their
 * providers. This one hands over the Provider2 objects themselves, so createRendererProvider
 * decides when, and whether, each configuration value is fetched. The providers travel in one
 * fixed order from create through the constructor into the fields, and then through both build
 * methods unchanged. get() runs that chain on every call and keeps no result.
 */
package com.google.android.libraries.navigation.internal.mapenvironment;

import com.google.android.libraries.navigation.internal.options.CacheSettings;
import com.google.android.libraries.navigation.internal.options.ExtraSettings;
import com.google.android.libraries.navigation.internal.messages3.NavigationDisplayOptions;
import com.google.android.libraries.navigation.internal.messages3.PhotoOverlayConfig;
import com.google.android.libraries.navigation.internal.messages3.Settings2;
import com.google.android.libraries.navigation.internal.messages6.AddressOptions;
import com.google.android.libraries.navigation.internal.messages6.ClientOptions;
import com.google.android.libraries.navigation.internal.messages6.IncidentConfig;
import com.google.android.libraries.navigation.internal.messages6.LoggingConfig;
import com.google.android.libraries.navigation.internal.messages6.TileCacheConfig;
import com.google.android.libraries.navigation.internal.messages6.ZoomSettingsMessage;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.styling.TileSpec;
import com.google.android.libraries.navigation.internal.provide.Provider2;
import com.google.android.libraries.navigation.internal.navstate2.AudioController;
import com.google.android.libraries.navigation.internal.time.TimeProvider;

public final class CoreFactory implements Factory {
  private final MapEnvironmentFactory module;
  private final Provider2<NavigationDisplayOptions> displayOptionsProvider;
  private final Provider2<Settings2> settingsProvider;
  private final Provider2<LoggingConfig> loggingConfigProvider;
  private final Provider2<PhotoOverlayConfig> photoOverlayConfigProvider;
  private final Provider2<ClientOptions> clientOptionsProvider;
  private final Provider2<AudioController> audioControllerProvider;
  private final Provider2<ExtraSettings> extraSettingsProvider;
  private final Provider2<TileSpec> tileSpecProvider;
  private final Provider2<AddressOptions> addressOptionsProvider;
  private final Provider2<ZoomSettingsMessage> zoomSettingsProvider;
  /**
   * This is the CacheSettings type from the options package. The next field holds the same-named
   * type from the config package, spelled out in full because only one CacheSettings can be
   * imported.
   */
  private final Provider2<CacheSettings> cacheSettingsProvider;
  private final Provider2<
          com.google.android.libraries.navigation.internal.config.CacheSettings>
      configCacheSettingsProvider;
  private final Provider2<IncidentConfig> incidentConfigProvider;
  private final Provider2<TileCacheConfig> tileCacheConfigProvider;

  /**
   * Parameters are positional: provider through provider14 map one-to-one onto the fields in
   * declaration order. Each has a distinct type, including the two CacheSettings from different
   * packages, so a swapped pair fails to compile instead of wiring the wrong value.
   */
  private CoreFactory(
      MapEnvironmentFactory mapEnvironmentFactory,
      Provider2<NavigationDisplayOptions> provider,
      Provider2<Settings2> provider2,
      Provider2<LoggingConfig> provider3,
      Provider2<PhotoOverlayConfig> provider4,
      Provider2<ClientOptions> provider5,
      Provider2<AudioController> provider6,
      Provider2<ExtraSettings> provider7,
      Provider2<TileSpec> provider8,
      Provider2<AddressOptions> provider9,
      Provider2<ZoomSettingsMessage> provider10,
      Provider2<CacheSettings> provider11,
      Provider2<
              com.google.android.libraries.navigation.internal.config.CacheSettings>
          provider12,
      Provider2<IncidentConfig> provider13,
      Provider2<TileCacheConfig> provider14) {
    this.module = mapEnvironmentFactory;
    this.displayOptionsProvider = provider;
    this.settingsProvider = provider2;
    this.loggingConfigProvider = provider3;
    this.photoOverlayConfigProvider = provider4;
    this.clientOptionsProvider = provider5;
    this.audioControllerProvider = provider6;
    this.extraSettingsProvider = provider7;
    this.tileSpecProvider = provider8;
    this.addressOptionsProvider = provider9;
    this.zoomSettingsProvider = provider10;
    this.cacheSettingsProvider = provider11;
    this.configCacheSettingsProvider = provider12;
    this.incidentConfigProvider = provider13;
    this.tileCacheConfigProvider = provider14;
  }

  /**
   * Static entry point standing in for the private constructor. It forwards all fifteen arguments
   * unchanged and in the same order, so adding a provider means changing create, the constructor,
   * both build methods and the createRendererProvider call together.
   */
  public static CoreFactory create(
      MapEnvironmentFactory mapEnvironmentFactory,
      Provider2<NavigationDisplayOptions> provider,
      Provider2<Settings2> provider2,
      Provider2<LoggingConfig> provider3,
      Provider2<PhotoOverlayConfig> provider4,
      Provider2<ClientOptions> provider5,
      Provider2<AudioController> provider6,
      Provider2<ExtraSettings> provider7,
      Provider2<TileSpec> provider8,
      Provider2<AddressOptions> provider9,
      Provider2<ZoomSettingsMessage> provider10,
      Provider2<CacheSettings> provider11,
      Provider2<
              com.google.android.libraries.navigation.internal.config.CacheSettings>
          provider12,
      Provider2<IncidentConfig> provider13,
      Provider2<TileCacheConfig> provider14) {
    return new CoreFactory(
        mapEnvironmentFactory,
        provider,
        provider2,
        provider3,
        provider4,
        provider5,
        provider6,
        provider7,
        provider8,
        provider9,
        provider10,
        provider11,
        provider12,
        provider13,
        provider14);
  }

  /**
   * Instance bridge to the static build. It passes the stored module and providers without calling
   * get() on any of them, so no configuration value is read here.
   */
  private final TimeProvider build() {
    return build(
        this.module,
        this.displayOptionsProvider,
        this.settingsProvider,
        this.loggingConfigProvider,
        this.photoOverlayConfigProvider,
        this.clientOptionsProvider,
        this.audioControllerProvider,
        this.extraSettingsProvider,
        this.tileSpecProvider,
        this.addressOptionsProvider,
        this.zoomSettingsProvider,
        this.cacheSettingsProvider,
        this.configCacheSettingsProvider,
        this.incidentConfigProvider,
        this.tileCacheConfigProvider);
  }

  /**
   * Forwards the providers to createRendererProvider in the order that call lists them and passes
   * its return value through Providers2.unwrap. The providers go in unresolved, so a provider that
   * would fail or block does so inside createRendererProvider, if and when it is asked, not here.
   */
  private static TimeProvider build(
      MapEnvironmentFactory mapEnvironmentFactory,
      Provider2<NavigationDisplayOptions> provider,
      Provider2<Settings2> provider2,
      Provider2<LoggingConfig> provider3,
      Provider2<PhotoOverlayConfig> provider4,
      Provider2<ClientOptions> provider5,
      Provider2<AudioController> provider6,
      Provider2<ExtraSettings> provider7,
      Provider2<TileSpec> provider8,
      Provider2<AddressOptions> provider9,
      Provider2<ZoomSettingsMessage> provider10,
      Provider2<CacheSettings> provider11,
      Provider2<
              com.google.android.libraries.navigation.internal.config.CacheSettings>
          provider12,
      Provider2<IncidentConfig> provider13,
      Provider2<TileCacheConfig> provider14) {
    return Providers2.unwrap(
        MapEnvironmentFactory.createRendererProvider(
            provider,
            provider2,
            provider3,
            provider4,
            provider5,
            provider6,
            provider7,
            provider8,
            provider9,
            provider10,
            provider11,
            provider12,
            provider13,
            provider14));
  }

  /**
   * Returns the built TimeProvider typed as Object, matching the Factory get() signature it
   * overrides. A new build runs on each call.
   */
  @Override
  public final Object get() {
    return build();
  }
}
