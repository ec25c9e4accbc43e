/*
 * Defines an empty, field-less message type whose only members are a registered default instance,
 * a private constructor, a selector dispatcher and a Builder with no setters. All requests arrive
 * through dynamicMethod as selectors 1 to 7; the parser returned for selector 7 is created on
 * first request and shared afterwards.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;

public final class RecoveryAckMessage extends com.google.android.libraries.navigation.internal.style.ProtoMessage<RecoveryAckMessage, RecoveryAckMessage.Builder> implements MessageLiteOrBuilder {
   /**
    * Volatile so that the lazily published parser is seen fully constructed by readers that skip
    * the lock.
    */
   private static volatile Parser2<RecoveryAckMessage> parser;
   public static final RecoveryAckMessage DEFAULT_INSTANCE = new RecoveryAckMessage();

   static {
      com.google.android.libraries.navigation.internal.style.ProtoMessage.registerDefaultInstance(RecoveryAckMessage.class, DEFAULT_INSTANCE);
   }

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // Selector 7 maps to case 6 and returns the parser; a selector outside 1 to 7, such as 0 or
      // 9, throws UnsupportedOperationException.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
         return null;
      case 2:
         Object[] objects = new Object[0];
         return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new RecoveryAckMessage();
      case 4:
         return new RecoveryAckMessage.Builder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // Lazily creates the shared parser with double-checked locking.
         Parser2<RecoveryAckMessage> result = parser;
         if(result == null) {
            synchronized(RecoveryAckMessage.class) {
               result = parser;
               if(result == null) {
                  result = new com.google.android.libraries.navigation.internal.style.ProtoMessage.DefaultInstanceParser<>(DEFAULT_INSTANCE);
                  parser = result;
               }
            }
         }
         return result;
      default:
         throw new UnsupportedOperationException();
      }
   }

   private RecoveryAckMessage() {
   }

   public static final class Builder extends GeneratedBuilder<RecoveryAckMessage, RecoveryAckMessage.Builder> implements MessageLiteOrBuilder {
      Builder() {
         super(RecoveryAckMessage.DEFAULT_INSTANCE);
      }
   }
}
