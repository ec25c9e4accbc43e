/*
 * Supplies an Optional<String> from MapEnvironmentFactory.createStringProvider, given the Context
 * and SettingsSource its two providers return, with the result passed through Providers2.unwrap.
 * It holds no module, only the two providers, and resolves both on every get() call.
 */
package com.google.android.libraries.navigation.internal.mapenvironment;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.provide.Provider2;
import com.google.android.libraries.navigation.internal.settings.SettingsSource;

public final class NamesFactory implements Factory {
  private final Provider2<Context> contextProvider;
  private final Provider2<SettingsSource> clientProvider;

  private NamesFactory(
      Provider2<Context> provider, Provider2<SettingsSource> provider2) {
    this.contextProvider = provider;
    this.clientProvider = provider2;
  }

  public static NamesFactory create(
      Provider2<Context> provider, Provider2<SettingsSource> provider2) {
    return new NamesFactory(provider, provider2);
  }

  /**
   * createStringProvider decides from these two inputs whether the Optional is present. This
   * method adds no default of its own.
   */
  private static Optional<String> provideNames(
      Context appContext,
      SettingsSource dynamicFlagSource) {
    return Providers2.unwrap(
        MapEnvironmentFactory.createStringProvider(appContext, dynamicFlagSource));
  }

  @Override
  public final Object get() {
    return build();
  }

  /**
   * The context provider is queried first, then the settings source, following argument order.
   */
  private final Optional<String> build() {
    return provideNames(
        this.contextProvider.get(),
        this.clientProvider.get());
  }
}
