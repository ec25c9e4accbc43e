/*
 * Connects a fix listener to the event bus so LocationFixEvent instances reach its onLocation
 * method. register puts one subscriber for LocationFixEvent, bound to the location dispatcher,
 * into a subscriber map and registers it keyed by the listener; the bus then calls dispatch, which
 * casts the event and forwards it.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.busevents.ConfigMarker;
import com.google.android.libraries.navigation.internal.collect.EventBusBuilder2;
import com.google.android.libraries.navigation.internal.collect.ImmutableSubscriberMap;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.eventbus.EventSubscriber;
import com.google.android.libraries.navigation.internal.positioning.LocationFixEvent;
import com.google.android.libraries.navigation.internal.threading.NavigationFeatureFlags;

/** EventSubscriber for {@link LocationFixEvent} instances. */
public final class FixEventSubscriber extends EventSubscriber<LocationEventHandlers.FixListener> {

  /**
   * Selects which listener method dispatch calls.
   */
  private final int caseIndex;

  private FixEventSubscriber(int index, Class<? extends ConfigMarker> eventClass,
      LocationEventHandlers.FixListener listener, NavigationFeatureFlags dispatcher) {
    super(eventClass, listener, dispatcher);
    // Fixed at 0, so the single case in dispatch is always taken.
    caseIndex = 0;
  }

  public static void register(final EventBus2 eventBus2,
      final LocationEventHandlers.FixListener listener) {

    EventBusBuilder2.Builder ssb = new ImmutableSubscriberMap.Builder<>();
    ssb.put(LocationFixEvent.class, new FixEventSubscriber(0, LocationFixEvent.class, listener,
        NavigationFeatureFlags.LOCATION_DISPATCHER));
    eventBus2.register(listener, (ImmutableSubscriberMap) ssb.build());
  }

  @Override
  protected final void dispatch(ConfigMarker event) {
    switch (caseIndex) {
      case 0:
        // The cast holds because this subscriber is registered only for LocationFixEvent.
        target.onLocation((LocationFixEvent) event);
        return;
      default:
        // Reached only if caseIndex holds an unhandled value.
        throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch " +
            "statement!");
    }
  }

}
