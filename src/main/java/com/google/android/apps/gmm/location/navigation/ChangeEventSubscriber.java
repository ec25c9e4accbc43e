/*
 * Connects a route listener to the event bus so ItemCollection events reach its onRouteUpdate
 * method. register builds a subscriber map with a single ItemCollection entry bound to the
 * location dispatcher and registers it keyed by the listener; the bus later calls dispatch, which
 * casts the event and forwards it.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.busevents.ConfigMarker;
import com.google.android.libraries.navigation.internal.collect.EventBusBuilder2;
import com.google.android.libraries.navigation.internal.collect.ImmutableSubscriberMap;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.eventbus.EventSubscriber;
import com.google.android.libraries.navigation.internal.indoorevents.ItemCollection;
import com.google.android.libraries.navigation.internal.threading.NavigationFeatureFlags;

/** EventSubscriber for {@link ItemCollection} instances. */
public final class ChangeEventSubscriber
    extends EventSubscriber<LocationEventHandlers.RouteListener> {

  /**
   * Selects which listener method dispatch calls.
   */
  private final int caseIndex;

  private ChangeEventSubscriber(int index, Class<? extends ConfigMarker> eventClass,
      LocationEventHandlers.RouteListener listener, NavigationFeatureFlags dispatcher) {
    super(eventClass, listener, dispatcher);
    // Fixed at 0, so dispatch always takes its only case.
    caseIndex = 0;
  }

  public static void register(EventBus2 eventBus2,
      final LocationEventHandlers.RouteListener routeListener) {

    EventBusBuilder2.Builder ssb = new ImmutableSubscriberMap.Builder<>();
    ssb.put(ItemCollection.class, new ChangeEventSubscriber(0, ItemCollection.class, routeListener,
        NavigationFeatureFlags.LOCATION_DISPATCHER));
    // The listener is the registration key, so the same object is what the bus would use to find
    // this subscription.
    eventBus2.register(routeListener, (ImmutableSubscriberMap) ssb.build());
  }

  @Override
  protected final void dispatch(ConfigMarker event) {
    switch (caseIndex) {
      case 0:
        target.onRouteUpdate((ItemCollection) event);
        return;
      default:
        // Reached only if caseIndex holds a value the switch does not handle.
        throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch " +
            "statement!");
    }
  }

}
