/*
 * Defines an extensible message type holding two ints, rank and offset, and a
 * ParkingSessionDetails reference. It extends ProtoMessage.ExtensibleMessage, and its Builder
 * extends ExtensibleBuilder. The dispatch method answers numbered requests for the memoized
 * initialization byte, message info, new instances, builders, the registered default and a parser
 * built on first use.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class TwoIntRefMessage extends ProtoMessage.ExtensibleMessage<TwoIntRefMessage, TwoIntRefMessage.Builder>  {
   private TwoIntRefMessage() {
   }

   /**
    * Starts at 2, which case 1 never writes, so an unset byte differs from a stored 0 or 1.
    */
   private byte memoizedIsInitialized = 2;
   public int rank;
   public int offset;
   /**
    * Left null until assigned, unlike the two ints, which start at 0.
    */
   public ParkingSessionDetails details;
   public static final TwoIntRefMessage DEFAULT_INSTANCE = new TwoIntRefMessage();
   private static volatile Parser2<TwoIntRefMessage> PARSER = null;

   @Override
   protected final Object dynamicMethod(int operation, Object data) {
      // Subtracting one maps operation 1 to case 0 and operation 7 to case 6; any other operation
      // throws.
      switch (operation - 1) {
         case 0:
            return this.memoizedIsInitialized;
         case 1:
            this.memoizedIsInitialized = (byte)(data == null ? 0 : 1);
            return null;
         case 2:
            // Three slots, one per data field.
            Object[] os = new Object[]{"", "", ""};
            return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", os);
         case 3:
            return new TwoIntRefMessage();
         case 4:
            return new TwoIntRefMessage.Builder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // The volatile field is read once into a local and rechecked under the class lock, so
            // only one DefaultParser is ever stored.
            Parser2 parser = PARSER;
            if (parser == null) {
               synchronized (TwoIntRefMessage.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new ProtoMessage.DefaultParser<>(DEFAULT_INSTANCE);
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
      ProtoMessage.registerDefaultInstance(TwoIntRefMessage.class, DEFAULT_INSTANCE);
   }

   public static final class Builder extends ProtoMessage.ExtensibleBuilder<TwoIntRefMessage, TwoIntRefMessage.Builder> {
      Builder() {
         super(TwoIntRefMessage.DEFAULT_INSTANCE);
      }
   }
}
