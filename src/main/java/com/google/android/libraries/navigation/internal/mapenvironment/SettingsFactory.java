/*
 * Produces a ConfigHolder from the TileConfig provider. a() calls provideInstance, which hands the
 * provider object itself, not a fetched TileConfig, to the static
 * MapEnvironmentFactory.createMemoryMonitor. It returns that result through k_2.b.
 */
package com.google.android.libraries.navigation.internal.mapenvironment;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.config.TileConfig;
import com.google.android.libraries.navigation.internal.memory.ConfigHolder;

/** A factory for the ConfigHolder built from the TileConfig provider. */
public final class SettingsFactory implements g_2 {
  private final MapEnvironmentFactory module;

  private final a_2<TileConfig> provider;

  private SettingsFactory(MapEnvironmentFactory module, a_2<TileConfig> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final Object a() {
    return provideInstance();
  }

  private final ConfigHolder provideInstance() {
    // Unlike the sibling factories, this code does not call provider.a(); the provider is passed
    // on uncalled.
    return provideSettings(this.module, this.provider);
  }

  public static SettingsFactory create(
      MapEnvironmentFactory module, a_2<TileConfig> provider) {
    return new SettingsFactory(module, provider);
  }

  private static ConfigHolder provideSettings(
      MapEnvironmentFactory module, a_2<TileConfig> provider) {
    return k_2.b(MapEnvironmentFactory.createMemoryMonitor(provider));
  }
}
