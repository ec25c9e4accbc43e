/*
 * Joins an int count with a ParkingSessionDetails reference; dynamicMethod yields instances,
 * builders, the memoizedIsInitialized byte and the parser. DEFAULT_INSTANCE, registered at class
 * load, is the shared instance with count 0 and a null reference.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class TargetRefMessage extends ProtoMessage<TargetRefMessage, TargetRefMessage.TargetRefMessageBuilder> implements MessageLiteOrBuilder {
   public static final TargetRefMessage DEFAULT_INSTANCE = new TargetRefMessage();
   public int count;
   public ParkingSessionDetails reference;
   /**
    * Starts at 2, a value case 1 never writes, so it shows no result has been stored yet.
    */
   private byte memoizedIsInitialized = 2;
   private static volatile Parser2<TargetRefMessage> PARSER;

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // Subtracting one lets code 1 select case 0; codes below 1 or above 7 fall to default and
      // throw.
      switch (method - 1) {
         case 0:
            return this.memoizedIsInitialized;
         case 1:
            // The stored byte depends only on whether arg is null.
            this.memoizedIsInitialized = (byte)(arg == null ? 0 : 1);
            return null;
         case 2:
            Object[] objects = new Object[]{"", ""};
            return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new TargetRefMessage();
         case 4:
            return new TargetRefMessage.TargetRefMessageBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            Parser2 parser = PARSER;
            // Threads that find PARSER set skip the lock; the reread inside it makes sure only the
            // first thread there builds a parser.
            if (parser == null) {
               synchronized (TargetRefMessage.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new ProtoMessage.DefaultParser(DEFAULT_INSTANCE);
                     PARSER = (Parser2<TargetRefMessage>)parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   private TargetRefMessage() {
   }

   static {
      ProtoMessage.registerDefaultInstance(TargetRefMessage.class, DEFAULT_INSTANCE);
   }

   public static final class TargetRefMessageBuilder extends ProtoMessage.GeneratedBuilder<TargetRefMessage, TargetRefMessage.TargetRefMessageBuilder> implements MessageLiteOrBuilder {
      TargetRefMessageBuilder() {
         super(TargetRefMessage.DEFAULT_INSTANCE);
      }
   }
}
