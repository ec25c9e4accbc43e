/*
 * Exposes the EventBus2 held by a MapDependencies: get calls provide, which fetches the
 * MapDependencies from the provider, reads getEventBus and returns it after
 * Providers2.checkNotNull. Only the provider is stored, so every get repeats the lookup, and the
 * private constructor leaves create as the only way to build an instance.
 */
package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.events.EventBus2;
import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.Providers2;
import com.google.android.libraries.navigation.internal.inject.MapDependencies;
import com.google.android.libraries.navigation.internal.providers2.Provider2;

public final class StorageFactory implements Factory {
  private final Provider2<MapDependencies> provider;

  private StorageFactory(Provider2<MapDependencies> provider) {
    this.provider = provider;
  }

  private static EventBus2 extractStorage(MapDependencies mutableState) {
    return Providers2.checkNotNull(mutableState.getEventBus());
  }

  public static StorageFactory create(Provider2<MapDependencies> provider) {
    return new StorageFactory(provider);
  }

  @Override
  public final Object get() {
    return provide();
  }

  private final EventBus2 provide() {
    return extractStorage(this.provider.get());
  }
}
