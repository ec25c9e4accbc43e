/*
 * Connects BeaconEvent from the event bus to BluetoothBeaconManager.onBeaconEvent. register builds
 * a one-entry subscriber map and registers it for the manager under the LOCATION_SENSORS feature
 * flag, and the bus then calls dispatch for each event.
 */
package com.google.android.libraries.navigation.internal.sensing;

import com.google.android.libraries.navigation.internal.collect.ImmutableSubscriberMap;
import com.google.android.libraries.navigation.internal.collect.SubscriberMap;
import com.google.android.libraries.navigation.internal.hl.EventBus2;
import com.google.android.libraries.navigation.internal.hl.EventSubscriber;
import com.google.android.libraries.navigation.internal.ho.ConfigMarker;
import com.google.android.libraries.navigation.internal.concurrent.NavigationFeatureFlags;

public final class LocationSubscriber extends EventSubscriber<BluetoothBeaconManager> {
  // Only one event type is handled, so the variant is always 0.
  private final int variant;

  /**
   * The variant argument is not kept; the field is set to 0, the only value dispatch accepts.
   */
  private LocationSubscriber(int variant, Class<? extends ConfigMarker> cls, BluetoothBeaconManager bluetoothBeaconManager, NavigationFeatureFlags navigationFeatureFlags) {
    super(cls, bluetoothBeaconManager, navigationFeatureFlags);
    this.variant = 0;
  }

  /**
   * Keys the map by BeaconEvent.class; the subscriber is given the same class as its event type.
   */
  public static void register(EventBus2 eventBus2, BluetoothBeaconManager bluetoothBeaconManager) {
    SubscriberMap.Builder builder = new ImmutableSubscriberMap.Builder<>();
    builder.put(BeaconEvent.class, new LocationSubscriber(0, BeaconEvent.class, bluetoothBeaconManager, NavigationFeatureFlags.LOCATION_SENSORS));
    eventBus2.register(bluetoothBeaconManager, (ImmutableSubscriberMap) builder.build());
  }

  /**
   * Any variant other than 0 throws IllegalStateException; variant 0 casts the event to
   * BeaconEvent, so the map must route only that type here.
   */
  @Override
  protected final void dispatch(ConfigMarker configMarker) {
    int i = this.variant;
    if (i != 0) {
      throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
    }
    this.target.onBeaconEvent((BeaconEvent) configMarker);
  }
}
