/*
 * Registers a single target, typed as n_2.a_2, with an event bus so that it receives tv.m_2 events
 * on bg_2.UI_THREAD. The static a method builds a map from the tv.m_2 event class to one o_2
 * wrapper and hands the map and the target to the bus. When an event is dispatched to the wrapper,
 * its a method casts the event to tv.m_2 and forwards it to the target.
 */
package com.google.android.libraries.navigation.internal.vx;

import com.google.android.libraries.navigation.internal.collect.es_2;
import com.google.android.libraries.navigation.internal.collect.ey_2;
import com.google.android.libraries.navigation.internal.jo.bg_2;
import com.google.android.libraries.navigation.internal.um.t_2;

/**
 * Subscribes a {@link n_2.a_2} to {@link com.google.android.libraries.navigation.internal.tv.m_2}
 * events on the UI thread.
 */
public final class o_2 extends com.google.android.libraries.navigation.internal.hl.i_2<n_2.a_2> {
  /**
   * Case selector for dispatch; the constructor always sets it to 0, so only the tv.m_2 branch
   * below is reachable.
   */
  private final int e;

  private o_2(int caseIndex,
      Class<? extends com.google.android.libraries.navigation.internal.ho.a_2> eventClass,
      n_2.a_2 target, bg_2 thread) {
    super(eventClass, target, thread);
    // caseIndex is accepted but not stored; e is fixed at 0 whatever value is passed.
    e = 0;
  }

  @Override
  protected final void a(com.google.android.libraries.navigation.internal.ho.a_2 event) {
    if (e != 0) {
      throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
    }
    // The cast assumes the bus only delivers tv.m_2 events here, which matches the single class
    // key used at registration.
    b.a((com.google.android.libraries.navigation.internal.tv.m_2) event);
  }

  public static <T extends t_2> void a(com.google.android.libraries.navigation.internal.hl.b_2 eventBus,
      n_2.a_2 target) {
    // The map holds exactly one entry, so this target is subscribed to one event class only.
    es_2.b_2 builder = new ey_2.b_2<>();
    builder.b(com.google.android.libraries.navigation.internal.tv.m_2.class,
        new o_2(0, com.google.android.libraries.navigation.internal.tv.m_2.class, target,
            bg_2.UI_THREAD));
    eventBus.a(target, (ey_2) builder.a());
  }
}
