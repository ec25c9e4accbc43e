/*
 * Connects the three event types handled by the registry's Relay to an event bus. bindSubscribers
 * builds one binder per event class and tags each with an index; handleEvent switches on that
 * index to cast the event and call the matching Relay method. The resulting map is registered with
 * the Relay as the target. All three binders are created with UI_THREAD as the required thread
 * passed to EventSubscriber.
 */
package com.google.android.libraries.navigation.internal.guidance8;

import com.google.android.libraries.navigation.internal.collect.EventBusBuilder2;
import com.google.android.libraries.navigation.internal.collect.ImmutableSubscriberMap;
import com.google.android.libraries.navigation.internal.location.LocationEvent2;
import com.google.android.libraries.navigation.internal.gps.AlternateStateEvent;
import com.google.android.libraries.navigation.internal.sensors.LocationSensorEvent;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.eventbus.EventSubscriber;
import com.google.android.libraries.navigation.internal.events.ConfigMarker;
import com.google.android.libraries.navigation.internal.concurrent.NavigationFeatureFlags;

/**
 * Registers subscribers for LocationListenerRegistry.
 */
public final class SubscriberBinder extends EventSubscriber<LocationListenerRegistry.Relay> {

  /**
   * Dispatch index: 0 for LocationEvent2, 1 for LocationSensorEvent and 2 for AlternateStateEvent,
   * matching the pairings in bindSubscribers.
   */
  private final int type;

  private SubscriberBinder(
    int type, 
    Class<? extends ConfigMarker> eventType, 
    LocationListenerRegistry.Relay target, 
    NavigationFeatureFlags requiredThread) {           
    super(eventType, target, requiredThread);
    this.type = type;
  }

  @Override
  protected final void handleEvent(ConfigMarker event) {
    switch (this.type) {
      case 0: 
        target.onNavigationUpdate((LocationEvent2) event);
        break;
      case 1: 
        target.onLocation((LocationSensorEvent) event);
        break;
      case 2: 
        target.onGpsAvailability((AlternateStateEvent) event);
        break;
      // Unreachable through bindSubscribers, the only caller of the private constructor, which
      // uses only the indices 0 to 2.
      default: 
        throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
      
    }
  }

  public static void bindSubscribers(EventBus2 eventBus, LocationListenerRegistry.Relay target) {
    EventBusBuilder2.Builder builder = new ImmutableSubscriberMap.Builder<>();
    NavigationFeatureFlags requiredThread = NavigationFeatureFlags.UI_THREAD;

    builder.put(LocationEvent2.class, new SubscriberBinder(0,LocationEvent2.class, target, requiredThread));

    builder.put(LocationSensorEvent.class, new SubscriberBinder(1,LocationSensorEvent.class, target, requiredThread));

    builder.put(AlternateStateEvent.class, new SubscriberBinder(2,AlternateStateEvent.class, target, requiredThread));
    // The map is keyed by event class, so each class maps to exactly one binder for this target.
    eventBus.register(target, (ImmutableSubscriberMap) builder.build());  }
}
