/*
 * Defines a message type holding a Place detail and an int bits. A byte memoizes initialization
 * state across dynamicMethod calls: case 0 reads it and case 1 overwrites it. Static
 * initialization creates one empty DEFAULT_INSTANCE and registers it under TrafficHint.class, and
 * TrafficHintBuilder starts from it.
 */
package com.google.android.libraries.navigation.internal.clientinfo;

import com.google.android.libraries.navigation.internal.messages4.Place;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class TrafficHint extends ProtoMessage<TrafficHint, TrafficHint.TrafficHintBuilder> implements MessageLiteOrBuilder {
   public static final TrafficHint DEFAULT_INSTANCE;
   public Place detail;
   /**
    * The initial 2 marks a state that case 1 never writes, so it stays distinct from a recorded 0
    * or 1.
    */
   private byte memoizedIsInitialized = 2;
   private static volatile Parser2<TrafficHint> PARSER;
   public int bits;

   static {
      TrafficHint defaultInstance = new TrafficHint();
      DEFAULT_INSTANCE = defaultInstance;
      ProtoMessage.registerDefaultInstance(TrafficHint.class, defaultInstance);
   }

   private TrafficHint() {
   }

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // Operation numbers count from 1, hence the subtraction. Numbers outside 1 to 7 fall to
      // default and throw UnsupportedOperationException.
      switch(method - 1) {
      case 0:
         // Returns whatever case 1 last stored, or 2 if it has never run on this instance.
         return this.memoizedIsInitialized;
      case 1:
         byte initialized;
         // Null becomes 0 and any other argument becomes 1. The argument's own value is not
         // inspected further.
         if (arg == null) {
            initialized = 0;
         } else {
            initialized = 1;
         }

         this.memoizedIsInitialized = initialized;
         return null;
      case 2:
         return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
      case 3:
         return new TrafficHint();
      case 4:
         return new TrafficHint.TrafficHintBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // The unlocked volatile read returns quickly once a parser exists. The locked re-check
         // lets only one of several racing threads assign PARSER.
         Parser2 parser = PARSER;
         if (parser == null) {
            synchronized(TrafficHint.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public static final class TrafficHintBuilder extends GeneratedBuilder<TrafficHint, TrafficHint.TrafficHintBuilder> implements MessageLiteOrBuilder {
      TrafficHintBuilder() {
         super(TrafficHint.DEFAULT_INSTANCE);
      }
   }
}
