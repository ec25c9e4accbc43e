/*
 * Defines a message type with no data fields, whose only instance state is a memoized
 * initialization byte. Its dispatch method answers numbered requests from ProtoMessage: operation
 * 2 stores that byte and operation 1 reads it back. Other operations return message info, new
 * instances, builders, the shared default or a parser built on first use. The default is
 * registered in a static block at class load.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class EmptyMessage4 extends ProtoMessage<EmptyMessage4, EmptyMessage4.Builder> implements MessageLiteOrBuilder {
   private EmptyMessage4() {
   }

   /**
    * Starts at 2, a value case 1 never writes, so a read before any store can be told apart from 0
    * or 1.
    */
   private byte memoizedIsInitialized = 2;
   public static final EmptyMessage4 DEFAULT_INSTANCE = new EmptyMessage4();
   private static volatile Parser2<EmptyMessage4> PARSER = null;

   @Override
   protected final Object dynamicMethod(int operation, Object data) {
      switch (operation - 1) {
         case 0:
            return this.memoizedIsInitialized;
         case 1:
            // Only nullness is tested, so any non-null object, even Boolean.FALSE, stores 1.
            this.memoizedIsInitialized = (byte)(data == null ? 0 : 1);
            return null;
         case 2:
            // Empty because the type declares no data fields.
            Object[] os = new Object[0];
            return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", os);
         case 3:
            return new EmptyMessage4();
         case 4:
            return new EmptyMessage4.Builder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            Parser2 parser = PARSER;
            if (parser == null) {
               synchronized (EmptyMessage4.class) {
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
      ProtoMessage.registerDefaultInstance(EmptyMessage4.class, DEFAULT_INSTANCE);
   }

   public static final class Builder extends ProtoMessage.GeneratedBuilder<EmptyMessage4, EmptyMessage4.Builder> implements MessageLiteOrBuilder {
      Builder() {
         super(EmptyMessage4.DEFAULT_INSTANCE);
      }
   }
}
