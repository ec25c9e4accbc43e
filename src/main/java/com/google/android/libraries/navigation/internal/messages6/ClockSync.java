/*
 * Defines a message type with no instance fields, whose single dispatch method returns a fixed
 * flag, a new instance, a new builder, the shared default instance or a lazily built parser,
 * depending on the number it is given. The static block builds the default instance, and each
 * builder is seeded with that same instance.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class ClockSync extends ap_2<ClockSync, ClockSync.ClockSyncBuilder> implements cl_2 {
   public static final ClockSync DEFAULT_INSTANCE;
   private static volatile ct_2<ClockSync> PARSER;

   private ClockSync() {
   }

   // Handles the runtime's operations, selected by ordinal.
   @Override
   protected final Object a(int fieldOrdinal, Object arg) {
      byte isInitialized = (byte)1;
      // Ordinals start at 1, so ordinal 7 lands on case 6 and returns the parser, while 0, 8 or
      // any other value reaches default and throws.
      switch(fieldOrdinal - 1) {
      case 0:
         return isInitialized;
      case 1:
         return null;
      case 2:
         Object[] protoData = new Object[0];
         return ap_2.a(DEFAULT_INSTANCE, "", protoData);
      case 3:
         return new ClockSync();
      case 4:
         return new ClockSyncBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         ct_2<ClockSync> parser = PARSER;
         if (parser == null) {
            // Re-reading the volatile field under the class lock keeps two threads that both saw
            // null from each building its own parser.
            synchronized(ClockSync.class) {
               parser = PARSER;
               if (parser == null) {
                  ap_2.a_2<ClockSync> newParser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                  parser = newParser;
                  PARSER = newParser;
               }
            }
         }

         return parser;
      default:
         throw new UnsupportedOperationException();
      }
   }

   static {
      DEFAULT_INSTANCE = new ClockSync();
      ap_2.a(ClockSync.class, DEFAULT_INSTANCE);
   }

   public static final class ClockSyncBuilder extends ap_2.b_2<ClockSync, ClockSync.ClockSyncBuilder> implements cl_2 {
      ClockSyncBuilder() {
         super(ClockSync.DEFAULT_INSTANCE);
      }
   }
}
