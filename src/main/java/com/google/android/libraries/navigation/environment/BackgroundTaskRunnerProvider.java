/*
 * Builds a BackgroundTaskRunner on demand from four stored a_2 holders, one each for the
 * application, the clock, the executor and the monitor. The constructor is private, so create is
 * the only way to get an instance. Each a() call goes through provide, which calls a() on all four
 * holders and passes the values to EnvironmentModule.createResult, returning its output after
 * k_2.b. This class stores no result, so every a() call resolves all four holders and builds
 * again.
 */
package com.google.android.libraries.navigation.environment;

import android.app.Application;

import com.google.android.libraries.navigation.internal.abn.bf_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.background.BackgroundTaskRunner;
import com.google.android.libraries.navigation.internal.monitoring.Monitor;
import com.google.android.libraries.navigation.internal.time.Clock;

public final class BackgroundTaskRunnerProvider implements g_2 {
  private final a_2<Application> applicationProvider;
  private final a_2<Clock> clockProvider;
  private final a_2<bf_2> executorProvider;
  private final a_2<Monitor> monitorProvider;

  private BackgroundTaskRunnerProvider(
      a_2<Application> provider2,
      a_2<Clock> provider22,
      a_2<bf_2> provider23,
      a_2<Monitor> provider24) {
    this.applicationProvider = provider2;
    this.clockProvider = provider22;
    this.executorProvider = provider23;
    this.monitorProvider = provider24;
  }

  private static BackgroundTaskRunner provideResult(
      Application application,
      Clock clock,
      bf_2 executor,
      Monitor monitor) {
    return k_2.b(
        EnvironmentModule.createResult(application, clock, executor, monitor));
  }

  /**
   * The holders are stored unresolved; their a() methods run only when this provider's a() is
   * called, not here.
   */
  public static BackgroundTaskRunnerProvider create(
      a_2<Application> provider2,
      a_2<Clock> provider22,
      a_2<bf_2> provider23,
      a_2<Monitor> provider24) {
    return new BackgroundTaskRunnerProvider(provider2, provider22, provider23, provider24);
  }

  @Override
  public final Object a() {
    return provide();
  }

  private final BackgroundTaskRunner provide() {
    // Holders are resolved in createResult's argument order: application, clock, executor,
    // monitor.
    return provideResult(this.applicationProvider.a(), this.clockProvider.a(), this.executorProvider.a(), this.monitorProvider.a());
  }
}
