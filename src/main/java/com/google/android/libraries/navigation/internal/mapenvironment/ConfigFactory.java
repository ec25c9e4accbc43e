/*
 * Supplies an Engine to the injection framework by reading the engine field of an EngineHolder
 * taken from a provider. Nothing is cached, so each get() call asks the holder provider for a
 * holder and reads its engine again.
 */
package com.google.android.libraries.navigation.internal.mapenvironment;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.provide.Provider2;
import com.google.android.libraries.navigation.internal.holder.EngineHolder;
import com.google.android.libraries.navigation.internal.engine.Engine;

public final class ConfigFactory implements Factory {
  private final MapEnvironmentFactory module;
  private final Provider2<EngineHolder> engineHolderProvider;

  /**
   * Reads the holder's engine field and passes it through Providers2.unwrap. The caller fetches
   * the holder, so this method never touches a provider itself.
   */
  private static Engine provideConfig(
      MapEnvironmentFactory mapEnvironmentFactory, EngineHolder engineHolder) {
    return Providers2.unwrap(engineHolder.engine);
  }

  private ConfigFactory(
      MapEnvironmentFactory mapEnvironmentFactory,
      Provider2<EngineHolder> provider) {
    this.module = mapEnvironmentFactory;
    this.engineHolderProvider = provider;
  }

  public static ConfigFactory create(
      MapEnvironmentFactory mapEnvironmentFactory,
      Provider2<EngineHolder> provider) {
    return new ConfigFactory(mapEnvironmentFactory, provider);
  }

  @Override
  public final Object get() {
    return build();
  }

  private final Engine build() {
    return provideConfig(this.module, this.engineHolderProvider.get());
  }
}
