/*
 * Defines a message type holding a Place detail and an int bits. It also keeps a memoized
 * initialization byte that dynamicMethod case 0 reads and case 1 writes. A single empty
 * DEFAULT_INSTANCE is registered under ScreenHint.class at class load, and ScreenHintBuilder
 * starts from it. The remaining numbered operations return message info, new instances, the
 * default instance or a lazily created parser.
 */
package com.google.android.libraries.navigation.internal.clientinfo;

import com.google.android.libraries.navigation.internal.messages4.Place;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class ScreenHint extends ProtoMessage<ScreenHint, ScreenHint.ScreenHintBuilder> implements MessageLiteOrBuilder {
   public static final ScreenHint DEFAULT_INSTANCE;
   public Place detail;
   /**
    * Holds 2 until case 1 first runs, after which it holds 0 or 1. The value 2 is never written by
    * case 1.
    */
   private byte memoizedIsInitialized = 2;
   private static volatile Parser2<ScreenHint> PARSER;
   public int bits;

   static {
      ScreenHint defaultInstance = new ScreenHint();
      DEFAULT_INSTANCE = defaultInstance;
      ProtoMessage.registerDefaultInstance(ScreenHint.class, defaultInstance);
   }

   private ScreenHint() {
   }

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // Operation numbers begin at 1, so the case label is method minus 1. Numbers beyond 7 or
      // below 1 throw.
      switch(method - 1) {
      case 0:
         return this.memoizedIsInitialized;
      case 1:
         byte initialized;
         // Any non-null argument is recorded as 1 and null as 0. Only that flag is stored, not the
         // argument.
         if (arg == null) {
            initialized = 0;
         } else {
            initialized = 1;
         }

         this.memoizedIsInitialized = initialized;
         return null;
      case 2:
         return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
      case 3:
         return new ScreenHint();
      case 4:
         return new ScreenHint.ScreenHintBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         Parser2 parser = PARSER;
         // The first caller that sees null takes the class lock, re-reads PARSER, and creates the
         // parser only if it is still null. Every later call returns the stored instance without
         // locking.
         if (parser == null) {
            synchronized(ScreenHint.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public static final class ScreenHintBuilder extends GeneratedBuilder<ScreenHint, ScreenHint.ScreenHintBuilder> implements MessageLiteOrBuilder {
      ScreenHintBuilder() {
         super(ScreenHint.DEFAULT_INSTANCE);
      }
   }
}
