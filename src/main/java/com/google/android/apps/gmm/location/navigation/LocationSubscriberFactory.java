/*
 * Registers a subscriber for one event class on a bus and forwards each delivered event to a
 * handler. subscribe builds a one-entry map from the bp.m_2 event class to a new subscriber, which
 * carries the filter and the location dispatcher, and registers that map with the bus under the
 * filter. On delivery, a casts the event to bp.m_2 and passes it to b.b.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.collect.es_2;
import com.google.android.libraries.navigation.internal.collect.ey_2;
import com.google.android.libraries.navigation.internal.hl.i_2;
import com.google.android.libraries.navigation.internal.concurrent.bg_2;

/**
 * Generated event subscriber that forwards events to a {@link q_2} on the location dispatcher.
 */
public final class LocationSubscriberFactory extends i_2<q_2> {

  /**
   * Selects the branch taken in a; the constructor always stores 0, whatever index is passed.
   */
  private final int switchState;

  private LocationSubscriberFactory(
      int index,
      Class<? extends com.google.android.libraries.navigation.internal.ho.a_2> eventClass,
      q_2 filter,
      bg_2 dispatcher) {
    super(eventClass, filter, dispatcher);
    this.switchState = 0;
  }

  @SuppressWarnings("unchecked")
  public static void subscribe(
      com.google.android.libraries.navigation.internal.hl.b_2 bus, q_2 filter) {
    es_2.b_2 builder = new ey_2.b_2<>();
    builder.b(
        com.google.android.libraries.navigation.internal.bp.m_2.class,
        new LocationSubscriberFactory(
            0,
            com.google.android.libraries.navigation.internal.bp.m_2.class,
            filter,
            bg_2.LOCATION_DISPATCHER));
    // The bus gets the built map keyed by the filter, so this filter receives only bp.m_2 events.
    bus.a(filter, (ey_2) builder.a());
  }

  @Override
  protected final void a(com.google.android.libraries.navigation.internal.ho.a_2 event) {
    switch (this.switchState) {
      case 0:
        b.b((com.google.android.libraries.navigation.internal.bp.m_2) event);
        return;
    }
    // Any switchState other than 0 reaches this exception instead of delivering the event.
    throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
  }
}
