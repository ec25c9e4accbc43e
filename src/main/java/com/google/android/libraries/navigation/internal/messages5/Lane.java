/*
 * Lane is an extendable protocol-buffer lite message with shape, start and bitField fields. Its
 * dispatch method serves the runtime's requests for the flag, the field table, new instances, a
 * builder, the default and a shared parser built on first use.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.mapstyle.LocationProtoHolder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class Lane extends com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.ExtendableMessage<Lane, Lane.LaneBuilder> {
   private static volatile Parser<Lane> PARSER;
   public LocationProtoHolder.LocationMessage shape;
   /**
    * Holds 2 until case 1 first runs, and after that it is 0 or 1 depending on whether the arg was
    * null.
    */
   private byte memoizedIsInitialized = 2;
   public static final Lane DEFAULT_INSTANCE;
   public RouteMessage start;
   public int bitField;

   private Lane() {
   }

   // Runs the message operation selected by the protobuf runtime.
   @Override
   protected final Object dispatch(int method, Object arg) {
      // The case number is method minus one, so method 4, for example, reaches case 3 and returns
      // a fresh empty Lane.
      switch(method - 1) {
      case 0:
         return this.memoizedIsInitialized;
      case 1:
         this.memoizedIsInitialized = (byte)(arg == null ? 0 : 1);
         return null;
      case 2:
         // Three entries, for the three instance fields shape, start and bitField.
         Object[] objects = new Object[]{"", "", ""};
         return com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new Lane();
      case 4:
         return new Lane.LaneBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         Parser parser = PARSER;
         if (parser == null) {
            synchronized(Lane.class) {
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
      // The constructor is private, so this block and case 3 are the only places a Lane is made.
      Lane instance = new Lane();
      DEFAULT_INSTANCE = instance;
      com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.registerDefaultInstance(Lane.class, instance);
   }

   public static final class LaneBuilder extends com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.ExtendableBuilder<Lane, Lane.LaneBuilder> {
      LaneBuilder() {
         super(Lane.DEFAULT_INSTANCE);
      }
   }
}
