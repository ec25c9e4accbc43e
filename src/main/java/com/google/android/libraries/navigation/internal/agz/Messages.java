/*
 * Defines EmptyMessage, a record with no fields that answers the numbered a(int, Object) requests.
 * It gives a constant 1 byte for case 0 and a no-op for case 1. Further cases return a description
 * built from an empty object array, new instances and builders, the shared default, and a parser
 * created once.
 */
package com.google.android.libraries.navigation.internal.agz;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class Messages {
   public static final class EmptyMessage extends ap_2<Messages.EmptyMessage, Messages.EmptyMessage.Builder> implements cl_2 {
      public static final Messages.EmptyMessage DEFAULT_INSTANCE = new Messages.EmptyMessage();
      private static volatile ct_2<Messages.EmptyMessage> PARSER;

      static {
         ap_2.a(Messages.EmptyMessage.class, DEFAULT_INSTANCE);
      }

      @Override
      protected final Object a(int method, Object argument) {
         // Codes 1 to 7 map to cases 0 to 6; anything else, including 0, throws
         // UnsupportedOperationException.
         switch(method - 1) {
         case 0:
            return (byte)1;
         case 1:
            return null;
         case 2:
            return ap_2.a(DEFAULT_INSTANCE, "", new Object[0]);
         case 3:
            return new Messages.EmptyMessage();
         case 4:
            return new Messages.EmptyMessage.Builder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6: {
            ct_2 parser = PARSER;
            // The second read of PARSER inside the lock keeps a thread that waited on it from
            // replacing a parser another thread just stored.
            if (parser == null) {
               synchronized(Messages.EmptyMessage.class) {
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

      private EmptyMessage() {
      }

      public static final class Builder extends ap_2.b_2<Messages.EmptyMessage, Messages.EmptyMessage.Builder> implements cl_2 {
         Builder() {
            super(Messages.EmptyMessage.DEFAULT_INSTANCE);
         }
      }
   }
}
