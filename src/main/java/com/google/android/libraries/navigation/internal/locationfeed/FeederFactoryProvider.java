/*
 * Holds an EventBus2 provider and a Clock provider and turns them into a new StatusBarComponent
 * each time a() is called through the g_2 interface. The providers are stored as given and passed
 * straight to the StatusBarComponent constructor; no value is fetched from them here.
 */
package com.google.android.libraries.navigation.internal.locationfeed;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.time.Clock;

/** Factory that creates a StatusBarComponent from its providers. */
public final class FeederFactoryProvider implements g_2 {
  private final a_2<EventBus2> eventBusProvider;
  private final a_2<Clock> clockProvider;

  private FeederFactoryProvider(a_2<EventBus2> eventBus, a_2<Clock> clock) {
    this.eventBusProvider = eventBus;
    this.clockProvider = clock;
  }

  public static FeederFactoryProvider create(
          a_2<EventBus2> eventBus,
          a_2<Clock> clock) {
    return new FeederFactoryProvider(eventBus, clock);
  }

  private final StatusBarComponent build() {
    return newInstance(this.eventBusProvider, this.clockProvider);
  }

  private static StatusBarComponent newInstance(
          a_2<EventBus2> eventBus,
          a_2<Clock> clock) {
    return new StatusBarComponent(eventBus, clock);
  }

  @Override
  public final Object a() {
    return build();
  }
}
