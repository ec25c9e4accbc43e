/*
 * RouteRequest is an extendable protocol-buffer lite message that gathers timing, vehicle,
 * options, origin, itinerary and pricing messages, including a nested Itinerary, plus a bitField.
 * The runtime reaches it only through dispatch, whose cases share the static DEFAULT_INSTANCE and
 * a parser built once on demand.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.flag.FlagMessage;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class RouteRequest extends com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.ExtendableMessage<RouteRequest, RouteRequest.RouteRequestBuilder> {
   private static volatile Parser<RouteRequest> PARSER;
   public FlagMessage timing;
   public GeometryUpdate vehicle;
   public WaypointHolder options;
   public static final RouteRequest DEFAULT_INSTANCE;
   public TrafficMessage origin;
   public Itinerary itinerary;
   /**
    * 2 marks a flag not yet cached, as case 1 only ever writes 0 or 1.
    */
   private byte memoizedIsInitialized = 2;
   public StepInfo pricing;
   public int bitField;

   private RouteRequest() {
   }

   // Runs the message operation selected by the protobuf runtime.
   @Override
   protected final Object dispatch(int method, Object arg) {
      // Method minus one selects the case, so method 7, for instance, reaches case 6 and returns
      // the shared parser.
      switch(method - 1) {
      case 0:
         return this.memoizedIsInitialized;
      case 1:
         this.memoizedIsInitialized = (byte)(arg == null ? 0 : 1);
         return null;
      case 2:
         // Seven entries, one per instance field: timing, vehicle, options, origin, itinerary,
         // pricing and bitField.
         Object[] objects = new Object[]{"", "", "", "", "", "", ""};
         return com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new RouteRequest();
      case 4:
         return new RouteRequest.RouteRequestBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         Parser parser = PARSER;
         if (parser == null) {
            synchronized(RouteRequest.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  // The field is assigned only after the parser is fully built, so a thread
                  // reading it outside the lock sees either null or a ready parser.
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
      RouteRequest instance = new RouteRequest();
      DEFAULT_INSTANCE = instance;
      com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.registerDefaultInstance(RouteRequest.class, instance);
   }

   public static final class RouteRequestBuilder extends com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.ExtendableBuilder<RouteRequest, RouteRequest.RouteRequestBuilder> {
      RouteRequestBuilder() {
         super(RouteRequest.DEFAULT_INSTANCE);
      }
   }
}
