/*
 * Routes SensorSample, CarAccelerometer and LocationEvent from the event bus to SensorDispatcher.
 * register creates one subscriber per event class, each tagged with a variant number, puts them in
 * a map keyed by that class, and registers the map for the dispatcher under the LOCATION_SENSORS
 * feature flag. For each event, dispatch uses the variant to pick the dispatcher method and cast.
 */
package com.google.android.libraries.navigation.internal.sensing;

import com.google.android.libraries.navigation.internal.collect.ImmutableSubscriberMap;
import com.google.android.libraries.navigation.internal.collect.SubscriberMap;
import com.google.android.libraries.navigation.internal.carsignal.CarAccelerometer;
import com.google.android.libraries.navigation.internal.hl.EventBus2;
import com.google.android.libraries.navigation.internal.hl.EventSubscriber;
import com.google.android.libraries.navigation.internal.ho.ConfigMarker;
import com.google.android.libraries.navigation.internal.concurrent.NavigationFeatureFlags;

public final class SensorEventSubscriber extends EventSubscriber<SensorDispatcher> {
  // Selects which event type this subscriber forwards.
  private final int variant;

  /**
   * Unlike LocationSubscriber, the variant argument is stored as given.
   */
  private SensorEventSubscriber(int variant, Class<? extends ConfigMarker> cls, SensorDispatcher sensorDispatcher, NavigationFeatureFlags navigationFeatureFlags) {
    super(cls, sensorDispatcher, navigationFeatureFlags);
    this.variant = variant;
  }

  /**
   * Variants are 0 for SensorSample, 1 for CarAccelerometer and 2 for LocationEvent; each must
   * match the class it is keyed by, or dispatch's cast fails.
   */
  public static void register(EventBus2 eventBus2, SensorDispatcher sensorDispatcher) {
    SubscriberMap.Builder builder = new ImmutableSubscriberMap.Builder<>();
    NavigationFeatureFlags navigationFeatureFlags = NavigationFeatureFlags.LOCATION_SENSORS;
    builder.put(SensorSample.class, new SensorEventSubscriber(0, SensorSample.class, sensorDispatcher, navigationFeatureFlags));
    builder.put(CarAccelerometer.class, new SensorEventSubscriber(1, CarAccelerometer.class, sensorDispatcher, navigationFeatureFlags));
    builder.put(LocationEvent.class, new SensorEventSubscriber(2, LocationEvent.class, sensorDispatcher, navigationFeatureFlags));
    eventBus2.register(sensorDispatcher, (ImmutableSubscriberMap) builder.build());
  }

  /**
   * Variant 0 calls onSpeed, 1 onAccelerationSample and 2 onLocation; any other value throws
   * IllegalStateException.
   */
  @Override
  protected final void dispatch(ConfigMarker configMarker) {
    int i = this.variant;
    if (i != 0) {
      if (i != 1) {
        if (i != 2) {
          throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
        }
        this.target.onLocation((LocationEvent) configMarker);
        return;
      }
      this.target.onAccelerationSample((CarAccelerometer) configMarker);
      return;
    }
    this.target.onSpeed((SensorSample) configMarker);
  }
}
