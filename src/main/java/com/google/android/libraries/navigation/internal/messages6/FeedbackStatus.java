/*
 * Declares a message type with no instance fields. Its dispatch method maps each requested number
 * to a constant flag, a fresh object, a fresh builder, the default instance or one parser that is
 * created on first use and shared after that.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class FeedbackStatus extends ap_2<FeedbackStatus, FeedbackStatus.FeedbackStatusBuilder> implements cl_2 {
   public static final FeedbackStatus DEFAULT_INSTANCE;
   private static volatile ct_2<FeedbackStatus> PARSER;

   private FeedbackStatus() {
   }

   // Handles the runtime's operations, selected by ordinal.
   @Override
   protected final Object a(int fieldOrdinal, Object arg) {
      byte isInitialized = (byte)1;
      // Subtracting 1 makes ordinal 1 the first case, which always returns 1 here, and ordinal 3
      // builds from the default instance and an empty array.
      switch(fieldOrdinal - 1) {
      case 0:
         return isInitialized;
      case 1:
         return null;
      case 2:
         Object[] protoData = new Object[0];
         return ap_2.a(DEFAULT_INSTANCE, "", protoData);
      case 3:
         return new FeedbackStatus();
      case 4:
         return new FeedbackStatusBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // The volatile field is read once into a local, so the value that was checked is the
         // value returned.
         ct_2<FeedbackStatus> parser = PARSER;
         if (parser == null) {
            synchronized(FeedbackStatus.class) {
               parser = PARSER;
               if (parser == null) {
                  ap_2.a_2<FeedbackStatus> newParser = new ap_2.a_2<>(DEFAULT_INSTANCE);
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
      // Assigned before the call below, so ap_2.a receives a built instance rather than null;
      // builder constructors read this same field.
      DEFAULT_INSTANCE = new FeedbackStatus();
      ap_2.a(FeedbackStatus.class, DEFAULT_INSTANCE);
   }

   public static final class FeedbackStatusBuilder extends ap_2.b_2<FeedbackStatus, FeedbackStatus.FeedbackStatusBuilder> implements cl_2 {
      FeedbackStatusBuilder() {
         super(FeedbackStatus.DEFAULT_INSTANCE);
      }
   }
}
