/*
 * Connects an i_2 subscriber to an event bus. Registration builds a one-entry map from the s_2
 * event class to a k_2 wrapper and gives it to the bus together with the subscriber. Each event
 * the wrapper receives is cast to s_2 and passed to the subscriber.
 */
package com.google.android.libraries.navigation.internal.ux;

import com.google.android.libraries.navigation.internal.collect.es_2;
import com.google.android.libraries.navigation.internal.collect.ey_2;
import com.google.android.libraries.navigation.internal.concurrent.bg_2;

/**
 * Passes events from the bus on to an {@link i_2}.
 */
public final class k_2 extends com.google.android.libraries.navigation.internal.hl.i_2<i_2> {
  private final int e;

  private k_2(
      int i,
      Class<? extends com.google.android.libraries.navigation.internal.ho.a_2> c,
      i_2 s,
      bg_2 thread)
  {
    super(c, s, thread);
    // e is set to 0 whatever i is, so dispatch always takes case 0.
    e = 0;
  }

  @Override
  protected final void a(com.google.android.libraries.navigation.internal.ho.a_2 event) {
    switch (e) {
      case 0:
        // The cast relies on registration binding this wrapper only to s_2 events.
        b.a((com.google.android.libraries.navigation.internal.el.s_2) event);
        break;
      default:
        throw new IllegalStateException(
            "SubscriberGenerator codegenned incomplete switch statement!");
    }
  }

  /** Registers the given subscriber on the bus. */
  public static void a(com.google.android.libraries.navigation.internal.hl.b_2 bus, i_2 s)
  {
    es_2.b_2 subscribers = new ey_2.b_2<>();
    subscribers
      .b(
          com.google.android.libraries.navigation.internal.el.s_2.class,
          new k_2(
              0,
              com.google.android.libraries.navigation.internal.el.s_2.class,
              s,
              bg_2.DANGEROUS_PUBLISHER_THREAD));
    bus.a(s, (ey_2) subscribers.a());
  }
}
