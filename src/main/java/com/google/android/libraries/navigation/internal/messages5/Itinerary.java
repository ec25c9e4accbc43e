/*
 * Itinerary is an extendable protocol-buffer lite message that groups vehicle, origin, pricing and
 * destination messages with a bitField. It exposes its runtime operations through one dispatch
 * method.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class Itinerary extends com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.ExtendableMessage<Itinerary, Itinerary.ItineraryBuilder> {
   public int bitField;
   public static final Itinerary DEFAULT_INSTANCE;
   public TrafficUpdate vehicle;
   public TollMessage origin;
   public StepInfo pricing;
   private static volatile Parser<Itinerary> PARSER;
   /**
    * 2 lies outside the 0 and 1 that case 1 writes, so it marks a flag not yet computed.
    */
   private byte memoizedIsInitialized = 2;
   public LaneUpdate destination;

   private Itinerary() {
   }

   // Runs the message operation selected by the protobuf runtime.
   @Override
   protected final Object dispatch(int method, Object arg) {
      // Subtracting one maps method numbers 1 to 7 onto cases 0 to 6, and anything outside that
      // range reaches the default and throws.
      switch(method - 1) {
      case 0:
         return this.memoizedIsInitialized;
      case 1:
         this.memoizedIsInitialized = (byte)(arg == null ? 0 : 1);
         return null;
      case 2:
         // Five entries, one for each instance field besides the flag.
         Object[] objects = new Object[]{"", "", "", "", ""};
         return com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new Itinerary();
      case 4:
         return new Itinerary.ItineraryBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         Parser parser = PARSER;
         // Only a caller that finds PARSER null takes the class lock and builds the parser from
         // DEFAULT_INSTANCE, and every later call returns that same parser.
         if (parser == null) {
            synchronized(Itinerary.class) {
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
      // Registering under Itinerary.class lets the runtime look up this default by class.
      Itinerary instance = new Itinerary();
      DEFAULT_INSTANCE = instance;
      com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.registerDefaultInstance(Itinerary.class, instance);
   }

   public static final class ItineraryBuilder extends ExtendableBuilder<Itinerary, Itinerary.ItineraryBuilder> {
      ItineraryBuilder() {
         super(Itinerary.DEFAULT_INSTANCE);
      }
   }
}
