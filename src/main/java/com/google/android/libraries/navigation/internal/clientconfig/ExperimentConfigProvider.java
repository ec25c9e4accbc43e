/*
 * Factory whose get reads a StateSource and a Refreshable from its providers on every call and
 * returns the NavState from StateSource.getState, passed through Providers2.of. The constructor is
 * private, so instances come from create.
 */
package com.google.android.libraries.navigation.internal.clientconfig;

import com.google.android.libraries.navigation.internal.aih.Factory;
import com.google.android.libraries.navigation.internal.aih.Providers2;
import com.google.android.libraries.navigation.internal.ajg.Provider;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.refresh.Refreshable;

public final class ExperimentConfigProvider implements Factory {
  private final Provider<StateSource> stateSourceProvider;
  private final Provider<Refreshable> refreshableProvider;

  private ExperimentConfigProvider(Provider<StateSource> stateSourceProvider, Provider<Refreshable> refreshableProvider) {
    this.stateSourceProvider = stateSourceProvider;
    this.refreshableProvider = refreshableProvider;
  }

  /**
   * Static entry point that buildHolder uses. getState is called at that moment, so each get
   * reflects the state source as it is then.
   */
  public static NavState createHolder(StateSource stateSource, Refreshable refreshable) {
    return Providers2.of(stateSource.getState());
  }

  public static ExperimentConfigProvider create(Provider<StateSource> stateSourceProvider, Provider<Refreshable> refreshableProvider) {
    return new ExperimentConfigProvider(stateSourceProvider, refreshableProvider);
  }

  @Override
  public final Object get() {
    return buildHolder();
  }

  private final NavState buildHolder() {
    return createHolder(stateSourceProvider.get(), refreshableProvider.get());
  }
}
