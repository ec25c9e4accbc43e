/*
 * Defines a message type with an int code and a ParkingSessionDetails field, plus a memoized
 * initialization byte. Numbered requests from ProtoMessage reach one dispatch method, which reads
 * or writes that byte, supplies message info, new instances and a Builder, returns the shared
 * default, or builds a parser lazily. The default is registered with ProtoMessage in a static
 * block once the class loads.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class RefMessageB extends ProtoMessage<RefMessageB, RefMessageB.Builder> implements MessageLiteOrBuilder {
   private RefMessageB() {
   }

   /**
    * The initial 2 lies outside the 0 or 1 written by case 1, which marks the byte as not yet
    * stored.
    */
   private byte memoizedIsInitialized = 2;
   public int code;
   public ParkingSessionDetails details;
   public static final RefMessageB DEFAULT_INSTANCE = new RefMessageB();
   private static volatile Parser2<RefMessageB> PARSER = null;

   @Override
   protected final Object dynamicMethod(int operation, Object data) {
      switch (operation - 1) {
         case 0:
            return this.memoizedIsInitialized;
         case 1:
            // Null data stores 0 and any other object stores 1; Boolean.FALSE, for instance, still
            // yields 1.
            this.memoizedIsInitialized = (byte)(data == null ? 0 : 1);
            return null;
         case 2:
            Object[] os = new Object[]{"", ""};
            return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", os);
         case 3:
            return new RefMessageB();
         case 4:
            return new RefMessageB.Builder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // The volatile read skips the lock once PARSER is set, and the recheck under the class
            // lock stops a second DefaultParser from being assigned.
            Parser2 parser = PARSER;
            if (parser == null) {
               synchronized (RefMessageB.class) {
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
      ProtoMessage.registerDefaultInstance(RefMessageB.class, DEFAULT_INSTANCE);
   }

   public static final class Builder extends ProtoMessage.GeneratedBuilder<RefMessageB, RefMessageB.Builder> implements MessageLiteOrBuilder {
      Builder() {
         super(RefMessageB.DEFAULT_INSTANCE);
      }
   }
}
