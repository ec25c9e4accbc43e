/*
 * Defines a message type with no fields, reachable only through its registered default instance,
 * dynamicMethod and a Builder that adds no setters. dynamicMethod hands out fresh instances,
 * builders, the default or the lazily built shared parser, depending on the selector.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;

public final class RecoveryClearRequest extends com.google.android.libraries.navigation.internal.style.ProtoMessage<RecoveryClearRequest, RecoveryClearRequest.Builder> implements MessageLiteOrBuilder {
   /**
    * Volatile so that the parser stored under the class lock is seen complete by readers that read
    * it without locking.
    */
   private static volatile Parser2<RecoveryClearRequest> parser;
   public static final RecoveryClearRequest DEFAULT_INSTANCE = new RecoveryClearRequest();

   static {
      com.google.android.libraries.navigation.internal.style.ProtoMessage.registerDefaultInstance(RecoveryClearRequest.class, DEFAULT_INSTANCE);
   }

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // Subtracting 1 makes selectors 1 to 7 land on cases 0 to 6; for example, selector 5 reaches
      // case 4 and returns a new Builder, and any other selector throws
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
         return new RecoveryClearRequest();
      case 4:
         return new RecoveryClearRequest.Builder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // Lazily creates the shared parser with double-checked locking.
         Parser2<RecoveryClearRequest> result = parser;
         if(result == null) {
            synchronized(RecoveryClearRequest.class) {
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

   private RecoveryClearRequest() {
   }

   public static final class Builder extends GeneratedBuilder<RecoveryClearRequest, RecoveryClearRequest.Builder> implements MessageLiteOrBuilder {
      Builder() {
         super(RecoveryClearRequest.DEFAULT_INSTANCE);
      }
   }
}
