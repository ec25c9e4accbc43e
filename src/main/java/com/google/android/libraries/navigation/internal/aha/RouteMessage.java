/*
 * Defines RouteMessage, a fieldless record whose a(int, Object) dispatch returns a constant 1
 * byte, a no-op, a description from an empty array, fresh instances and builders, the shared
 * default, and a lazily created parser.
 */
package com.google.android.libraries.navigation.internal.aha;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class RouteMessage extends ap_2<RouteMessage, RouteMessage.Builder> implements cl_2 {
   private static volatile ct_2<RouteMessage> PARSER;
   public static final RouteMessage DEFAULT_INSTANCE;

   static {
      // DEFAULT_INSTANCE is assigned through a local so that the object given to ap_2.a is the
      // same one stored in the field.
      RouteMessage defaultInstance = new RouteMessage();
      DEFAULT_INSTANCE = defaultInstance;
      ap_2.a(RouteMessage.class, defaultInstance);
   }

   @Override
   protected final Object a(int method, Object argument) {
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
         return null;
      case 2:
         return ap_2.a(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
         return new RouteMessage();
      case 4:
         return new RouteMessage.Builder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6: {
         ct_2 parser = PARSER;
         // Fast path: once PARSER is set no lock is taken; the locked recheck publishes at most
         // one parser.
         if (parser == null) {
            synchronized(RouteMessage.class) {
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

   private RouteMessage() {
   }

   public static final class Builder extends ap_2.b_2<RouteMessage, RouteMessage.Builder> implements cl_2 {
      Builder() {
         super(RouteMessage.DEFAULT_INSTANCE);
      }
   }
}
