/*
 * Carries an int count and a ParkingSessionDetails reference, and answers numbered requests
 * through dynamicMethod. One shared DEFAULT_INSTANCE, registered when the class loads, is handed
 * to builders and to the lazily made parser.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class CountedRefMessage extends ProtoMessage<CountedRefMessage, CountedRefMessage.CountedRefMessageBuilder> implements MessageLiteOrBuilder {
   public static final CountedRefMessage DEFAULT_INSTANCE = new CountedRefMessage();
   public int count;
   public ParkingSessionDetails reference;
   /**
    * Case 1 only ever stores 0 or 1, so the starting 2 means nothing has been recorded yet.
    */
   private byte memoizedIsInitialized = 2;
   private static volatile Parser2<CountedRefMessage> PARSER;

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // Codes are shifted down by one, so code 1 reaches case 0 and codes outside 1 to 7 throw
      // UnsupportedOperationException.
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
            return new CountedRefMessage();
         case 4:
            return new CountedRefMessage.CountedRefMessageBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            Parser2 parser = PARSER;
            if (parser == null) {
               // The second read under the lock stops two racing threads from each building a
               // parser, and the volatile PARSER publishes it fully built.
               synchronized (CountedRefMessage.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new ProtoMessage.DefaultParser(DEFAULT_INSTANCE);
                     PARSER = (Parser2<CountedRefMessage>)parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   private CountedRefMessage() {
   }

   static {
      // Runs after DEFAULT_INSTANCE is assigned, since static initializers run in text order, so
      // the registered instance is never null.
      ProtoMessage.registerDefaultInstance(CountedRefMessage.class, DEFAULT_INSTANCE);
   }

   public static final class CountedRefMessageBuilder extends ProtoMessage.GeneratedBuilder<CountedRefMessage, CountedRefMessage.CountedRefMessageBuilder> implements MessageLiteOrBuilder {
      CountedRefMessageBuilder() {
         super(CountedRefMessage.DEFAULT_INSTANCE);
      }
   }
}
