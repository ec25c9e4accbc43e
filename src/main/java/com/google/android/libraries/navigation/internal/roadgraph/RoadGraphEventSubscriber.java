/*
 * Connects RoadGraphManager to an event bus for one event class, hy.q_2. subscribe builds a map
 * from that class to a single subscriber and registers it with the bus under the manager. When an
 * event arrives, a(...) casts it to q_2 and forwards it to onStateChanged, which updates the
 * manager's version state and runs its listeners.
 */
package com.google.android.libraries.navigation.internal.roadgraph;

import com.google.android.libraries.navigation.internal.collect.es_2;
import com.google.android.libraries.navigation.internal.collect.ey_2;
import com.google.android.libraries.navigation.internal.ho.a_2;
import com.google.android.libraries.navigation.internal.jo.bg_2;

public final class RoadGraphEventSubscriber extends com.google.android.libraries.navigation.internal.hl.i_2<RoadGraphManager> {
   private final int mode;

   @Override
   protected final void a(a_2 event) {
      // Mode 0 is the only handled case; any other mode throws IllegalStateException.
      switch(this.mode) {
      case 0:
         b.onStateChanged((com.google.android.libraries.navigation.internal.hy.q_2) event);
         break;
      default:
         throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
      }

   }

   public static void subscribe(com.google.android.libraries.navigation.internal.hl.b_2 eventBus, RoadGraphManager handler) {
      es_2.b_2 builder = new ey_2.b_2<>();
      // The q_2 class is the map key; the manager is the handler, and the
      // DANGEROUS_PUBLISHER_THREAD flag goes to the superclass.
      builder.b(com.google.android.libraries.navigation.internal.hy.q_2.class, new RoadGraphEventSubscriber(0, com.google.android.libraries.navigation.internal.hy.q_2.class, handler, bg_2.DANGEROUS_PUBLISHER_THREAD));
      eventBus.a(handler, (ey_2) builder.a());
   }

   private RoadGraphEventSubscriber(int i, Class<? extends a_2> eventClass, RoadGraphManager handler, bg_2 flag) {
      super(eventClass, handler, flag);
      this.mode = 0;
   }
}
