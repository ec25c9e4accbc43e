/*
 * Routes event-bus events to five handler methods of a LocationService. register builds one
 * subscriber per event class, each tagged with a method index and the LOCATION_SENSORS feature
 * flag, and registers the resulting map with the bus for that service. When the bus delivers an
 * event, dispatch switches on the subscriber's index, casts the event and calls the matching
 * handler.
 */
package com.google.android.libraries.navigation.internal.location;

import com.google.android.libraries.navigation.internal.annotatedbindings.AnnotatedBinding;
import com.google.android.libraries.navigation.internal.collect.ImmutableSubscriberMap;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.eventbus.EventSubscriber;
import com.google.android.libraries.navigation.internal.events.ConfigMarker;
import com.google.android.libraries.navigation.internal.features.NavigationFeatureFlags;
import com.google.android.libraries.navigation.internal.locationstatus.LocationProviderStatusEvent;
import com.google.android.libraries.navigation.internal.providerevents.ProviderEvent;
import com.google.android.libraries.navigation.internal.sensors.SensorEvent2;
import com.google.android.libraries.navigation.internal.settingsevents.SettingsEvent;

/**
 * EventSubscriber methods for LocationService.
 */
public final class SensorEventSubscriber extends EventSubscriber<LocationService> {

  /**
   * The index selects the handler in dispatch. It must match the event class given with it in
   * register, otherwise the cast in dispatch throws ClassCastException.
   */
  private final int methodIndex;

  private SensorEventSubscriber(
      int methodIndex,
      Class<? extends ConfigMarker> eventClass,
      LocationService target,
      NavigationFeatureFlags feature) {
    super(eventClass, target, feature);
    this.methodIndex = methodIndex;
  }

  @Override
  protected final void dispatch(ConfigMarker event) {
    switch (this.methodIndex) {
      case 0:
        this.target.onLocationProviderStatus((LocationProviderStatusEvent) event);
        return;
      case 1:
        this.target.onAnnotatedBinding((AnnotatedBinding) event);
        return;
      case 2:
        this.target.onProviderEvent((ProviderEvent) event);
        return;
      case 3:
        this.target.onSensorEvent((SensorEvent2) event);
        return;
      case 4:
        this.target.onSettingsEvent((SettingsEvent) event);
        return;
      default:
        // This is reached only if an index outside 0 to 4 reaches the constructor, which register
        // never passes.
        throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
    }
  }

  /** Generated registration method. */
  public static void register(EventBus2 eventBus2, LocationService locationService) {
    // For each entry, the index, the map key and the constructor's event class must agree. Adding
    // a handler needs a new index here and a new case in dispatch.
    ImmutableSubscriberMap.Builder builder = new ImmutableSubscriberMap.Builder();
    // All five subscribers target the same service and carry the same feature flag.
    builder.put(
        LocationProviderStatusEvent.class,
        new SensorEventSubscriber(
            0,
            LocationProviderStatusEvent.class,
            locationService,
            NavigationFeatureFlags.LOCATION_SENSORS));
    builder.put(
        AnnotatedBinding.class,
        new SensorEventSubscriber(
            1, AnnotatedBinding.class, locationService, NavigationFeatureFlags.LOCATION_SENSORS));
    builder.put(
        ProviderEvent.class,
        new SensorEventSubscriber(
            2, ProviderEvent.class, locationService, NavigationFeatureFlags.LOCATION_SENSORS));
    builder.put(
        SensorEvent2.class,
        new SensorEventSubscriber(
            3, SensorEvent2.class, locationService, NavigationFeatureFlags.LOCATION_SENSORS));
    builder.put(
        SettingsEvent.class,
        new SensorEventSubscriber(
            4, SettingsEvent.class, locationService, NavigationFeatureFlags.LOCATION_SENSORS));
    eventBus2.register(locationService, builder.build());
  }
}
