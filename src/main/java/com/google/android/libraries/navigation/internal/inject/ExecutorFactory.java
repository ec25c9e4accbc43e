/*
 * Exposes the Executor held by a MapDependencies: each get asks the provider for the
 * MapDependencies, reads getExecutor and returns it after Providers2.checkNotNull. Nothing but the
 * provider is kept, so the lookup runs again on every get, and the private constructor means
 * instances are built only through create.
 */
package com.google.android.libraries.navigation.internal.inject;

import java.util.concurrent.Executor;

import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.Providers2;
import com.google.android.libraries.navigation.internal.inject.MapDependencies;
import com.google.android.libraries.navigation.internal.providers2.Provider2;

public final class ExecutorFactory implements Factory {
  private final Provider2<MapDependencies> provider;

  private ExecutorFactory(final Provider2<MapDependencies> provider) {
    this.provider = provider;
  }

  public static ExecutorFactory create(final Provider2<MapDependencies> provider) {
    return new ExecutorFactory(provider);
  }

  @Override
  public final Object get() {
    return provide();
  }

  private static Executor extractExecutor(final MapDependencies mutableState) {
    return Providers2.checkNotNull(mutableState.getExecutor());
  }

  private final Executor provide() {
    return extractExecutor(this.provider.get());
  }
}
