/*
 * Connects thirteen bus event types to methods of an r_2 handler. register builds a map from each
 * event class to its own subscriber, whose kind runs from 0 to 12 and whose thread mode is
 * NAVIGATION_INTERNAL, and hands the map to the bus with the handler. On delivery, a() switches on
 * kind, casts the event to the class registered for that index and calls the matching method on b.
 * Adding an event type needs a new map entry in register and a case with the same kind in a(), or
 * dispatch reaches the trailing exception.
 */
package com.google.android.libraries.navigation.internal.guidance3;

import com.google.android.libraries.navigation.internal.collect.es_2;
import com.google.android.libraries.navigation.internal.collect.ey_2;
import com.google.android.libraries.navigation.internal.hl.i_2;
import com.google.android.libraries.navigation.internal.jo.bg_2;
import com.google.android.libraries.navigation.internal.tv.d_2;
import com.google.android.libraries.navigation.internal.tv.h;
import com.google.android.libraries.navigation.internal.guidance3.r_2;
import com.google.android.libraries.navigation.internal.ua.n_2;

/** Dispatches bus events to the matching methods of {@link r_2}. */
public final class NavEventSubscriber extends i_2<r_2> {
  // Index of the subscribed event type; selects the handler method in a().
  private final int kind;

  /**
   * kind must match the case in a() that casts to eventType; a mismatch makes the cast throw
   * ClassCastException at dispatch.
   */
  private NavEventSubscriber(
      int kind,
      Class<? extends com.google.android.libraries.navigation.internal.ho.a_2> eventType,
      r_2 handler,
      bg_2 threadMode) {
    super(eventType, handler, threadMode);
    this.kind = kind;
  }

  @Override
  protected final void a(com.google.android.libraries.navigation.internal.ho.a_2 event) {
    // kind is fixed per instance, so each subscriber always takes the same branch.
    switch (kind) {
      case 0:
        // Cases 0, 3, 4, 8 and 9 cast the event only as a type check and then call a no-argument
        // handler method; the event data is not passed on.
        final com.google.android.libraries.navigation.internal.ua.k_2 evt =
            (com.google.android.libraries.navigation.internal.ua.k_2) event;
        b.d();
        return;
      case 1:
        // Cases 1, 2, 5, 7, 10, 11 and 12 pass the cast event on, and the static type of the cast
        // picks the b.a overload.
        b.a((com.google.android.libraries.navigation.internal.tw.a_2) event);
        return;
      case 2:
        b.a((com.google.android.libraries.navigation.internal.tw.b_2) event);
        return;
      case 3:
        final com.google.android.libraries.navigation.internal.ua.i_2 evt8 =
            (com.google.android.libraries.navigation.internal.ua.i_2) event;
        b.e();
        return;
      case 4:
        final n_2 evt7 = (n_2) event;
        b.f();
        return;
      case 5:
        b.a((com.google.android.libraries.navigation.internal.mc.l_2) event);
        return;
      case 6:
        final com.google.android.libraries.navigation.internal.ua.l_2 evt6 =
            (com.google.android.libraries.navigation.internal.ua.l_2) event;
        // Case 6 does not call a method on b itself; it calls c() on b's field b.
        b.b.c();
        return;
      case 7:
        b.a((h) event);
        return;
      case 8:
        final com.google.android.libraries.navigation.internal.he.a_2 evt5 =
            (com.google.android.libraries.navigation.internal.he.a_2) event;
        b.b();
        return;
      case 9:
        final com.google.android.libraries.navigation.internal.ua.m_2 evt4 =
            (com.google.android.libraries.navigation.internal.ua.m_2) event;
        b.g();
        return;
      case 10:
        b.a((com.google.android.libraries.navigation.internal.cg.b_2) event);
        return;
      case 11:
        b.a((d_2) event);
        return;
      case 12:
        b.a((com.google.android.libraries.navigation.internal.ua.a_2) event);
        return;
    }
    // This is an impossible code path - the switch above should be covering all the cases
    // in the subscriber map. If this happens it means the generator codegenned incorrectly.
    throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
  }

  /**
   * Registers the subscribers of {@code handler}.
   *
   * @param eventBus The bus to register this handler for.
   * @param handler The handler to register.
   */
  public static void register(
      com.google.android.libraries.navigation.internal.hl.b_2 eventBus, r_2 handler) {
    // Each entry below keys the map by the same class it passes as eventType, so the key, the kind
    // and the cast in a() must agree.
    es_2.b_2 builder = new ey_2.b_2<>();
    builder.b(
        com.google.android.libraries.navigation.internal.ua.k_2.class,
        new NavEventSubscriber(
            0,
            com.google.android.libraries.navigation.internal.ua.k_2.class,
            handler,
            bg_2.NAVIGATION_INTERNAL));
    builder.b(
        com.google.android.libraries.navigation.internal.tw.a_2.class,
        new NavEventSubscriber(
            1,
            com.google.android.libraries.navigation.internal.tw.a_2.class,
            handler,
            bg_2.NAVIGATION_INTERNAL));
    builder.b(
        com.google.android.libraries.navigation.internal.tw.b_2.class,
        new NavEventSubscriber(
            2,
            com.google.android.libraries.navigation.internal.tw.b_2.class,
            handler,
            bg_2.NAVIGATION_INTERNAL));
    builder.b(
        com.google.android.libraries.navigation.internal.ua.i_2.class,
        new NavEventSubscriber(
            3,
            com.google.android.libraries.navigation.internal.ua.i_2.class,
            handler,
            bg_2.NAVIGATION_INTERNAL));
    // n_2 here is the ua-package type from the imports, handled by case 4.
    builder.b(
        n_2.class,
        new NavEventSubscriber(
            4, n_2.class, handler, bg_2.NAVIGATION_INTERNAL));
    builder.b(
        com.google.android.libraries.navigation.internal.mc.l_2.class,
        new NavEventSubscriber(
            5,
            com.google.android.libraries.navigation.internal.mc.l_2.class,
            handler,
            bg_2.NAVIGATION_INTERNAL));
    builder.b(
        com.google.android.libraries.navigation.internal.ua.l_2.class,
        new NavEventSubscriber(
            6,
            com.google.android.libraries.navigation.internal.ua.l_2.class,
            handler,
            bg_2.NAVIGATION_INTERNAL));
    // h is the tv-package type from the imports; case 7 passes it to b.a(h).
    builder.b(
        h.class,
        new NavEventSubscriber(
            7, h.class, handler, bg_2.NAVIGATION_INTERNAL));
    builder.b(
        com.google.android.libraries.navigation.internal.he.a_2.class,
        new NavEventSubscriber(
            8,
            com.google.android.libraries.navigation.internal.he.a_2.class,
            handler,
            bg_2.NAVIGATION_INTERNAL));
    builder.b(
        com.google.android.libraries.navigation.internal.ua.m_2.class,
        new NavEventSubscriber(
            9,
            com.google.android.libraries.navigation.internal.ua.m_2.class,
            handler,
            bg_2.NAVIGATION_INTERNAL));
    builder.b(
        com.google.android.libraries.navigation.internal.cg.b_2.class,
        new NavEventSubscriber(
            10,
            com.google.android.libraries.navigation.internal.cg.b_2.class,
            handler,
            bg_2.NAVIGATION_INTERNAL));
    // d_2 is the tv-package import, passed on by case 11.
    builder.b(
        d_2.class,
        new NavEventSubscriber(
            11, d_2.class, handler, bg_2.NAVIGATION_INTERNAL));
    builder.b(
        com.google.android.libraries.navigation.internal.ua.a_2.class,
        new NavEventSubscriber(
            12,
            com.google.android.libraries.navigation.internal.ua.a_2.class,
            handler,
            bg_2.NAVIGATION_INTERNAL));
    // The thirteen subscriptions are handed to the bus in one call together with handler.
    eventBus.a(handler, (ey_2) builder.a());
  }
}
