/*
 * Defines a message type with an int flags field and a ParkingSessionDetails origin. Unlike the
 * plain dispatchers, ordinal 1 here returns a byte stored in the instance, and ordinal 2
 * overwrites that byte from its argument. The other ordinals return new objects, the default
 * instance or a parser created once under a lock.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;

public final class TrafficOptions extends ap_2<TrafficOptions, TrafficOptions.TrafficOptionsBuilder> implements cl_2 {
   public static final TrafficOptions DEFAULT_INSTANCE;
   public int flags;
   /**
    * Has no initializer, so it is null on the default instance and on any new instance until it is
    * assigned.
    */
   public ParkingSessionDetails origin;
   private static volatile ct_2<TrafficOptions> PARSER;
   // 2 until the initialization state has been memoized.
   private byte memoizedIsInitialized = 2;

   private TrafficOptions() {
   }

   // Handles the runtime's operations, selected by ordinal.
   @Override
   protected final Object a(int protoId, Object protoParam) {
      // Read before the switch, so case 1 writes the field but returns null; the new value shows
      // only on a later ordinal-1 call.
      byte presence = this.memoizedIsInitialized;
      switch(protoId - 1) {
      case 0:
         return presence;
      case 1:
         // A fresh instance reports 2; after ordinal 2 with any object it reports 1, and after
         // ordinal 2 with null it reports 0.
         this.memoizedIsInitialized = (byte) (protoParam == null ? 0 : 1);
         return null;
      case 2:
         Object[] protoData = new Object[]{"", ""};
         return ap_2.a(DEFAULT_INSTANCE, "", protoData);
      case 3:
         return new TrafficOptions();
      case 4:
         return new TrafficOptions.TrafficOptionsBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // Copied to a local so the null check and the return use one read of the volatile field.
         ct_2<TrafficOptions> parser = TrafficOptions.PARSER;
         if (parser == null) {
            synchronized(TrafficOptions.class) {
               parser = TrafficOptions.PARSER;
               if (parser == null) {
                  ap_2.a_2<TrafficOptions> newParser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                  parser = newParser;
                  TrafficOptions.PARSER = newParser;
               }
            }
         }

         return parser;
      default:
         throw new UnsupportedOperationException();
      }
   }

   static {
      DEFAULT_INSTANCE = new TrafficOptions();
      ap_2.a(TrafficOptions.class, DEFAULT_INSTANCE);
   }

   public static final class TrafficOptionsBuilder extends ap_2.b_2<TrafficOptions, TrafficOptions.TrafficOptionsBuilder> implements cl_2 {
      TrafficOptionsBuilder() {
         super(TrafficOptions.DEFAULT_INSTANCE);
      }
   }
}
