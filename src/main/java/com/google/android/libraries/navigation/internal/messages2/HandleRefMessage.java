/*
 * Holds an int count and a ParkingSessionDetails reference, with dynamicMethod serving numbered
 * requests such as making instances, builders and the parser. The class keeps one
 * DEFAULT_INSTANCE, registers it on load, and hands it to each builder.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class HandleRefMessage extends ProtoMessage<HandleRefMessage, HandleRefMessage.HandleRefMessageBuilder> implements MessageLiteOrBuilder {
   public static final HandleRefMessage DEFAULT_INSTANCE = new HandleRefMessage();
   public int count;
   public ParkingSessionDetails reference;
   /**
    * Stays 2 until case 1 first runs, since that case writes only 0 or 1.
    */
   private byte memoizedIsInitialized = 2;
   private static volatile Parser2<HandleRefMessage> PARSER;

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // Subtracting one maps codes 1 to 7 onto cases 0 to 6; anything else throws.
      switch (method - 1) {
         case 0:
            return this.memoizedIsInitialized;
         case 1:
            this.memoizedIsInitialized = (byte)(arg == null ? 0 : 1);
            return null;
         case 2:
            Object[] objects = new Object[]{"", ""};
            return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new HandleRefMessage();
         case 4:
            return new HandleRefMessage.HandleRefMessageBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            Parser2 parser = PARSER;
            // Only threads that see null take the lock, and the recheck there keeps a second
            // parser from being made.
            if (parser == null) {
               synchronized (HandleRefMessage.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new ProtoMessage.DefaultParser(DEFAULT_INSTANCE);
                     PARSER = (Parser2<HandleRefMessage>)parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   private HandleRefMessage() {
   }

   static {
      // Runs after the DEFAULT_INSTANCE initializer above it, so registration gets the built
      // object.
      ProtoMessage.registerDefaultInstance(HandleRefMessage.class, DEFAULT_INSTANCE);
   }

   public static final class HandleRefMessageBuilder extends ProtoMessage.GeneratedBuilder<HandleRefMessage, HandleRefMessage.HandleRefMessageBuilder> implements MessageLiteOrBuilder {
      HandleRefMessageBuilder() {
         super(HandleRefMessage.DEFAULT_INSTANCE);
      }
   }
}
