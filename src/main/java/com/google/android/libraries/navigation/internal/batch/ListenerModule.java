package com.google.android.libraries.navigation.internal.batch;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.collect.ImmutableSet;
import com.google.android.libraries.navigation.internal.collect.RegularImmutableSet;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.metrics.StatsListener;

import java.util.Set;

/** Module providing statistics listeners. */
public class ListenerModule {

  /**
   * Provides the event batcher as a listener when an event configuration is present, otherwise an
   * empty set.
   */
  static Set<StatsListener> provideStatsListeners(
      Optional<Provider<HawaiiYawHandler>> eventCatcher,
      EventBatcher batcher) {
    return eventCatcher.isPresent() ? ImmutableSet.of(batcher)
        : (Set<StatsListener>) (Set) RegularImmutableSet.EMPTY;
  }
}
