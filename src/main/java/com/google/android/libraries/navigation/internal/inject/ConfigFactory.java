/*
 * Exposes the Receiver held by a MapDependencies: get calls provide, which fetches the
 * MapDependencies from the provider, reads getReceiver and returns it after
 * Providers2.checkNotNull. Only the provider is stored, so every get repeats the lookup, and the
 * private constructor leaves create as the only way to build one.
 */
package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.Providers2;
import com.google.android.libraries.navigation.internal.inject.MapDependencies;
import com.google.android.libraries.navigation.internal.navstate2.Receiver;
import com.google.android.libraries.navigation.internal.providers2.Provider2;

public final class ConfigFactory implements Factory {
  private final Provider2<MapDependencies> provider;

  private ConfigFactory(Provider2<MapDependencies> provider) {
    this.provider = provider;
  }

  private static Receiver extractConfig(MapDependencies mutableState) {
    return Providers2.checkNotNull(mutableState.getReceiver());
  }

  public static ConfigFactory create(Provider2<MapDependencies> provider) {
    return new ConfigFactory(provider);
  }

  @Override
  public final Object get() {
    return provide();
  }

  private final Receiver provide() {
    return extractConfig(this.provider.get());
  }
}
