/*
 * Exposes the FlagMessage2 held by a MapDependencies: each get asks the provider for the
 * MapDependencies, reads getFlagMessage and returns it after Providers2.checkNotNull. The factory
 * stores nothing besides the provider, so the lookup is repeated on every get, and instances come
 * only from create because the constructor is private.
 */
package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.Providers2;
import com.google.android.libraries.navigation.internal.inject.MapDependencies;
import com.google.android.libraries.navigation.internal.messages3.FlagMessage2;
import com.google.android.libraries.navigation.internal.providers2.Provider2;

public final class SettingsFactory implements Factory {
  private final Provider2<MapDependencies> provider;

  private SettingsFactory(final Provider2<MapDependencies> provider) {
    this.provider = provider;
  }

  public static SettingsFactory create(final Provider2<MapDependencies> provider) {
    return new SettingsFactory(provider);
  }

  private static FlagMessage2 extractSettings(final MapDependencies mutableState) {
    return Providers2.checkNotNull(mutableState.getFlagMessage());
  }

  @Override
  public final Object get() {
    return provide();
  }

  private final FlagMessage2 provide() {
    return extractSettings(this.provider.get());
  }
}
