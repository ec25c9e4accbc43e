/*
 * Supplies a Runnable by handing the Runnable provider itself, not a value from it, to the
 * module's resolveRunnable and passing the result through Providers2.unwrap. resolveRunnable
 * decides whether and when that provider's get() runs.
 */
package com.google.android.libraries.navigation.internal.mapenvironment;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.provide.Provider2;

public final class RunnableFactory implements Factory {
  private final MapEnvironmentFactory module;
  private final Provider2<Runnable> runnableProvider;

  public static RunnableFactory create(
      MapEnvironmentFactory mapEnvironmentFactory, Provider2<Runnable> provider) {
    return new RunnableFactory(mapEnvironmentFactory, provider);
  }

  private RunnableFactory(MapEnvironmentFactory mapEnvironmentFactory, Provider2<Runnable> provider) {
    this.module = mapEnvironmentFactory;
    this.runnableProvider = provider;
  }

  private final Runnable build() {
    return provideRunnable(this.module, this.runnableProvider);
  }

  /**
   * Public and static so the same resolution can be used without building a factory. It reads no
   * instance state.
   */
  public static Runnable provideRunnable(MapEnvironmentFactory mapEnvironmentFactory, Provider2<Runnable> provider) {
    return Providers2.unwrap(mapEnvironmentFactory.resolveRunnable(provider));
  }

  @Override
  public final Object get() {
    return build();
  }
}
