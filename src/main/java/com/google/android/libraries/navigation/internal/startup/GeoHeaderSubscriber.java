/*
 * Wires a GeoHeaderProvider2 to an EventBus2. register() builds one subscriber per event type
 * (LocationUpdate, StatusEvent, LocationEvent), each tagged with an index, and registers that map
 * with the provider as key. When the bus delivers an event, handleEvent switches on the index to
 * cast the event and call the matching provider method. Delivery runs on the publishing thread, so
 * the provider's handlers run on whatever thread posts the event.
 */
package com.google.android.libraries.navigation.internal.startup;

import com.google.android.libraries.navigation.internal.collect.EventBusBuilder2;
import com.google.android.libraries.navigation.internal.collect.ImmutableSubscriberMap;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.eventbus.EventSubscriber;
import com.google.android.libraries.navigation.internal.events.ConfigMarker;
import com.google.android.libraries.navigation.internal.location.LocationEvent;
import com.google.android.libraries.navigation.internal.location.LocationUpdate;
import com.google.android.libraries.navigation.internal.location.StatusEvent;
import com.google.android.libraries.navigation.internal.threading.NavigationFeatureFlags;

/**
 * Eventbus subscriber that forwards location events to a {@link GeoHeaderProvider2} on the
 * publishing thread.
 */
public final class GeoHeaderSubscriber extends EventSubscriber<GeoHeaderProvider2> {

  // Selects the handler of the target that receives the event.
  private final int handlerIndex;

  private GeoHeaderSubscriber(
      int handlerIndex,
      Class<? extends ConfigMarker> eventClass,
      GeoHeaderProvider2 target,
      NavigationFeatureFlags flags) {
    super(eventClass, target, flags);
    this.handlerIndex = handlerIndex;
  }

  @Override
  protected final void handleEvent(ConfigMarker event) {
    // The index fixed in register() picks both the cast and the target method, so the index and
    // the eventClass passed with it must agree. For example, index 1 paired with a LocationUpdate
    // would throw ClassCastException.
    switch (handlerIndex) {
      case 0:
        target.onLocationUpdate((LocationUpdate) event);
        return;
      case 1:
        target.onStatusEvent((StatusEvent) event);
        return;
      case 2:
        target.onInfoEvent((LocationEvent) event);
        return;
      default:
        // register() only uses indexes 0 to 2, so this is reached only if a subscriber is built
        // with another index.
        throw new IllegalStateException(
            "SubscriberGenerator codegenned incomplete switch statement!");
    }
  }

  /**
   * Registers the Eventbus subscribers for the given provider.
   */
  public static void register(EventBus2 bus, GeoHeaderProvider2 provider) {
    EventBusBuilder2.Builder busBuilder =
        new ImmutableSubscriberMap.Builder<>();
    // All three subscribers share this publisher-thread delivery flag.
    NavigationFeatureFlags thread = NavigationFeatureFlags.DANGEROUS_PUBLISHER_THREAD;
    busBuilder.put(LocationUpdate.class,
        new GeoHeaderSubscriber(0, LocationUpdate.class, provider, thread));
    busBuilder.put(StatusEvent.class,
        new GeoHeaderSubscriber(1, StatusEvent.class, provider, thread));
    busBuilder.put(LocationEvent.class,
        new GeoHeaderSubscriber(2, LocationEvent.class, provider, thread));

    bus.register(provider, (ImmutableSubscriberMap) busBuilder.build());
  }
}
