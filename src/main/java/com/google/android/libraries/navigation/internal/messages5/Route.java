/*
 * Route is a non-extendable protocol-buffer lite message carrying a style sample, a geometry route
 * list and a bitField. Its dispatch method answers each runtime request by number. The static
 * initializer must set DEFAULT_INSTANCE before the field table, builder or parser can be produced,
 * since each is built from it.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.stats.Metrics;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.messages4.RouteList;

public final class Route extends com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite<Route, Route.RouteBuilder> implements MessageLiteOrBuilder {
   public static final Route DEFAULT_INSTANCE;
   private static volatile Parser<Route> PARSER;
   public Metrics.Sample style;
   public int bitField;
   public RouteList geometry;
   /**
    * The initial 2 differs from the 0 and 1 that case 1 stores, so it means there is no cached
    * answer yet.
    */
   private byte memoizedIsInitialized = 2;

   private Route() {
   }

   // Runs the message operation selected by the protobuf runtime.
   @Override
   protected final Object dispatch(int method, Object arg) {
      switch(method - 1) {
      case 0:
         return this.memoizedIsInitialized;
      case 1:
         // For example, any non-null arg stores 1 and a null arg stores 0.
         this.memoizedIsInitialized = (byte)(arg == null ? 0 : 1);
         return null;
      case 2:
         // Three entries, matching style, bitField and geometry.
         Object[] objects = new Object[]{"", "", ""};
         return com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new Route();
      case 4:
         return new Route.RouteBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         Parser parser = PARSER;
         if (parser == null) {
            synchronized(Route.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }
         return parser;
      default:
         throw new UnsupportedOperationException();
      }
   }

   static {
      Route instance = new Route();
      DEFAULT_INSTANCE = instance;
      com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.registerDefaultInstance(Route.class, instance);
   }

   /**
    * The constructor is package-private, so code outside the package gets builders through case 4
    * of dispatch.
    */
   public static final class RouteBuilder extends com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.Builder<Route, Route.RouteBuilder> implements MessageLiteOrBuilder {
      RouteBuilder() {
         super(Route.DEFAULT_INSTANCE);
      }
   }
}
