/*
 * Waypoint2 is a plain protocol-buffer lite message with a single location message and a bitField,
 * and its builder is named WaypointBuilder. Its dispatch method answers each numbered runtime
 * request, and the static block creates and registers the default instance those answers start
 * from.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class Waypoint2 extends com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite<Waypoint2, Waypoint2.WaypointBuilder> implements MessageLiteOrBuilder {
   public int bitField;
   public static final Waypoint2 DEFAULT_INSTANCE;
   private static volatile Parser<Waypoint2> PARSER;
   /**
    * Starts at 2, a value case 1 never writes, so it means the flag has not been cached.
    */
   private byte memoizedIsInitialized = 2;
   public RouteMessage location;

   private Waypoint2() {
   }

   // Runs the message operation selected by the protobuf runtime.
   @Override
   protected final Object dispatch(int method, Object arg) {
      // Subtracting one maps methods 1 to 7 onto cases 0 to 6, so method 6, for example, returns
      // DEFAULT_INSTANCE.
      switch(method - 1) {
      case 0:
         return this.memoizedIsInitialized;
      case 1:
         this.memoizedIsInitialized = (byte)(arg == null ? 0 : 1);
         return null;
      case 2:
         // Two entries, for the instance fields bitField and location.
         Object[] objects = new Object[]{"", ""};
         return com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new Waypoint2();
      case 4:
         return new Waypoint2.WaypointBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         Parser parser = PARSER;
         // The first caller builds the parser under the class lock, and every later caller reuses
         // it.
         if (parser == null) {
            synchronized(Waypoint2.class) {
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
      Waypoint2 instance = new Waypoint2();
      DEFAULT_INSTANCE = instance;
      // Registering under Waypoint2.class lets the runtime find this instance by class.
      com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.registerDefaultInstance(Waypoint2.class, instance);
   }

   public static final class WaypointBuilder extends com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.Builder<Waypoint2, Waypoint2.WaypointBuilder> implements MessageLiteOrBuilder {
      WaypointBuilder() {
         super(Waypoint2.DEFAULT_INSTANCE);
      }
   }
}
