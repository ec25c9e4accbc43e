/*
 * Builds ThrottledLocationFeeder instances, taking the event bus and clock from the stored
 * providers on every create call and the route, speed and delay from the caller.
 */
package com.google.android.libraries.navigation.internal.locationfeed;

import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.routing4.Route;
import com.google.android.libraries.navigation.internal.time.Clock;

/** An @AutoFactory class for creating ThrottledLocationFeeder */
final class ThrottledFeederFactory {
  private final a_2<EventBus2> eventBusProvider;
  private final a_2<Clock> clockProvider;

  ThrottledFeederFactory(a_2<EventBus2> eventBus, a_2<Clock> clock) {
    this.eventBusProvider = requireNonNull(eventBus, 1, 2);
    this.clockProvider = requireNonNull(clock, 2, 2);
  }

  final ThrottledLocationFeeder create(Route config, float fixSpeed, double delaySec) {
    // Argument numbers follow the feeder's constructor order, so a null clock from its provider
    // reports Argument 2 of 5; the float and double cannot be null and are passed unchecked.
    return new ThrottledLocationFeeder(
        requireNonNull(this.eventBusProvider.a(), 1, 5),
        requireNonNull(this.clockProvider.a(), 2, 5),
        requireNonNull(config, 3, 5),
        fixSpeed,
        delaySec);
  }

  private static <T> T requireNonNull(T reference, int argumentIndex, int argumentCount) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument "
              + argumentIndex + " of " + argumentCount);
    }

    return reference;
  }
}
