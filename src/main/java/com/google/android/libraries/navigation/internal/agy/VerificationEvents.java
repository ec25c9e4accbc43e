/*
 * Defines a record with no fields of its own plus a nested EventType enum numbered 0 and 1 with an
 * UNRECOGNIZED sentinel. The record answers the numbered a(int, Object) requests with fixed values
 * and a lazily built parser. Its Builder adds nothing beyond its constructor. EventType.toString
 * reads the number only for constants that have one, since asking UNRECOGNIZED for it throws.
 */
package com.google.android.libraries.navigation.internal.agy;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class VerificationEvents {
   public static final class VerificationEvent extends ap_2<VerificationEvents.VerificationEvent, VerificationEvents.VerificationEvent.Builder> implements cl_2 {
      public static final VerificationEvents.VerificationEvent DEFAULT_INSTANCE;
      private static volatile ct_2<VerificationEvents.VerificationEvent> PARSER;

      static {
         // The instance goes into a local first so the very same object is stored in
         // DEFAULT_INSTANCE and passed to ap_2.a.
         VerificationEvents.VerificationEvent defaultInstance = new VerificationEvents.VerificationEvent();
         DEFAULT_INSTANCE = defaultInstance;
         ap_2.a(VerificationEvents.VerificationEvent.class, defaultInstance);
      }

      @Override
      protected final Object a(int method, Object argument) {
         switch(method - 1) {
         case 0:
            return (byte)1;
         case 1:
            return null;
         case 2:
            // Unlike the other records, no object array is passed here, only null.
            return ap_2.a(DEFAULT_INSTANCE, "\0\0", null);
         case 3:
            return new VerificationEvents.VerificationEvent();
         case 4:
            return new VerificationEvents.VerificationEvent.Builder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6: {
            ct_2 parser = PARSER;
            if (parser == null) {
               synchronized(VerificationEvents.VerificationEvent.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         }
         default:
            throw new UnsupportedOperationException();
         }
      }

      private VerificationEvent() {
      }

      public enum EventType implements aw_2 {
         UNKNOWN_EVENT_TYPE(0),
         VERIFICATION_FAILURE_LOG(1),
         /**
          * Holds -1 in number only as a placeholder; a() refuses to return it.
          */
         UNRECOGNIZED(-1);

         private final int number;

         @Override
         public final int a() {
            // UNRECOGNIZED throws IllegalArgumentException; UNKNOWN_EVENT_TYPE returns 0 and
            // VERIFICATION_FAILURE_LOG returns 1.
            if (this == UNRECOGNIZED) {
               throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
               return this.number;
            }
         }

         private EventType(int number) {
            this.number = number;
         }

         @Override
         public final String toString() {
            StringBuilder builder = new StringBuilder("<");
            builder.append(EventType.class.getName());
            builder.append('@');
            builder.append(Integer.toHexString(System.identityHashCode(this)));
            // Guard needed because a() throws for UNRECOGNIZED; VERIFICATION_FAILURE_LOG prints as
            // <...EventType@hexhash number=1 name=VERIFICATION_FAILURE_LOG>, while UNRECOGNIZED
            // omits the number part.
            if (this != UNRECOGNIZED) {
               builder.append(" number=").append(this.a());
            }

            builder.append(" name=");
            builder.append(this.name());
            builder.append('>');
            return builder.toString();
         }
      }

      public static final class Builder extends ap_2.b_2<VerificationEvents.VerificationEvent, VerificationEvents.VerificationEvent.Builder> implements cl_2 {
         Builder() {
            super(VerificationEvents.VerificationEvent.DEFAULT_INSTANCE);
         }
      }
   }
}
