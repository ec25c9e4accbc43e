/*
 * Represents a message with no data fields, so dynamicMethod needs no per-instance state and
 * builds its message info from an empty object array. A single DEFAULT_INSTANCE backs the lazily
 * made parser and both nested builders.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class EmptyMessage extends ProtoMessage<EmptyMessage, EmptyMessage.EmptyMessageBuilder> implements MessageLiteOrBuilder {
   public static final EmptyMessage DEFAULT_INSTANCE = new EmptyMessage();
   private static volatile Parser2<EmptyMessage> PARSER;

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // Method codes from the runtime start at 1.
      switch (method - 1) {
         // Always reports 1 here, and case 1 discards its argument, because there is no memoized
         // flag to read or write.
         case 0:
            return (byte)1;
         case 1:
            return null;
         case 2:
            Object[] objects = new Object[0];
            return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new EmptyMessage();
         case 4:
            return new EmptyMessage.EmptyMessageBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // Double-checked locking: the recheck inside the lock means only one parser is ever
            // assigned to PARSER, and volatile makes it visible to other threads.
            Parser2 parser = PARSER;
            if (parser == null) {
               synchronized (EmptyMessage.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new ProtoMessage.DefaultParser(DEFAULT_INSTANCE);
                     PARSER = (Parser2<EmptyMessage>)parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   /**
    * Private, so new instances are made inside this class, as case 3 does.
    */
   private EmptyMessage() {
   }

   static {
      ProtoMessage.registerDefaultInstance(EmptyMessage.class, DEFAULT_INSTANCE);
   }

   public static final class EmptyMessageBuilder extends ProtoMessage.GeneratedBuilder<EmptyMessage, EmptyMessage.EmptyMessageBuilder> implements MessageLiteOrBuilder {
      EmptyMessageBuilder() {
         super(EmptyMessage.DEFAULT_INSTANCE);
      }
   }

   /**
    * Extends the protobuf library's GeneratedMessageLite.Builder rather than
    * ProtoMessage.GeneratedBuilder; case 4 returns EmptyMessageBuilder, not this type.
    */
   public static final class Builder extends com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite.Builder<EmptyMessage, Builder> implements MessageLiteOrBuilder {
      Builder() {
         super(EmptyMessage.DEFAULT_INSTANCE);
      }
   }
}
