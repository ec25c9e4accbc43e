/*
 * Connects a settings listener to the event bus for two event types: SettingsEvent goes to
 * onUnsupported and StateChangeEvent goes to onStateChanged. register creates one subscriber per
 * event class, each carrying its own case index, puts both in one map bound to the location
 * dispatcher, and registers the map keyed by the listener; dispatch then uses the index to cast
 * and route each event.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.busevents.ConfigMarker;
import com.google.android.libraries.navigation.internal.collect.EventBusBuilder2;
import com.google.android.libraries.navigation.internal.collect.ImmutableSubscriberMap;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.eventbus.EventSubscriber;
import com.google.android.libraries.navigation.internal.prefs.SettingsEvent;
import com.google.android.libraries.navigation.internal.state.StateChangeEvent;
import com.google.android.libraries.navigation.internal.threading.NavigationFeatureFlags;

/**
 * EventSubscriber for {@link SettingsEvent} instances and {@link StateChangeEvent} instances.
 */
public final class DualEventSubscriber
    extends EventSubscriber<LocationEventHandlers.SettingsListener> {

  private final int caseIndex;

  private DualEventSubscriber(int caseIndex, Class<? extends ConfigMarker> eventClass,
      LocationEventHandlers.SettingsListener listener, NavigationFeatureFlags dispatcher) {
    super(eventClass, listener, dispatcher);
    // Each instance handles exactly one event class, and this index tells dispatch which one.
    this.caseIndex = caseIndex;
  }

  public static void register(final EventBus2 eventBus2,
      final LocationEventHandlers.SettingsListener cr) {

    EventBusBuilder2.Builder ssb = new ImmutableSubscriberMap.Builder<>();
    NavigationFeatureFlags dispatcher = NavigationFeatureFlags.LOCATION_DISPATCHER;
    // Index 0 here and 1 below must match the switch in dispatch; swapping them would cast each
    // event to the other class and throw ClassCastException.
    ssb.put(SettingsEvent.class, new DualEventSubscriber(0, SettingsEvent.class, cr, dispatcher));
    ssb.put(StateChangeEvent.class,
        new DualEventSubscriber(1, StateChangeEvent.class, cr, dispatcher));
    eventBus2.register(cr, (ImmutableSubscriberMap) ssb.build());
  }

  @Override
  protected final void dispatch(ConfigMarker event) {
    // Routes by the index chosen at registration rather than by inspecting the event's runtime
    // type.
    switch (caseIndex) {
      case 0:
        target.onUnsupported((SettingsEvent) event);
        return;
      case 1:
        target.onStateChanged((StateChangeEvent) event);
        return;
      default:
        // Only an index other than 0 or 1 reaches this.
        throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch " +
            "statement!");
    }
  }

}
