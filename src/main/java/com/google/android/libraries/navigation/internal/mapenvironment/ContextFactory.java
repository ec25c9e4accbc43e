/*
 * Supplies an Android Context by handing the one from the context provider to the module's
 * resolveContext and passing the result through Providers2.unwrap. Every get() call looks up the
 * provider and resolves again.
 */
package com.google.android.libraries.navigation.internal.mapenvironment;

import android.content.Context;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.provide.Provider2;

public final class ContextFactory implements Factory {
  private final MapEnvironmentFactory module;
  private final Provider2<Context> contextProvider;

  /**
   * Unlike the static helpers in the other factories here, this calls an instance method, so the
   * result can depend on the module instance this factory holds.
   */
  private static Context provideContext(
      MapEnvironmentFactory mapEnvironmentFactory, Context context) {
    return Providers2.unwrap(mapEnvironmentFactory.resolveContext(context));
  }

  private ContextFactory(
      MapEnvironmentFactory mapEnvironmentFactory, Provider2<Context> provider) {
    this.module = mapEnvironmentFactory;
    this.contextProvider = provider;
  }

  public static ContextFactory create(MapEnvironmentFactory mapEnvironmentFactory, Provider2<Context> provider) {
    return new ContextFactory(mapEnvironmentFactory, provider);
  }

  @Override
  public final Object get() {
    return build();
  }

  private final Context build() {
    return provideContext(this.module, this.contextProvider.get());
  }
}
