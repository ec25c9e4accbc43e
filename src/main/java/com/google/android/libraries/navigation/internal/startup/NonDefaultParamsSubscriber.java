/*
 * Registers a single bus subscriber that passes each ParamsChangedEvent to a
 * NonDefaultParamsProvider. register() keys the subscriber map by the event class and the bus
 * registration by the provider. handleEvent then casts the event and calls onParamsChanged on
 * whichever thread publishes it.
 */
package com.google.android.libraries.navigation.internal.startup;

import com.google.android.libraries.navigation.internal.navstate2.ParamsChangedEvent;
import com.google.android.libraries.navigation.internal.collect.EventBusBuilder2;
import com.google.android.libraries.navigation.internal.collect.ImmutableSubscriberMap;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.eventbus.EventSubscriber;
import com.google.android.libraries.navigation.internal.events.ConfigMarker;
import com.google.android.libraries.navigation.internal.threading.NavigationFeatureFlags;

/**
 * Eventbus subscriber that forwards {@link ParamsChangedEvent}s to a
 * {@link NonDefaultParamsProvider} on the publishing thread.
 */
public final class NonDefaultParamsSubscriber extends EventSubscriber<NonDefaultParamsProvider> {

  // Selects the handler of the target that receives the event.
  private final int handlerIndex;

  private NonDefaultParamsSubscriber(
      int handlerIndex,
      Class<? extends ConfigMarker> eventClass,
      NonDefaultParamsProvider target,
      NavigationFeatureFlags flags) {
    super(eventClass, target, flags);
    this.handlerIndex = handlerIndex;
  }

  @Override
  protected final void handleEvent(ConfigMarker event) {
    // Only index 0 exists, and it is the one register() passes, so the cast matches the
    // ParamsChangedEvent class bound alongside it.
    switch (handlerIndex) {
      case 0:
        target.onParamsChanged((ParamsChangedEvent) event);
        return;
      default:
        // This cannot be reached through register(), which only uses index 0.
        throw new IllegalStateException(
            "SubscriberGenerator codegenned incomplete switch statement!");
    }
  }

  /**
   * Registers the Eventbus subscribers for the given provider.
   */
  public static void register(EventBus2 bus, NonDefaultParamsProvider provider) {
    EventBusBuilder2.Builder builder =
        new ImmutableSubscriberMap.Builder<>();
    builder.put(ParamsChangedEvent.class,
        new NonDefaultParamsSubscriber(0, ParamsChangedEvent.class, provider,
            NavigationFeatureFlags.DANGEROUS_PUBLISHER_THREAD));
    bus.register(provider, (ImmutableSubscriberMap) builder.build());
  }
}
