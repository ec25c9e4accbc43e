/*
 * Registers one subscriber of type h with an event bus for four event types, using one l_2 wrapper
 * per type. The static a builds a map from each event class to a wrapper that holds an index,
 * gives all four the DANGEROUS_PUBLISHER_THREAD threading value, and passes the map to bus.a with
 * the subscriber. When the bus delivers an event to a wrapper's a(event), the switch on that index
 * casts the event and calls the matching overload of a on the inherited field b.
 */
package com.google.android.libraries.navigation.internal.ep;

import com.google.android.libraries.navigation.internal.collect.es_2;
import com.google.android.libraries.navigation.internal.collect.ey_2;
import com.google.android.libraries.navigation.internal.concurrent.bg_2;

public final class l_2 extends com.google.android.libraries.navigation.internal.hl.i_2<h> {
   private l_2(
         int index,
         Class<? extends com.google.android.libraries.navigation.internal.ho.a_2> eventType,
         h subscriber,
         bg_2 threading) {
      super(eventType, subscriber, threading);
      this.e = index;
   }

   // Selects which event type, and so which handler overload, this subscriber serves.
   private final int e;

   @Override
   protected final void a(com.google.android.libraries.navigation.internal.ho.a_2 event) {
      // The index must agree with the class the wrapper was built with in the static a; for
      // example, index 2 is paired with ej.b_2, and a mismatched pair would fail with
      // ClassCastException at the cast.
      switch(e) {
         case 0: {
            b.a((com.google.android.libraries.navigation.internal.bp.m_2) event);
            break;
         }
         case 1: {
            b.a((com.google.android.libraries.navigation.internal.tu.a_2) event);
            break;
         }
         case 2: {
            b.a((com.google.android.libraries.navigation.internal.ej.b_2) event);
            break;
         }
         case 3: {
            b.a((com.google.android.libraries.navigation.internal.ej.d_2) event);
            break;
         }
         // Only indices 0 to 3 are created by the static a, so this branch is reached only if a
         // wrapper were built with another index.
         default:
            throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
      }
   }

   public static void a(com.google.android.libraries.navigation.internal.hl.b_2 bus, h subscriber) {
      es_2.b_2 subMap = new ey_2.b_2<>();
      // All four handlers share this one threading value.
      bg_2 flags = bg_2.DANGEROUS_PUBLISHER_THREAD;
      subMap.b(com.google.android.libraries.navigation.internal.bp.m_2.class,
            new l_2(0, com.google.android.libraries.navigation.internal.bp.m_2.class, subscriber, flags));
      subMap.b(com.google.android.libraries.navigation.internal.tu.a_2.class,
            new l_2(1, com.google.android.libraries.navigation.internal.tu.a_2.class, subscriber, flags));
      subMap.b(com.google.android.libraries.navigation.internal.ej.b_2.class,
            new l_2(2, com.google.android.libraries.navigation.internal.ej.b_2.class, subscriber, flags));
      subMap.b(com.google.android.libraries.navigation.internal.ej.d_2.class,
            new l_2(3, com.google.android.libraries.navigation.internal.ej.d_2.class, subscriber, flags));
      // The map is built only after all four entries are added, and it is registered under the
      // subscriber.
      bus.a(subscriber, (ey_2) subMap.a());
   }
}
