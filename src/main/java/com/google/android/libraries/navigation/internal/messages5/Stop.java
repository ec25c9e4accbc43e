/*
 * Stop is a plain protocol-buffer lite message with one location message and a bitField. The
 * protobuf runtime drives it through dispatch, and the static block creates and registers the
 * default instance that every other case builds on.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class Stop extends com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite<Stop, Stop.StopBuilder> implements MessageLiteOrBuilder {
   private static volatile Parser<Stop> PARSER;
   public int bitField;
   /**
    * Held at 2 until case 1 runs, since that case writes only 0 or 1.
    */
   private byte memoizedIsInitialized = 2;
   public static final Stop DEFAULT_INSTANCE;
   public RouteMessage location;

   private Stop() {
   }

   // Runs the message operation selected by the protobuf runtime.
   @Override
   protected final Object dispatch(int method, Object arg) {
      switch(method - 1) {
      case 0:
         return this.memoizedIsInitialized;
      case 1:
         this.memoizedIsInitialized = (byte)(arg == null ? 0 : 1);
         return null;
      case 2:
         // Two entries, for location and bitField.
         Object[] objects = new Object[]{"", ""};
         return com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new Stop();
      case 4:
         // The builder starts from DEFAULT_INSTANCE, which is already set here because dispatch
         // runs on an instance and so after class initialization.
         return new Stop.StopBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         Parser parser = PARSER;
         // Builds the parser lazily and at most once, and later calls skip the lock through the
         // volatile read.
         if (parser == null) {
            synchronized(Stop.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }
         return parser;
      default:
         // Method 0, method 8 or any number outside 1 to 7 ends here.
         throw new UnsupportedOperationException();
      }
   }

   static {
      Stop instance = new Stop();
      DEFAULT_INSTANCE = instance;
      com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.registerDefaultInstance(Stop.class, instance);
   }

   public static final class StopBuilder extends com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.Builder<Stop, Stop.StopBuilder> implements MessageLiteOrBuilder {
      StopBuilder() {
         super(Stop.DEFAULT_INSTANCE);
      }
   }
}
