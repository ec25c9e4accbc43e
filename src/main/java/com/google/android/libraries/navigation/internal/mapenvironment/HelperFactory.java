/*
 * Supplies a LocaleContext built by LocaleFactory.forContext from the Context the context provider
 * returns, passed through Providers2.unwrap. Every get() fetches the context again and builds
 * again, and nothing is stored beyond the module and the provider.
 */
package com.google.android.libraries.navigation.internal.mapenvironment;

import android.content.Context;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.provide.Provider2;
import com.google.android.libraries.navigation.internal.locale.LocaleContext;
import com.google.android.libraries.navigation.internal.locale.LocaleFactory;

public final class HelperFactory implements Factory {
  private final MapEnvironmentFactory module;
  private final Provider2<Context> contextProvider;

  private static LocaleContext provideHelper(
      MapEnvironmentFactory mapEnvironmentFactory, Context context) {
    return Providers2.unwrap(
        LocaleFactory.forContext(context));
  }

  private HelperFactory(
      MapEnvironmentFactory mapEnvironmentFactory, Provider2<Context> provider) {
    this.module = mapEnvironmentFactory;
    this.contextProvider = provider;
  }

  public static HelperFactory create(MapEnvironmentFactory mapEnvironmentFactory, Provider2<Context> provider) {
    return new HelperFactory(mapEnvironmentFactory, provider);
  }

  @Override
  public final Object get() {
    return build();
  }

  /**
   * The provider is asked for a Context at build time. If it later returns a different Context,
   * the next get() gives a LocaleContext for that one.
   */
  private final LocaleContext build() {
    return provideHelper(this.module, this.contextProvider.get());
  }
}
