/*
 * Feeds a WheelSpeedCalibrator from the event bus: WheelSpeedEvent goes to onSpeedEvent and
 * ProviderEvent goes to onVehicleInfo. register creates one subscriber per event class with its
 * own case index, both bound to the location dispatcher, and registers the map keyed by the
 * calibrator; dispatch uses the index to cast and route each event.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.busevents.ConfigMarker;
import com.google.android.libraries.navigation.internal.car.ProviderEvent;
import com.google.android.libraries.navigation.internal.car.WheelSpeedEvent;
import com.google.android.libraries.navigation.internal.collect.EventBusBuilder2;
import com.google.android.libraries.navigation.internal.collect.ImmutableSubscriberMap;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.eventbus.EventSubscriber;
import com.google.android.libraries.navigation.internal.threading.NavigationFeatureFlags;

/** EventSubscriber for {@link WheelSpeedEvent} and {@link ProviderEvent} instances. */
public final class LocationStatusSubscriber extends EventSubscriber<WheelSpeedCalibrator> {

  private final int caseIndex;

  private LocationStatusSubscriber(int caseIndex, Class<? extends ConfigMarker> eventClass,
      WheelSpeedCalibrator cr, NavigationFeatureFlags dispatcher) {
    super(eventClass, cr, dispatcher);
    // Each instance handles one event class, and this index tells dispatch which one.
    this.caseIndex = caseIndex;
  }

  public static void register(final EventBus2 eventBus2, final WheelSpeedCalibrator cr) {

    EventBusBuilder2.Builder ssb = new ImmutableSubscriberMap.Builder<>();
    NavigationFeatureFlags dispatcher = NavigationFeatureFlags.LOCATION_DISPATCHER;
    // Index 0 for WheelSpeedEvent and 1 for ProviderEvent must line up with the switch in
    // dispatch, or the cast there fails.
    ssb.put(WheelSpeedEvent.class,
        new LocationStatusSubscriber(0, WheelSpeedEvent.class, cr, dispatcher));
    ssb.put(ProviderEvent.class,
        new LocationStatusSubscriber(1, ProviderEvent.class, cr, dispatcher));
    eventBus2.register(cr, (ImmutableSubscriberMap) ssb.build());
  }

  @Override
  protected final void dispatch(ConfigMarker event) {
    // Routing is by the registration index, not by the event's runtime type.
    switch (caseIndex) {
      case 0:
        target.onSpeedEvent((WheelSpeedEvent) event);
        return;
      case 1:
        target.onVehicleInfo((ProviderEvent) event);
        return;
      default:
        // Only an index other than 0 or 1 reaches this.
        throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch " +
            "statement!");
    }
  }
}
