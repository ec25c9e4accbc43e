/*
 * Supplies the MainConfig read from a ConfigSource. Each get() fetches the source from its
 * provider and asks it for the config of kind MainConfig.ConfigKind.MAIN. The result is passed
 * through Preconditions.checkNotNull before it is returned as an Object.
 */
package com.google.android.libraries.navigation.internal.mapsingletons;

import com.google.android.libraries.navigation.internal.config.ConfigSource;
import com.google.android.libraries.navigation.internal.config.MainConfig;
import com.google.android.libraries.navigation.internal.navlist.Factory;
import com.google.android.libraries.navigation.internal.navlist.Preconditions;
import com.google.android.libraries.navigation.internal.provider.Provider2;

/** Provides an instance of {@link MainConfig}. */
public final class MainConfigProvider implements Factory {
  /**
   * This provider is read on every get(); this class keeps no copy of the source or of the config
   * it returned.
   */
  private final Provider2<ConfigSource> configProvider;

  private MainConfigProvider(Provider2<ConfigSource> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public final Object get() {
    return provideMainConfig();
  }

  private MainConfig provideMainConfig() {
    return extractMainConfig(configProvider.get());
  }

  private static MainConfig extractMainConfig(ConfigSource configSource) {
    return Preconditions.checkNotNull(
        configSource.getConfig(MainConfig.ConfigKind.MAIN));
  }

  /**
   * This is the only way to build an instance, because the constructor is private; the provider is
   * stored as given.
   */
  public static MainConfigProvider create(Provider2<ConfigSource> configProvider) {
    return new MainConfigProvider(configProvider);
  }
}
