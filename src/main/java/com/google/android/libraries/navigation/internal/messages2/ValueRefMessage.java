/*
 * Bundles an int count with a ParkingSessionDetails reference. dynamicMethod dispatches on a code
 * to read or set the memoizedIsInitialized byte, build message info, create an instance or
 * builder, and fetch the default instance or parser.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class ValueRefMessage extends ProtoMessage<ValueRefMessage, ValueRefMessage.ValueRefMessageBuilder> implements MessageLiteOrBuilder {
   public static final ValueRefMessage DEFAULT_INSTANCE = new ValueRefMessage();
   public int count;
   public ParkingSessionDetails reference;
   /**
    * 2 is the not-yet-set value; case 1 replaces it with 0 or 1.
    */
   private byte memoizedIsInitialized = 2;
   private static volatile Parser2<ValueRefMessage> PARSER;

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // Code 1 becomes case 0, so the seven cases serve codes 1 to 7 and any other throws.
      switch (method - 1) {
         case 0:
            return this.memoizedIsInitialized;
         case 1:
            this.memoizedIsInitialized = (byte)(arg == null ? 0 : 1);
            return null;
         case 2:
            // Two entries, one per data field.
            Object[] objects = new Object[]{"", ""};
            return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new ValueRefMessage();
         case 4:
            return new ValueRefMessage.ValueRefMessageBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            Parser2 parser = PARSER;
            if (parser == null) {
               // Locks only while PARSER is null and rechecks inside, so concurrent first callers
               // share one parser.
               synchronized (ValueRefMessage.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new ProtoMessage.DefaultParser(DEFAULT_INSTANCE);
                     PARSER = (Parser2<ValueRefMessage>)parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   /**
    * Private, so new objects are made only inside this class, for example by case 3.
    */
   private ValueRefMessage() {
   }

   static {
      ProtoMessage.registerDefaultInstance(ValueRefMessage.class, DEFAULT_INSTANCE);
   }

   public static final class ValueRefMessageBuilder extends ProtoMessage.GeneratedBuilder<ValueRefMessage, ValueRefMessage.ValueRefMessageBuilder> implements MessageLiteOrBuilder {
      ValueRefMessageBuilder() {
         super(ValueRefMessage.DEFAULT_INSTANCE);
      }
   }
}
