/*
 * Wraps an EventBus2 provider and a Clock provider so that each a() call through g_2 returns a new
 * ThrottledFeederFactory built from them. The providers are stored without checks here; the
 * factory's own constructor rejects a null one.
 */
package com.google.android.libraries.navigation.internal.locationfeed;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.time.Clock;

/** Factory that creates a ThrottledFeederFactory from its providers. */
public final class ThrottledFeederFactoryProvider implements g_2 {
  private final a_2<EventBus2> eventBusProvider;
  private final a_2<Clock> clockProvider;

  private ThrottledFeederFactoryProvider(a_2<EventBus2> eventBus, a_2<Clock> clock) {
    this.eventBusProvider = eventBus;
    this.clockProvider = clock;
  }

  public static ThrottledFeederFactoryProvider create(
          a_2<EventBus2> eventBus,
          a_2<Clock> clock) {
    return new ThrottledFeederFactoryProvider(eventBus, clock);
  }

  private final ThrottledFeederFactory build() {
    return newInstance(eventBusProvider, clockProvider);
  }

  private static ThrottledFeederFactory newInstance(
          a_2<EventBus2> eventBus,
          a_2<Clock> clock) {
    return new ThrottledFeederFactory(eventBus, clock);
  }

  @Override
  public final Object a() {
    return build();
  }
}
