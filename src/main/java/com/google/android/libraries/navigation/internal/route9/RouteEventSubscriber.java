/*
 * Connects an i_2 handler to an event bus for two event classes: tv.o_2 events call its b() and
 * c_2 events call its a(). subscribe creates one subscriber per class, tags each with the index
 * that the switch in a() checks, sets each to run on UI_THREAD, and passes the built map to the
 * bus together with the handler.
 */
package com.google.android.libraries.navigation.internal.route9;

import com.google.android.libraries.navigation.internal.collect.es_2;
import com.google.android.libraries.navigation.internal.collect.ey_2;
import com.google.android.libraries.navigation.internal.concurrent.bg_2;
import com.google.android.libraries.navigation.internal.busevents.c_2;

/**
 * Provides event subscriptions wired to specific handler methods on the handler.
 */
public final class RouteEventSubscriber
    extends com.google.android.libraries.navigation.internal.hl.i_2<i_2> {
  private final int eventType;

  @Override
  protected final void a(com.google.android.libraries.navigation.internal.ho.a_2 eventObject) {
    // Tag 0 was paired with tv.o_2 and tag 1 with c_2 in subscribe. The event object is not passed
    // on, so both handler methods take no arguments.
    switch (eventType) {
      case 0:
        b.b();
        break;
      case 1:
        b.a();
        break;
      default:
        throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch "
            + "statement!");
    }
  }

  private RouteEventSubscriber(int eventType,
     Class<? extends com.google.android.libraries.navigation.internal.ho.a_2> eventClass,
     i_2 instance, bg_2 thread) {
    super(eventClass, instance, thread);
    this.eventType = eventType;
  }

  public static void subscribe(final com.google.android.libraries.navigation.internal.hl.b_2 eventBus,
      i_2 toRegister) {
    es_2.b_2 builderProvider = new ey_2.b_2<>();
    // Changing a tag here also needs the matching case in a() changed, or dispatch reaches the
    // exception.
    builderProvider
        .b(com.google.android.libraries.navigation.internal.tv.o_2.class,
            new RouteEventSubscriber(0,
                com.google.android.libraries.navigation.internal.tv.o_2.class, toRegister,
                    bg_2.UI_THREAD))
        .b(c_2.class,
            new RouteEventSubscriber(1,
                c_2.class, toRegister,
                    bg_2.UI_THREAD));
    eventBus.a(toRegister, (ey_2) builderProvider.a());
  }

}
