/*
 * Connects a MyLocationManager.MyLocationEventHandler to the event bus by registering one
 * EventSubscriber per event class, each tagged with an integer index. subscribe builds a map from
 * event class to subscriber, with every subscriber bound to bg_2.UI_THREAD, and hands it to the
 * bus together with the handler. When an event arrives, a() switches on the stored index to choose
 * the handler method and casts the event to the class registered under that index.
 */
package com.google.android.libraries.navigation.internal.location2;

import com.google.android.libraries.navigation.internal.collect.es_2;
import com.google.android.libraries.navigation.internal.collect.ey_2;
import com.google.android.libraries.navigation.internal.eh.d_2;
import com.google.android.libraries.navigation.internal.jo.bg_2;

/**
 * Dispatches event bus events to a {@link MyLocationManager.MyLocationEventHandler}.
 */
public final class EventSubscriber extends com.google.android.libraries.navigation.internal.hl.i_2<MyLocationManager.MyLocationEventHandler> {

  /**
   * Selects the branch in a(); it must equal the index that subscribe paired with the same event
   * class, so the value is always 0 through 9.
   */
  private final int eventType;

  /**
   * Private, so subscribe is the only source of instances and of their index values.
   */
  private EventSubscriber(
      int eventType,
      Class<? extends com.google.android.libraries.navigation.internal.ho.a_2> cls,
      MyLocationManager.MyLocationEventHandler sh,
      bg_2 threadEnforcer) {
    super(cls, sh, threadEnforcer);
    this.eventType = eventType;
  }

  @Override
  protected final void a(com.google.android.libraries.navigation.internal.ho.a_2 event) {
    // Each cast relies on the pairing made in subscribe: for example, index 1 is registered for
    // el.s_2 and cast back to el.s_2 here, while a different pairing would throw
    // ClassCastException.
    switch (eventType) {
      // Cases 0 and 3 call handler methods that take no argument, so the event object is not read.
      case 0:
        b.onLayerEvent();
        break;
      case 1:
        b.onEvent((com.google.android.libraries.navigation.internal.el.s_2) event);
        break;
      case 2:
        b.onEvent((com.google.android.libraries.navigation.internal.ej.e_2) event);
        break;
      case 3:
        b.onClearEvent();
        break;
      // Case 4 calls refresh on the handler's owner instead of an event method, and the event
      // itself is ignored.
      case 4:
        b.owner.refresh();
        break;
      case 5:
        b.onEvent((com.google.android.libraries.navigation.internal.ej.b_2) event);
        break;
      case 6:
        b.onEvent((com.google.android.libraries.navigation.internal.es.m_2) event);
        break;
      case 7:
        b.onEvent((com.google.android.libraries.navigation.internal.es.a_2) event);
        break;
      case 8:
        b.onEvent((d_2) event);
        break;
      case 9:
        b.onEvent((com.google.android.libraries.navigation.internal.ee.d_2) event);
        break;
      // Reached only for an index outside 0 to 9, which subscribe never creates.
      default:
        throw new IllegalStateException(
            "SubscriberGenerator codegenned incomplete switch statement!");
    }
  }

  public static void subscribe(
      com.google.android.libraries.navigation.internal.hl.b_2 eventBus,
      MyLocationManager.MyLocationEventHandler eventHandler) {
    // Collects the ten class-to-subscriber pairs before anything is registered with the bus.
    es_2.b_2 builder = new ey_2.b_2<>();
    builder.b(
        com.google.android.libraries.navigation.internal.tv.k_2.class,
        new EventSubscriber(
        0,
        com.google.android.libraries.navigation.internal.tv.k_2.class,
        eventHandler,
        bg_2.UI_THREAD));
    builder.b(
        com.google.android.libraries.navigation.internal.el.s_2.class,
        new EventSubscriber(
        1,
        com.google.android.libraries.navigation.internal.el.s_2.class,
        eventHandler,
        bg_2.UI_THREAD));
    builder.b(
        com.google.android.libraries.navigation.internal.ej.e_2.class,
        new EventSubscriber(
        2,
        com.google.android.libraries.navigation.internal.ej.e_2.class,
        eventHandler,
        bg_2.UI_THREAD));
    builder.b(
        com.google.android.libraries.navigation.internal.ej.a_2.class,
        new EventSubscriber(
        3,
        com.google.android.libraries.navigation.internal.ej.a_2.class,
        eventHandler,
        bg_2.UI_THREAD));
    builder.b(
        com.google.android.libraries.navigation.internal.fd.c_2.class,
        new EventSubscriber(
        4,
        com.google.android.libraries.navigation.internal.fd.c_2.class,
        eventHandler,
        bg_2.UI_THREAD));
    builder.b(
        com.google.android.libraries.navigation.internal.ej.b_2.class,
        new EventSubscriber(
        5,
        com.google.android.libraries.navigation.internal.ej.b_2.class,
        eventHandler,
        bg_2.UI_THREAD));
    builder.b(
        com.google.android.libraries.navigation.internal.es.m_2.class,
        new EventSubscriber(
        6,
        com.google.android.libraries.navigation.internal.es.m_2.class,
        eventHandler,
        bg_2.UI_THREAD));
    builder.b(
        com.google.android.libraries.navigation.internal.es.a_2.class,
        new EventSubscriber(
        7,
        com.google.android.libraries.navigation.internal.es.a_2.class,
        eventHandler,
        bg_2.UI_THREAD));
    builder.b(
        d_2.class,
        new EventSubscriber(
        8,
        d_2.class,
        eventHandler,
        bg_2.UI_THREAD));
    builder.b(
        com.google.android.libraries.navigation.internal.ee.d_2.class,
        new EventSubscriber(
        9,
        com.google.android.libraries.navigation.internal.ee.d_2.class,
        eventHandler,
        bg_2.UI_THREAD));

    // Registers all ten subscribers under eventHandler in a single call, with the built map cast
    // to ey_2 for the bus signature.
    eventBus.a(eventHandler, (ey_2) builder.a());
  }
}
