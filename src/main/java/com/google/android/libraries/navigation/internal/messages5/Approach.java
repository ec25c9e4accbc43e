/*
 * Approach is an extendable protocol-buffer lite message with fields shape, location and bitField,
 * and the protobuf runtime drives it through dispatch. The static block creates and registers
 * DEFAULT_INSTANCE first, because the field-table, builder and parser cases all read it.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.mapstyle.LocationProtoHolder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class Approach extends com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.ExtendableMessage<Approach, Approach.ApproachBuilder> {
   private static volatile Parser<Approach> PARSER;
   /**
    * Starts at 2, a value dispatch never writes, since case 1 stores only 0 or 1, so 2 means no
    * flag has been cached yet.
    */
   private byte memoizedIsInitialized = 2;
   public static final Approach DEFAULT_INSTANCE;
   public LocationProtoHolder.LocationMessage shape;
   public RouteMessage location;
   public int bitField;

   private Approach() {
   }

   // Runs the message operation selected by the protobuf runtime.
   @Override
   protected final Object dispatch(int method, Object arg) {
      // Cases run on method minus one: method 1 reads the flag, 2 sets it, 3 builds the field
      // table, 4 to 6 give a new instance, a new builder or the default, and 7 gives the parser.
      switch(method - 1) {
      case 0:
         return this.memoizedIsInitialized;
      case 1:
         this.memoizedIsInitialized = (byte)(arg == null ? 0 : 1);
         return null;
      case 2:
         // Three entries, one per instance field apart from the flag, so keep this count in step
         // with the fields.
         Object[] objects = new Object[]{"", "", ""};
         return com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new Approach();
      case 4:
         return new Approach.ApproachBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         Parser parser = PARSER;
         if (parser == null) {
            synchronized(Approach.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }
         return parser;
      default:
         // Any method number outside 1 to 7, such as 0 or 8, lands here.
         throw new UnsupportedOperationException();
      }
   }

   static {
      Approach instance = new Approach();
      DEFAULT_INSTANCE = instance;
      com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.registerDefaultInstance(Approach.class, instance);
   }

   public static final class ApproachBuilder extends com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.ExtendableBuilder<Approach, Approach.ApproachBuilder> {
      ApproachBuilder() {
         super(Approach.DEFAULT_INSTANCE);
      }
   }
}
