/*
 * Delivers el.l_2 events from an hl.b_2 bus to a NavigationTransactionRecorder. subscribe builds a
 * one-entry map from the event class to a new TransactionSubscriber and registers it on the bus
 * under the recorder. The bus then calls a(event), which casts the event and forwards it to the
 * recorder held in the superclass field b.
 */
package com.google.android.libraries.navigation;

import com.google.android.libraries.navigation.internal.collect.es_2;
import com.google.android.libraries.navigation.internal.collect.ey_2;
import com.google.android.libraries.navigation.internal.concurrent.bg_2;

/** Generated event-dispatch trampoline. */
public final class TransactionSubscriber
    extends com.google.android.libraries.navigation.internal.hl.i_2<NavigationTransactionRecorder> {
  private final int unhandledCase;

  private TransactionSubscriber(
      int debugSwitchCaseField,
      Class<? extends com.google.android.libraries.navigation.internal.ho.a_2> eventClass,
      NavigationTransactionRecorder subscriber,
      bg_2 modeFlags) {
    super(eventClass, subscriber, modeFlags);
    // The constructor ignores debugSwitchCaseField, so this is always zero and the check in a
    // never throws.
    this.unhandledCase = 0;
  }

  @Override
  protected final void a(com.google.android.libraries.navigation.internal.ho.a_2 event) {
    if (this.unhandledCase != 0) {
      throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
    }
    // An event of another type would fail this cast with a ClassCastException.
    this.b.a((com.google.android.libraries.navigation.internal.el.l_2) event);
  }

  /** Registers {@code recorder} on {@code bus} for its single event type. */
  public static void subscribe(
      com.google.android.libraries.navigation.internal.hl.b_2 bus,
      NavigationTransactionRecorder recorder) {
    es_2.b_2 ebb = new ey_2.b_2<>();
    ebb.b(
        com.google.android.libraries.navigation.internal.el.l_2.class,
        new TransactionSubscriber(
            0,
            com.google.android.libraries.navigation.internal.el.l_2.class,
            recorder,
            bg_2.DANGEROUS_PUBLISHER_THREAD));
    // The map is built from a single entry, so the recorder receives only el.l_2 events through
    // this registration.
    bus.a(recorder, (ey_2) ebb.a());
  }
}
