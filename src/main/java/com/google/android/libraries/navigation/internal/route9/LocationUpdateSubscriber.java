/*
 * Connects a LocationUpdateHandler to an event bus so that y_2 events reach its onPositionUpdate
 * method. subscribe builds a map from y_2 to one subscriber tagged 0 that runs on UI_THREAD, and
 * passes that map to the bus together with the handler; when an event arrives, a() uses the tag to
 * pick the handler method.
 */
package com.google.android.libraries.navigation.internal.route9;

import com.google.android.libraries.navigation.internal.collect.es_2;
import com.google.android.libraries.navigation.internal.collect.ey_2;
import com.google.android.libraries.navigation.internal.routes.y_2;
import com.google.android.libraries.navigation.internal.concurrent.bg_2;

/**
 * Provides event subscriptions wired to specific handler methods on LocationUpdateHandler.
 */
public final class LocationUpdateSubscriber
    extends com.google.android.libraries.navigation.internal.hl.i_2<LocationUpdateHandler> {
  private final int eventType;

  @Override
  protected final void a(com.google.android.libraries.navigation.internal.ho.a_2 eventObject) {
    // The tag set in subscribe selects the handler method; only tag 0 has a case, so any other
    // value reaches the exception.
    switch (eventType) {
      case 0:
        b.onPositionUpdate((y_2) eventObject);
        break;
      default:
        throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch "
            + "statement!");
    }
  }

  private LocationUpdateSubscriber(int eventType,
     Class<? extends com.google.android.libraries.navigation.internal.ho.a_2> eventClass,
     LocationUpdateHandler instance, bg_2 thread) {
    super(eventClass, instance, thread);
    this.eventType = eventType;
  }

  public static void subscribe(final com.google.android.libraries.navigation.internal.hl.b_2 eventBus,
      LocationUpdateHandler toRegister) {
    // Each event class is paired with its own subscriber; the handler is passed to the bus
    // alongside the built map.
    es_2.b_2 builderProvider = new ey_2.b_2<>();
    builderProvider
        .b(y_2.class,
            new LocationUpdateSubscriber(0,
                y_2.class, toRegister,
                    bg_2.UI_THREAD));
    eventBus.a(toRegister, (ey_2) builderProvider.a());
  }

}
