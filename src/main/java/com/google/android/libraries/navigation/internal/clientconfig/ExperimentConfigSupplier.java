/*
 * Has the same shape as ExperimentConfigProvider. get fetches a StateSource and a Refreshable from
 * the injected providers each time and returns stateSource.getState(), passed through
 * Providers2.of as a NavState.
 */
package com.google.android.libraries.navigation.internal.clientconfig;

import com.google.android.libraries.navigation.internal.aih.Factory;
import com.google.android.libraries.navigation.internal.aih.Providers2;
import com.google.android.libraries.navigation.internal.ajg.Provider;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.refresh.Refreshable;

public final class ExperimentConfigSupplier implements Factory {
  private final Provider<StateSource> stateSourceProvider;
  private final Provider<Refreshable> refreshableProvider;

  /**
   * The constructor is private, so create is the only way to obtain an instance, and create only
   * stores the two providers.
   */
  private ExperimentConfigSupplier(Provider<StateSource> stateSourceProvider, Provider<Refreshable> refreshableProvider) {
    this.stateSourceProvider = stateSourceProvider;
    this.refreshableProvider = refreshableProvider;
  }

  public static NavState createHolder(StateSource stateSource, Refreshable refreshable) {
    return Providers2.of(stateSource.getState());
  }

  public static ExperimentConfigSupplier create(Provider<StateSource> stateSourceProvider, Provider<Refreshable> refreshableProvider) {
    return new ExperimentConfigSupplier(stateSourceProvider, refreshableProvider);
  }

  @Override
  public final Object get() {
    return buildHolder();
  }

  /**
   * Both providers are read again on each call, so nothing is cached between get calls.
   */
  private final NavState buildHolder() {
    return createHolder(stateSourceProvider.get(), refreshableProvider.get());
  }
}
