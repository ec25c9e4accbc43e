/*
 * Connects a signal listener to the event bus so SignalUpdateEvent instances reach its
 * onSignalUpdate method. register puts one subscriber for that event class, bound to the location
 * dispatcher, into a subscriber map and registers it keyed by the listener; the bus then calls
 * dispatch, which casts and forwards the event.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.busevents.ConfigMarker;
import com.google.android.libraries.navigation.internal.collect.EventBusBuilder2;
import com.google.android.libraries.navigation.internal.collect.ImmutableSubscriberMap;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.eventbus.EventSubscriber;
import com.google.android.libraries.navigation.internal.sensors.SignalUpdateEvent;
import com.google.android.libraries.navigation.internal.threading.NavigationFeatureFlags;

/** EventSubscriber for {@link SignalUpdateEvent} instances. */
public final class SensorEventSubscriber
    extends EventSubscriber<LocationEventHandlers.SignalListener> {

  /**
   * Selects which listener method dispatch calls.
   */
  private final int caseIndex;

  private SensorEventSubscriber(int index, Class<? extends ConfigMarker> eventClass,
      LocationEventHandlers.SignalListener listener, NavigationFeatureFlags dispatcher) {
    super(eventClass, listener, dispatcher);
    // Fixed at 0, so the single case in dispatch is always taken.
    caseIndex = 0;
  }

  public static void register(final EventBus2 eventBus2,
      final LocationEventHandlers.SignalListener listener) {

    EventBusBuilder2.Builder ssb = new ImmutableSubscriberMap.Builder<>();
    ssb.put(SignalUpdateEvent.class,
        new SensorEventSubscriber(0, SignalUpdateEvent.class, listener,
            NavigationFeatureFlags.LOCATION_DISPATCHER));
    eventBus2.register(listener, (ImmutableSubscriberMap) ssb.build());
  }

  @Override
  protected final void dispatch(ConfigMarker event) {
    switch (caseIndex) {
      case 0:
        // The cast holds because this subscriber is registered only for SignalUpdateEvent.
        target.onSignalUpdate((SignalUpdateEvent) event);
        return;
      default:
        // Reached only if caseIndex holds an unhandled value.
        throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch " +
            "statement!");
    }
  }
}
