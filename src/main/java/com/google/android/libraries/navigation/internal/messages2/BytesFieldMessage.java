/*
 * Defines a message type holding an int flags value and a LatLng2 payload. Its single dispatch
 * method answers numbered requests from the ProtoMessage base for initialization state, message
 * info, fresh instances, builders, the shared default and a lazily created parser. A static block
 * registers that default with ProtoMessage when the class loads, and the nested Builder starts
 * from the same default.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.style.LatLng2;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class BytesFieldMessage extends ProtoMessage<BytesFieldMessage, BytesFieldMessage.Builder> implements MessageLiteOrBuilder {
   private BytesFieldMessage() {
   }

   public int flags;
   /**
    * Starts as LatLng2.DEFAULT_INSTANCE, so a newly created message holds a non-null payload.
    */
   public LatLng2 payload = LatLng2.DEFAULT_INSTANCE;
   public static final BytesFieldMessage DEFAULT_INSTANCE = new BytesFieldMessage();
   private static volatile Parser2<BytesFieldMessage> PARSER = null;

   @Override
   protected final Object dynamicMethod(int operation, Object data) {
      // Requests are numbered from 1: operation 1 lands in case 0 and operation 7 in case 6, while
      // 0, 8 or any other value throws.
      switch (operation - 1) {
         case 0:
            // Always reports 1, and case 1 stores nothing, because this type keeps no memoized
            // initialization byte.
            return (byte)1;
         case 1:
            return null;
         case 2:
            Object[] os = new Object[]{"", ""};
            return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", os);
         case 3:
            return new BytesFieldMessage();
         case 4:
            return new BytesFieldMessage.Builder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // Double-checked locking on the volatile PARSER, so at most one DefaultParser is ever
            // assigned.
            Parser2 parser = PARSER;
            if (parser == null) {
               synchronized (BytesFieldMessage.class) {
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
      ProtoMessage.registerDefaultInstance(BytesFieldMessage.class, DEFAULT_INSTANCE);
   }

   public static final class Builder extends ProtoMessage.GeneratedBuilder<BytesFieldMessage, BytesFieldMessage.Builder> implements MessageLiteOrBuilder {
      Builder() {
         super(BytesFieldMessage.DEFAULT_INSTANCE);
      }
   }
}
