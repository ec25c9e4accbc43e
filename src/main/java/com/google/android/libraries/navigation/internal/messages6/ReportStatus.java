/*
 * Defines a message type with no instance fields. Its dispatch method serves a constant flag, new
 * instances, new builders, the shared default instance and a parser that is made lazily and then
 * reused.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class ReportStatus extends ap_2<ReportStatus, ReportStatus.ReportStatusBuilder> implements cl_2 {
   public static final ReportStatus DEFAULT_INSTANCE;
   private static volatile ct_2<ReportStatus> PARSER;

   private ReportStatus() {
   }

   // Handles the runtime's operations, selected by ordinal.
   @Override
   protected final Object a(int fieldOrdinal, Object arg) {
      byte isInitialized = (byte)1;
      // With the shift by one, ordinal 6 returns DEFAULT_INSTANCE itself, not a copy, while
      // ordinal 4 returns a new ReportStatus.
      switch(fieldOrdinal - 1) {
      case 0:
         return isInitialized;
      case 1:
         return null;
      case 2:
         Object[] protoData = new Object[0];
         return ap_2.a(DEFAULT_INSTANCE, "", protoData);
      case 3:
         return new ReportStatus();
      case 4:
         return new ReportStatusBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         ct_2<ReportStatus> parser = PARSER;
         if (parser == null) {
            // Double-checked locking on the class object: the volatile write publishes a fully
            // built parser, and the inner check prevents a duplicate.
            synchronized(ReportStatus.class) {
               parser = PARSER;
               if (parser == null) {
                  ap_2.a_2<ReportStatus> newParser = new ap_2.a_2<>(DEFAULT_INSTANCE);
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
      // Set before the call below and before any builder can read it, since each builder's
      // constructor passes this field to its superclass.
      DEFAULT_INSTANCE = new ReportStatus();
      ap_2.a(ReportStatus.class, DEFAULT_INSTANCE);
   }

   public static final class ReportStatusBuilder extends ap_2.b_2<ReportStatus, ReportStatus.ReportStatusBuilder> implements cl_2 {
      ReportStatusBuilder() {
         super(ReportStatus.DEFAULT_INSTANCE);
      }
   }
}
