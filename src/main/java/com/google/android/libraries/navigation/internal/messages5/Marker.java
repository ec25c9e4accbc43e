/*
 * Marker is a plain, non-extendable protocol-buffer lite message whose only fields are style and
 * bitField, and its builder also implements MessageLiteOrBuilder. The protobuf runtime calls
 * dispatch for every operation, and the static block registers the default instance those
 * operations build on.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.stats.Metrics;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class Marker extends com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite<Marker, Marker.MarkerBuilder> implements MessageLiteOrBuilder {
   public static final Marker DEFAULT_INSTANCE;
   private static volatile Parser<Marker> PARSER;
   public Metrics.Sample style;
   /**
    * Case 1 writes only 0 or 1, so a value of 2 reads as not yet cached.
    */
   private byte memoizedIsInitialized = 2;
   public int bitField;

   private Marker() {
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
         // Two entries, for the two instance fields style and bitField.
         Object[] objects = new Object[]{"", ""};
         return com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new Marker();
      case 4:
         return new Marker.MarkerBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         Parser parser = PARSER;
         // The unlocked volatile read handles the common case, and the lock with its second check
         // only matters for the first callers racing to build the parser.
         if (parser == null) {
            synchronized(Marker.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }
         return parser;
      default:
         // Method numbers other than 1 to 7 are rejected here.
         throw new UnsupportedOperationException();
      }
   }

   static {
      Marker instance = new Marker();
      DEFAULT_INSTANCE = instance;
      com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.registerDefaultInstance(Marker.class, instance);
   }

   public static final class MarkerBuilder extends com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.Builder<Marker, Marker.MarkerBuilder> implements MessageLiteOrBuilder {
      MarkerBuilder() {
         super(Marker.DEFAULT_INSTANCE);
      }
   }
}
