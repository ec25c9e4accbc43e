/*
 * Defines a message type with no fields; its layout array is empty, so an instance carries only
 * the memoized initialized flag. As in the other messages, dynamicMethod serves the runtime's
 * seven codes and returns a parser built once and shared. The Builder starts from the default
 * instance registered in the static block.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class EmptyActionRequest extends ProtoMessage<EmptyActionRequest, EmptyActionRequest.Builder> implements MessageLiteOrBuilder {
   private static volatile Parser2<EmptyActionRequest> parser;
   public static final EmptyActionRequest defaultInstance;
   /**
    * Starts at 2, and case 1 only ever stores 0 or 1. A value of 2 therefore means no result has
    * been stored yet.
    */
   private byte memoizedIsInitialized = 2;

   static {
      // The static block sits before the constructor in the source, which does not matter. Field
      // initializers such as memoizedIsInitialized still run inside this constructor call, so
      // defaultInstance starts with 2.
      EmptyActionRequest instance = new EmptyActionRequest();
      defaultInstance = instance;
      registerDefaultInstance(EmptyActionRequest.class, instance);
   }

   private EmptyActionRequest() {
   }

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // Codes: 1 get init flag, 2 set init flag, 3 message info, 4 new instance, 5 new builder, 6 default instance, 7 parser.
      switch(method - 1) {
         case 0:
            // Returns this instance's stored flag, which is 2 until case 1 has run.
            return this.memoizedIsInitialized;
         case 1:
            // A null argument stores 0, and any non-null argument stores 1.
            this.memoizedIsInitialized = (byte)(arg == null ? 0 : 1);
            return null;
         case 2:
            // Zero-length array, since there are no fields to lay out.
            Object[] objects = new Object[0];
            return newMessageInfo(defaultInstance, "", objects);
         case 3:
            return new EmptyActionRequest();
         case 4:
            return new EmptyActionRequest.Builder();
         case 5:
            return defaultInstance;
         case 6:
            Parser2 result = parser;
            // Same double-checked locking as the other messages: a volatile read, a lock on the
            // class, then a re-check.
            if (result == null) {
               synchronized(EmptyActionRequest.class) {
                  result = parser;
                  if (result == null) {
                     result = new ProtoMessage.DefaultInstanceParser<>(defaultInstance);
                     parser = (Parser2)result;
                  }
               }
            }

            return result;
         default:
            throw new UnsupportedOperationException();
      }
   }

   public static final class Builder extends ProtoMessage.GeneratedBuilder<EmptyActionRequest, EmptyActionRequest.Builder> implements MessageLiteOrBuilder {
      Builder() {
         super(defaultInstance);
      }
   }
}
