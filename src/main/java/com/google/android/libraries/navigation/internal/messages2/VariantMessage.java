/*
 * Combines two ints, mode and index, with a ParkingSessionDetails target and a payload typed as
 * Object. dynamicMethod answers numbered requests, and one registered DEFAULT_INSTANCE is passed
 * to builders and the lazily built parser.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class VariantMessage extends ProtoMessage<VariantMessage, VariantMessage.VariantMessageBuilder> implements MessageLiteOrBuilder {
   public static final VariantMessage DEFAULT_INSTANCE = new VariantMessage();
   public int mode;
   public int index;
   public ParkingSessionDetails target;
   public Object payload;
   /**
    * Held at 2 until case 1 stores 0 for a null argument or 1 for any other.
    */
   private byte memoizedIsInitialized = 2;
   private static volatile Parser2<VariantMessage> PARSER;

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // Code minus one picks the case, so codes 1 to 7 are handled and others throw
      // UnsupportedOperationException.
      switch (method - 1) {
         case 0:
            return this.memoizedIsInitialized;
         case 1:
            this.memoizedIsInitialized = (byte)(arg == null ? 0 : 1);
            return null;
         case 2:
            // Four entries, as many as the data fields.
            Object[] objects = new Object[]{"", "", "", ""};
            return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new VariantMessage();
         case 4:
            return new VariantMessage.VariantMessageBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            Parser2 parser = PARSER;
            // Double-checked locking: the volatile field is read without the lock, then reread
            // under it so only one parser is created.
            if (parser == null) {
               synchronized (VariantMessage.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new ProtoMessage.DefaultParser(DEFAULT_INSTANCE);
                     PARSER = (Parser2<VariantMessage>)parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   private VariantMessage() {
   }

   static {
      // Runs after the DEFAULT_INSTANCE initializer, so the registered value is non-null.
      ProtoMessage.registerDefaultInstance(VariantMessage.class, DEFAULT_INSTANCE);
   }

   public static final class VariantMessageBuilder extends ProtoMessage.GeneratedBuilder<VariantMessage, VariantMessage.VariantMessageBuilder> implements MessageLiteOrBuilder {
      VariantMessageBuilder() {
         super(VariantMessage.DEFAULT_INSTANCE);
      }
   }
}
