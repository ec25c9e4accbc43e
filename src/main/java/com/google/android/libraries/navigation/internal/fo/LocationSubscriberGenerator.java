/*
 * Connects a DaylightManager.LocationSubscriber to an EventBus2. subscribe builds a one-entry map
 * from LocationEvent2 to a generator flagged for the UI thread and registers it under the
 * subscriber. The bus later calls dispatch, which uses the stored event index to route each event
 * to onLocationEvent.
 */
package com.google.android.libraries.navigation.internal.fo;

import com.google.android.libraries.navigation.internal.collect.EventBusBuilder2;
import com.google.android.libraries.navigation.internal.collect.ImmutableSubscriberMap;
import com.google.android.libraries.navigation.internal.el.LocationEvent2;
import com.google.android.libraries.navigation.internal.hl.EventBus2;
import com.google.android.libraries.navigation.internal.hl.EventSubscriber;
import com.google.android.libraries.navigation.internal.ho.ConfigMarker;
import com.google.android.libraries.navigation.internal.jo.NavigationFeatureFlags;

/**
 * Registers a {@link DaylightManager.LocationSubscriber} for location events on the UI thread.
 */
public final class LocationSubscriberGenerator
    extends EventSubscriber<DaylightManager.LocationSubscriber> {

  /**
   * Picks the subscriber method that dispatch calls, and only 0 is handled.
   */
  private final int eventIndex;

  private LocationSubscriberGenerator(
      int eventIndex,
      Class<? extends ConfigMarker> eventType, DaylightManager.LocationSubscriber subscriberInstance,
      NavigationFeatureFlags flagName) {
    super(eventType, subscriberInstance, flagName);
    this.eventIndex = eventIndex;
  }

  @Override
  protected final void dispatch(ConfigMarker eventObj) {
    // An index other than 0 falls out of the switch and throws IllegalStateException instead of
    // dropping the event silently.
    switch (eventIndex) {
      case 0:
        subscriber.onLocationEvent((LocationEvent2) eventObj);
        return;
    }
    throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
  }

  /**
   * The subscriber object itself is the registration key, which lets DaylightManager.onDestroy
   * unregister with that same instance.
   */
  public static void subscribe(EventBus2 registry, DaylightManager.LocationSubscriber subscriber) {
    ImmutableSubscriberMap.Builder eventBusBuilder = new EventBusBuilder2.Builder<>();
    eventBusBuilder.put(
        LocationEvent2.class,
        new LocationSubscriberGenerator(
            0, LocationEvent2.class, subscriber, NavigationFeatureFlags.UI_THREAD));
    registry.register(subscriber, (EventBusBuilder2) eventBusBuilder.build());
  }
}
