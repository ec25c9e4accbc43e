/*
 * Defines a message type with no fields, exposed through a registered default instance and a
 * Builder with no setters. dynamicMethod answers each selector from 1 to 7 with a constant, a new
 * object, the default instance or the shared parser, which is built on first request.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;

public final class RecoveryEmptyMessage extends com.google.android.libraries.navigation.internal.style.ProtoMessage<RecoveryEmptyMessage, RecoveryEmptyMessage.Builder> implements MessageLiteOrBuilder {
   /**
    * Volatile so that the parser created under the class lock becomes visible, fully built, to
    * threads reading it without the lock.
    */
   private static volatile Parser2<RecoveryEmptyMessage> parser;
   public static final RecoveryEmptyMessage DEFAULT_INSTANCE = new RecoveryEmptyMessage();

   static {
      com.google.android.libraries.navigation.internal.style.ProtoMessage.registerDefaultInstance(RecoveryEmptyMessage.class, DEFAULT_INSTANCE);
   }

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // Converts the one-based selector to a case index; selector 3 reaches case 2 and builds
      // message info from an empty entry array, while selectors below 1 or above 7 throw
      // UnsupportedOperationException.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
         return null;
      case 2:
         Object[] objects = new Object[0];
         return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new RecoveryEmptyMessage();
      case 4:
         return new RecoveryEmptyMessage.Builder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // Lazily creates the shared parser with double-checked locking.
         Parser2<RecoveryEmptyMessage> result = parser;
         if(result == null) {
            synchronized(RecoveryEmptyMessage.class) {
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

   private RecoveryEmptyMessage() {
   }

   public static final class Builder extends GeneratedBuilder<RecoveryEmptyMessage, RecoveryEmptyMessage.Builder> implements MessageLiteOrBuilder {
      Builder() {
         super(RecoveryEmptyMessage.DEFAULT_INSTANCE);
      }
   }
}
