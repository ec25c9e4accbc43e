/*
 * Defines a message type with an int code, a ParkingSessionDetails reference and a memoized
 * initialization byte. Its dispatch method handles numbered requests from ProtoMessage, covering
 * that byte, message info, new instances, a Builder, the shared default and a parser made on first
 * use. A static block registers the default with ProtoMessage during class loading, and the
 * Builder starts from it.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class RefMessageE extends ProtoMessage<RefMessageE, RefMessageE.Builder> implements MessageLiteOrBuilder {
   private RefMessageE() {
   }

   /**
    * Starts at 2 so that a byte never written by case 1 differs from a stored 0 or 1.
    */
   private byte memoizedIsInitialized = 2;
   public int code;
   public ParkingSessionDetails details;
   public static final RefMessageE DEFAULT_INSTANCE = new RefMessageE();
   private static volatile Parser2<RefMessageE> PARSER = null;

   @Override
   protected final Object dynamicMethod(int operation, Object data) {
      // Operation 1 maps to case 0, and so on up to operation 7 at case 6; anything else throws.
      switch (operation - 1) {
         case 0:
            return this.memoizedIsInitialized;
         case 1:
            // Null data stores 0 and non-null data stores 1, whatever its value.
            this.memoizedIsInitialized = (byte)(data == null ? 0 : 1);
            return null;
         case 2:
            Object[] os = new Object[]{"", ""};
            return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", os);
         case 3:
            return new RefMessageE();
         case 4:
            return new RefMessageE.Builder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            Parser2 parser = PARSER;
            if (parser == null) {
               synchronized (RefMessageE.class) {
                  // Rechecked under the class lock because another thread may have assigned PARSER
                  // after the unlocked read.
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
      // DEFAULT_INSTANCE is declared above this block, so it is already constructed when it is
      // registered.
      ProtoMessage.registerDefaultInstance(RefMessageE.class, DEFAULT_INSTANCE);
   }

   public static final class Builder extends ProtoMessage.GeneratedBuilder<RefMessageE, RefMessageE.Builder> implements MessageLiteOrBuilder {
      Builder() {
         super(RefMessageE.DEFAULT_INSTANCE);
      }
   }
}
