/*
 * Defines a fieldless message type. One empty DEFAULT_INSTANCE is built and registered under
 * NavOptions.class during class initialization. The base class reaches it through dynamicMethod by
 * operation number, getting constants, new objects or the lazily created parser, and
 * NavOptionsBuilder starts from that default instance.
 */
package com.google.android.libraries.navigation.internal.routeoptions;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class NavOptions extends ProtoMessage<NavOptions, NavOptions.NavOptionsBuilder> implements MessageLiteOrBuilder {
   public static final NavOptions DEFAULT_INSTANCE;
   private static volatile Parser2<NavOptions> PARSER;

   static {
      NavOptions defaultInstance = new NavOptions();
      DEFAULT_INSTANCE = defaultInstance;
      ProtoMessage.registerDefaultInstance(NavOptions.class, defaultInstance);
   }

   private NavOptions() {
   }

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // The 1-based operation number is shifted to a 0-based case. Values outside 1 to 7 throw
      // UnsupportedOperationException.
      switch(method - 1) {
      case 0:
         // This type memoizes no initialization flag, so it reports 1 and case 1 stores nothing.
         return (byte)1;
      case 1:
         return null;
      case 2:
         // The field array is empty because the type declares no fields.
         return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
         return new NavOptions();
      case 4:
         return new NavOptions.NavOptionsBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // The first thread to find PARSER null locks the class, checks again and stores a new
         // parser. Every later call returns that same parser without locking.
         Parser2 parser = PARSER;
         if (parser == null) {
            synchronized(NavOptions.class) {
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

   public static final class NavOptionsBuilder extends GeneratedBuilder<NavOptions, NavOptions.NavOptionsBuilder> implements MessageLiteOrBuilder {
      NavOptionsBuilder() {
         super(NavOptions.DEFAULT_INSTANCE);
      }
   }
}
