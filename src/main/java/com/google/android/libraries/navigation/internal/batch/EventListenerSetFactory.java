/*
 * Supplies the set of StatsListener objects for injection. It passes the optional HawaiiYawHandler
 * provider and the batcher to ListenerModule.provideStatsListeners, which returns a set holding
 * the batcher when the optional is present and an empty set otherwise. The result is checked for
 * null before it is returned.
 */
package com.google.android.libraries.navigation.internal.batch;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.daggerinternal.Factory;
import com.google.android.libraries.navigation.internal.daggerinternal.Preconditions;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.metrics.StatsListener;

import java.util.Set;

public final class EventListenerSetFactory implements Factory {
  private final Provider<Optional<Provider<HawaiiYawHandler>>> eventProviders;
  private final Provider<EventBatcher> batcherProvider;

  private static Set<StatsListener> provideListeners(
      Optional<Provider<HawaiiYawHandler>> eventProviders, Object batcher) {
    // The batcher arrives as Object and is cast to EventBatcher. The batcher provider is queried
    // even when the optional is empty and the batcher goes unused.
    return Preconditions.checkNotNullFromProvides(
        ListenerModule.provideStatsListeners(eventProviders, (EventBatcher) batcher));
  }

  private EventListenerSetFactory(
      Provider<Optional<Provider<HawaiiYawHandler>>> eventProviders,
      Provider<EventBatcher> batcherProvider) {
    this.eventProviders = eventProviders;
    this.batcherProvider = batcherProvider;
  }

  @Override
  public final Object get() {
    return provide();
  }

  private final Set<StatsListener> provide() {
    return provideListeners(eventProviders.get(), batcherProvider.get());
  }

  public static EventListenerSetFactory create(
      Provider<Optional<Provider<HawaiiYawHandler>>> eventProviders,
      Provider<EventBatcher> batcherProvider) {
    return new EventListenerSetFactory(eventProviders, batcherProvider);
  }
}
