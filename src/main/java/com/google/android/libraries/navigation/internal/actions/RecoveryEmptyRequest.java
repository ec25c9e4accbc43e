/*
 * Defines a message type with no fields, exposed through a registered default instance and a
 * Builder with no setters. dynamicMethod maps selectors 1 to 7 to fixed answers: a constant byte,
 * null, empty message info, new objects, the default instance, or a parser created once and then
 * reused.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;

public final class RecoveryEmptyRequest extends com.google.android.libraries.navigation.internal.style.ProtoMessage<RecoveryEmptyRequest, RecoveryEmptyRequest.Builder> implements MessageLiteOrBuilder {
   /**
    * Volatile so that the parser assigned inside the synchronized block is seen complete by
    * callers that read it outside the lock.
    */
   private static volatile Parser2<RecoveryEmptyRequest> parser;
   public static final RecoveryEmptyRequest DEFAULT_INSTANCE = new RecoveryEmptyRequest();

   static {
      com.google.android.libraries.navigation.internal.style.ProtoMessage.registerDefaultInstance(RecoveryEmptyRequest.class, DEFAULT_INSTANCE);
   }

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // Subtracting 1 maps selector 6 to case 5, which returns the shared DEFAULT_INSTANCE; a
      // selector of 0 or 8 hits default and throws UnsupportedOperationException.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
         return null;
      case 2:
         Object[] objects = new Object[0];
         return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new RecoveryEmptyRequest();
      case 4:
         return new RecoveryEmptyRequest.Builder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // Lazily creates the shared parser with double-checked locking.
         Parser2<RecoveryEmptyRequest> result = parser;
         if(result == null) {
            synchronized(RecoveryEmptyRequest.class) {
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

   private RecoveryEmptyRequest() {
   }

   public static final class Builder extends GeneratedBuilder<RecoveryEmptyRequest, RecoveryEmptyRequest.Builder> implements MessageLiteOrBuilder {
      Builder() {
         super(RecoveryEmptyRequest.DEFAULT_INSTANCE);
      }
   }
}
