/*
 * Defines a message type with no instance fields. Its dispatch method hands back a flag, a new
 * message, a new builder, the default instance or a cached parser. The builder class is named
 * PingRequestBuilder, not after PingRequest2, so search for both names when renaming.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class PingRequest2 extends ap_2<PingRequest2, PingRequest2.PingRequestBuilder> implements cl_2 {
   public static final PingRequest2 DEFAULT_INSTANCE;
   private static volatile ct_2<PingRequest2> PARSER;

   private PingRequest2() {
   }

   // Handles the runtime's operations, selected by ordinal.
   @Override
   protected final Object a(int _fieldOrdinal, Object arg) {
      byte isInitialized = (byte)1;
      // Ordinal n selects case n − 1; for example, ordinal 5 reaches case 4 and returns a new
      // builder, and unlisted ordinals throw UnsupportedOperationException.
      switch(_fieldOrdinal - 1) {
      case 0:
         return isInitialized;
      case 1:
         return null;
      case 2:
         Object[] protoData = new Object[0];
         return ap_2.a(DEFAULT_INSTANCE, "", protoData);
      case 3:
         return new PingRequest2();
      case 4:
         return new PingRequestBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         ct_2<PingRequest2> parser = PARSER;
         if (parser == null) {
            // Without the second read inside the lock, two racing threads could each install a
            // different parser.
            synchronized(PingRequest2.class) {
               parser = PARSER;
               if (parser == null) {
                  ap_2.a_2<PingRequest2> newParser = new ap_2.a_2<>(DEFAULT_INSTANCE);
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
      // The default instance is built before the registration call and before any builder can read
      // it.
      DEFAULT_INSTANCE = new PingRequest2();
      ap_2.a(PingRequest2.class, DEFAULT_INSTANCE);
   }

   public static final class PingRequestBuilder extends ap_2.b_2<PingRequest2, PingRequest2.PingRequestBuilder> implements cl_2 {
      PingRequestBuilder() {
         super(PingRequest2.DEFAULT_INSTANCE);
      }
   }
}
