/*
 * Pairs an int index with a ParkingSessionDetails reference and serves numbered requests through
 * dynamicMethod. Its nested builder is declared ahead of the remaining fields but still starts
 * from DEFAULT_INSTANCE.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class IndexedRefMessage
   extends ProtoMessage<IndexedRefMessage, IndexedRefMessage.IndexedRefMessageBuilder>
   implements MessageLiteOrBuilder {
   public static final IndexedRefMessage DEFAULT_INSTANCE = new IndexedRefMessage();
   public int index;
   public ParkingSessionDetails reference;

   public static final class IndexedRefMessageBuilder
      extends ProtoMessage.GeneratedBuilder<IndexedRefMessage, IndexedRefMessage.IndexedRefMessageBuilder>
      implements MessageLiteOrBuilder {
      IndexedRefMessageBuilder() {
         // Each builder is handed the shared default instance.
         super(IndexedRefMessage.DEFAULT_INSTANCE);
      }
   }

   /**
    * Holds 2 until case 1 stores 0 for a null argument or 1 otherwise; case 0 returns it
    * unchanged.
    */
   private byte memoizedIsInitialized = 2;
   private static volatile Parser2<IndexedRefMessage> PARSER;

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // Method codes begin at 1, so code 7 lands on case 6, the parser, and any unknown code
      // throws.
      switch (method - 1) {
         case 0:
            return this.memoizedIsInitialized;
         case 1:
            this.memoizedIsInitialized = (byte)(arg == null ? 0 : 1);
            return null;
         case 2:
            Object[] newMessageInfo = {"", ""};
            return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", newMessageInfo);
         case 3:
            return new IndexedRefMessage();
         case 4:
            return new IndexedRefMessage.IndexedRefMessageBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            Parser2<IndexedRefMessage> p = PARSER;
            if (p == null) {
               synchronized (IndexedRefMessage.class) {
                  p = PARSER;
                  if (p == null) {
                     // The chained assignment stores the new parser in both PARSER and p, and the
                     // lock with its recheck lets only one thread create it.
                     PARSER = p = new ProtoMessage.DefaultParser<>(DEFAULT_INSTANCE);
                  }
               }
            }
            return p;
         default:
            throw new UnsupportedOperationException();
      }
   }

   private IndexedRefMessage() {
   }

   static {
      // Placed after the DEFAULT_INSTANCE initializer, so the registered value is non-null.
      ProtoMessage.registerDefaultInstance(IndexedRefMessage.class, DEFAULT_INSTANCE);
   }
}
