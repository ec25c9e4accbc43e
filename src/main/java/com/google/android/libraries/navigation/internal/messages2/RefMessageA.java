/*
 * Defines a message type holding an int code and a ParkingSessionDetails reference, with a
 * memoized initialization byte as its only other instance state. The dispatch method maps numbered
 * requests from ProtoMessage to that byte, message info, fresh instances, a Builder, the shared
 * default and a parser created once on first request. A static block registers the default with
 * ProtoMessage when the class loads.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class RefMessageA extends ProtoMessage<RefMessageA, RefMessageA.Builder> implements MessageLiteOrBuilder {
   private RefMessageA() {
   }

   /**
    * Starts at 2, a value case 1 never stores, so an unset byte differs from a stored 0 or 1.
    */
   private byte memoizedIsInitialized = 2;
   public int code;
   /**
    * Left null until assigned, since no default instance is filled in.
    */
   public ParkingSessionDetails details;
   public static final RefMessageA DEFAULT_INSTANCE = new RefMessageA();
   private static volatile Parser2<RefMessageA> PARSER = null;

   @Override
   protected final Object dynamicMethod(int operation, Object data) {
      // Operation numbers start at 1, so operation 7 reaches case 6 and the parser, and values
      // outside 1 to 7 throw.
      switch (operation - 1) {
         case 0:
            return this.memoizedIsInitialized;
         case 1:
            this.memoizedIsInitialized = (byte)(data == null ? 0 : 1);
            return null;
         case 2:
            Object[] os = new Object[]{"", ""};
            return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", os);
         case 3:
            return new RefMessageA();
         case 4:
            return new RefMessageA.Builder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            Parser2 parser = PARSER;
            if (parser == null) {
               synchronized (RefMessageA.class) {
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
      ProtoMessage.registerDefaultInstance(RefMessageA.class, DEFAULT_INSTANCE);
   }

   public static final class Builder extends ProtoMessage.GeneratedBuilder<RefMessageA, RefMessageA.Builder> implements MessageLiteOrBuilder {
      Builder() {
         super(RefMessageA.DEFAULT_INSTANCE);
      }
   }
}
