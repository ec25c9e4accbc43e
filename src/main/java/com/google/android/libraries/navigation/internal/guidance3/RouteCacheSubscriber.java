package com.google.android.libraries.navigation.internal.guidance3;

import com.google.android.libraries.navigation.internal.collect.es_2;
import com.google.android.libraries.navigation.internal.collect.ey_2;
import com.google.android.libraries.navigation.internal.hl.i_2;
import com.google.android.libraries.navigation.internal.jo.bg_2;
import com.google.android.libraries.navigation.internal.tv.o_2;

/** Dispatches bus events to the matching methods of {@link RouteCache}. */
public final class RouteCacheSubscriber extends i_2<RouteCache> {
  // Index of the subscribed event type; selects the handler method in a().
  private final int kind;

  private RouteCacheSubscriber(
      int kind,
      Class<? extends com.google.android.libraries.navigation.internal.ho.a_2> eventType,
      RouteCache handler,
      bg_2 threadMode) {
    super(eventType, handler, threadMode);
    this.kind = kind;
  }

  @Override
  protected final void a(com.google.android.libraries.navigation.internal.ho.a_2 event) {
    // The kind is set in register, where 0 is paired with o_2 and 1 with the tp.a_2 event class;
    // the casts depend on that pairing.
    switch (kind) {
      case 0:
        b.onRouteRemoved((o_2) event);
        return;
      case 1:
        b.onStateChange((com.google.android.libraries.navigation.internal.tp.a_2) event);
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
      com.google.android.libraries.navigation.internal.hl.b_2 eventBus, RouteCache handler) {
    es_2.b_2 builder = new ey_2.b_2<>();
    // Both handlers are delivered on UI_THREAD. They also synchronize on the cache, so they are
    // serialized with its other callers.
    builder.b(
        o_2.class,
        new RouteCacheSubscriber(
            0, o_2.class, handler, bg_2.UI_THREAD));
    builder.b(
        com.google.android.libraries.navigation.internal.tp.a_2.class,
        new RouteCacheSubscriber(
            1,
            com.google.android.libraries.navigation.internal.tp.a_2.class,
            handler,
            bg_2.UI_THREAD));
    eventBus.a(handler, (ey_2) builder.a());
  }
}
