/*
 * Defines a fieldless message type. Its shared DEFAULT_INSTANCE is built and registered under
 * RoutePreference.class during static initialization. Every request from the base class arrives at
 * dynamicMethod as an operation number and returns a fixed value, a new object or the lazily built
 * parser. RoutePreferenceBuilder begins from DEFAULT_INSTANCE.
 */
package com.google.android.libraries.navigation.internal.clientinfo;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class RoutePreference extends ProtoMessage<RoutePreference, RoutePreference.RoutePreferenceBuilder> implements MessageLiteOrBuilder {
   public static final RoutePreference DEFAULT_INSTANCE;
   private static volatile Parser2<RoutePreference> PARSER;

   static {
      RoutePreference defaultInstance = new RoutePreference();
      DEFAULT_INSTANCE = defaultInstance;
      ProtoMessage.registerDefaultInstance(RoutePreference.class, defaultInstance);
   }

   private RoutePreference() {
   }

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // Shifting by 1 turns operation numbers 1 to 7 into cases 0 to 6. Zero, negatives and
      // numbers above 7 throw.
      switch(method - 1) {
      case 0:
         // With no memoized flag, initialization state is a constant 1, and case 1 ignores
         // whatever argument it gets.
         return (byte)1;
      case 1:
         return null;
      case 2:
         // The message info gets an empty field array, matching a type with no fields.
         return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
         return new RoutePreference();
      case 4:
         return new RoutePreference.RoutePreferenceBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // Double-checked locking: the volatile field makes a parser published inside the lock
         // visible to threads that later read it without locking.
         Parser2 parser = PARSER;
         if (parser == null) {
            synchronized(RoutePreference.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public static final class RoutePreferenceBuilder extends GeneratedBuilder<RoutePreference, RoutePreference.RoutePreferenceBuilder> implements MessageLiteOrBuilder {
      RoutePreferenceBuilder() {
         super(RoutePreference.DEFAULT_INSTANCE);
      }
   }
}
