/*
 * Guidance is an extendable protocol-buffer lite message whose fields are timing, speed, current,
 * next and bitField. The protobuf runtime reaches every operation through dispatch, and the static
 * block sets up the default instance that those operations start from.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.mapstyle.LocationProtoHolder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.speed.SpeedProtos;

public final class Guidance extends com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.ExtendableMessage<Guidance, Guidance.GuidanceBuilder> {
   private static volatile Parser<Guidance> PARSER;
   public LocationProtoHolder.LocationMessage timing;
   public SpeedProtos.SpeedInfo speed;
   public RouteMessage current;
   public RouteMessage next;
   public static final Guidance DEFAULT_INSTANCE;
   private byte memoizedIsInitialized = 2;
   public int bitField;

   private Guidance() {
   }

   // Runs the message operation selected by the protobuf runtime.
   @Override
   protected final Object dispatch(int method, Object arg) {
      switch(method - 1) {
      case 0:
         return this.memoizedIsInitialized;
      case 1:
         // Caches the result as a byte: a null arg stores 0 and any non-null arg stores 1, which
         // case 0 then returns.
         this.memoizedIsInitialized = (byte)(arg == null ? 0 : 1);
         return null;
      case 2:
         // Five entries match the five instance fields (timing, speed, current, next, bitField),
         // with the flag left out.
         Object[] objects = new Object[]{"", "", "", "", ""};
         return com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new Guidance();
      case 4:
         return new Guidance.GuidanceBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         Parser parser = PARSER;
         // Double-checked creation: the volatile read lets later callers skip the lock, and the
         // second read inside the lock stops two threads that both saw null from each building a
         // parser.
         if (parser == null) {
            synchronized(Guidance.class) {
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
      Guidance instance = new Guidance();
      DEFAULT_INSTANCE = instance;
      com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.registerDefaultInstance(Guidance.class, instance);
   }

   /**
    * Starts from DEFAULT_INSTANCE, and reading that static field triggers Guidance's class
    * initialization first, so the field is already set here.
    */
   public static final class GuidanceBuilder extends ExtendableBuilder<Guidance, Guidance.GuidanceBuilder> {
      GuidanceBuilder() {
         super(Guidance.DEFAULT_INSTANCE);
      }
   }
}
