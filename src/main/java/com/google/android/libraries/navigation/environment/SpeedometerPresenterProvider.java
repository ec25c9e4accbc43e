/*
 * Builds a SpeedometerPresenter from six dependencies: an event bus, an executor, client settings,
 * a clock, navigation state and a clock source. create stores one a_2 holder for each. Every a()
 * call goes through provide, which calls a() on all six and hands the values to
 * EnvironmentModule.createSpeedometerPresenter, returning its result through k_2.b. This class
 * keeps no result, so each a() call resolves every holder and builds again.
 */
package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.clock.ClockSource;
import com.google.android.libraries.navigation.internal.events.EventBus2;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.settings.ClientSettings;
import com.google.android.libraries.navigation.internal.speedometer.SpeedometerPresenter;
import com.google.android.libraries.navigation.internal.time.Clock;

import java.util.concurrent.Executor;

public final class SpeedometerPresenterProvider implements g_2 {
  private final a_2<EventBus2> eventBusProvider;
  private final a_2<Executor> executorProvider;
  private final a_2<ClientSettings> clientSettingsProvider;
  private final a_2<Clock> clockProvider;
  private final a_2<NavState> navStateProvider;
  private final a_2<ClockSource> clockSourceProvider;

  private SpeedometerPresenterProvider(
      a_2<EventBus2> provider2,
      a_2<Executor> provider22,
      a_2<ClientSettings> provider23,
      a_2<Clock> provider24,
      a_2<NavState> provider25,
      a_2<ClockSource> provider26) {
    this.eventBusProvider = provider2;
    this.executorProvider = provider22;
    this.clientSettingsProvider = provider23;
    this.clockProvider = provider24;
    this.navStateProvider = provider25;
    this.clockSourceProvider = provider26;
  }

  /**
   * Private, so the only way in is a() on an instance from create. The argument order must line up
   * with createSpeedometerPresenter, which takes both a Clock and a ClockSource.
   */
  private static SpeedometerPresenter provideSpeedometerPresenter(
      EventBus2 eventBus2,
      Executor executor,
      ClientSettings clientSettings,
      Clock clock,
      NavState navState,
      ClockSource clockSource) {
    return k_2.b(
        EnvironmentModule.createSpeedometerPresenter(
            eventBus2, executor, clientSettings, clock, navState, clockSource));
  }

  /**
   * The holders are stored unresolved; their a() methods run only when this provider's a() is
   * called.
   */
  public static SpeedometerPresenterProvider create(
      a_2<EventBus2> provider2,
      a_2<Executor> provider22,
      a_2<ClientSettings> provider23,
      a_2<Clock> provider24,
      a_2<NavState> provider25,
      a_2<ClockSource> provider26) {
    return new SpeedometerPresenterProvider(provider2, provider22, provider23, provider24, provider25, provider26);
  }

  @Override
  public final Object a() {
    return provide();
  }

  private final SpeedometerPresenter provide() {
    // Holders are resolved in field order: event bus, executor, settings, clock, nav state, then
    // clock source.
    return provideSpeedometerPresenter(this.eventBusProvider.a(), this.executorProvider.a(), this.clientSettingsProvider.a(),
        this.clockProvider.a(), this.navStateProvider.a(), this.clockSourceProvider.a());
  }
}
