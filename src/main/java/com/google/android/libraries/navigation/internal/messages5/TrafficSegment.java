/*
 * TrafficSegment is a plain protocol-buffer lite message that pairs a location message, speed info
 * and a shape with a bitField. Every runtime operation goes through dispatch by number. The
 * field-table, builder and parser cases all take DEFAULT_INSTANCE, so the static block must have
 * created and registered it first.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.mapstyle.LocationProtoHolder;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.speed.SpeedProtos;

public final class TrafficSegment extends com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite<TrafficSegment, TrafficSegment.TrafficSegmentBuilder> implements MessageLiteOrBuilder {
   public RouteMessage location;
   public static final TrafficSegment DEFAULT_INSTANCE;
   public SpeedProtos.SpeedInfo speed;
   private static volatile Parser<TrafficSegment> PARSER;
   public LocationProtoHolder.LocationMessage shape;
   public int bitField;
   /**
    * Dispatch never writes 2, since it stores only 0 or 1, so 2 stands for a flag not yet cached.
    */
   private byte memoizedIsInitialized = 2;

   private TrafficSegment() {
   }

   // Runs the message operation selected by the protobuf runtime.
   @Override
   protected final Object dispatch(int method, Object arg) {
      // With method minus one as the case, method 2 with a null arg sets the flag to 0, and method
      // 1 then returns 0.
      switch(method - 1) {
      case 0:
         return this.memoizedIsInitialized;
      case 1:
         this.memoizedIsInitialized = (byte)(arg == null ? 0 : 1);
         return null;
      case 2:
         // Four entries, for location, speed, shape and bitField.
         Object[] objects = new Object[]{"", "", "", ""};
         return com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new TrafficSegment();
      case 4:
         return new TrafficSegment.TrafficSegmentBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         Parser parser = PARSER;
         if (parser == null) {
            synchronized(TrafficSegment.class) {
               parser = PARSER;
               if (parser == null) {
                  // Created under the class lock and published through the volatile field only
                  // after it is complete.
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
      TrafficSegment instance = new TrafficSegment();
      DEFAULT_INSTANCE = instance;
      com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.registerDefaultInstance(TrafficSegment.class, instance);
   }

   /**
    * The constructor is package-private, so code outside the package gets builders through case 4
    * of dispatch.
    */
   public static final class TrafficSegmentBuilder extends com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.Builder<TrafficSegment, TrafficSegment.TrafficSegmentBuilder> implements MessageLiteOrBuilder {
      TrafficSegmentBuilder() {
         super(TrafficSegment.DEFAULT_INSTANCE);
      }
   }
}
