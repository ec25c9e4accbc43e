/*
 * Connects the event bus to SensorProvider.UpdateHandler: register builds a subscriber map with a
 * single SpeedReading entry tagged with the UI thread kind and registers it for the handler. When
 * the bus dispatches an event, the subscriber casts it to SpeedReading and hands it to handleFix.
 */
package com.google.android.libraries.navigation.internal.sensorfusion;

import com.google.android.libraries.navigation.internal.busevents.ConfigMarker;
import com.google.android.libraries.navigation.internal.collect.EventBusBuilder2;
import com.google.android.libraries.navigation.internal.collect.ImmutableSubscriberMap;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.eventbus.EventSubscriber;
import com.google.android.libraries.navigation.internal.sensorevents.SpeedReading;
import com.google.android.libraries.navigation.internal.threading.ThreadKind;

/** Event subscriber class for consuming sensor data and routes it to the {@link SensorProvider}. */
public final class SensorEventSubscriber extends EventSubscriber<SensorProvider.UpdateHandler> {

  /** Constructs a subscriber for the given event class. */
  private SensorEventSubscriber(int switchCase, Class<? extends ConfigMarker> clazz,
      SensorProvider.UpdateHandler handler, ThreadKind expectedThread) {
    super(clazz, handler, expectedThread);
    // The constructor argument is not used; the case is always 0, so every instance dispatches to
    // handleFix.
    this.switchCase = 0;
  }

  private final int switchCase;

  @Override
  protected final void dispatch(ConfigMarker event) {
    switch (switchCase) {
      case 0:
        // The cast holds because register maps this subscriber only under SpeedReading.class; any
        // other event type would throw ClassCastException.
        target.handleFix((SpeedReading) event);
        break;
      default:
        // Reached only for a case other than 0, which the constructor never sets.
        throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
    }
  }

  public static void register(EventBus2 bus, SensorProvider.UpdateHandler instance) {
    EventBusBuilder2.Builder builder = new ImmutableSubscriberMap.Builder<>();
    builder.put(SpeedReading.class, new SensorEventSubscriber(0,
        SpeedReading.class,
        instance, ThreadKind.UI_THREAD));
    bus.register(instance, (ImmutableSubscriberMap) builder.build());
  }
}
