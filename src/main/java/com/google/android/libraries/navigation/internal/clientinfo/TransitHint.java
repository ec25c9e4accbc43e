/*
 * Defines a message type with no fields. Its empty DEFAULT_INSTANCE is made and registered under
 * TransitHint.class when the class loads. dynamicMethod answers the base class's numbered
 * operations with constants, new objects or a parser built on first use, and TransitHintBuilder
 * begins from DEFAULT_INSTANCE.
 */
package com.google.android.libraries.navigation.internal.clientinfo;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class TransitHint extends ProtoMessage<TransitHint, TransitHint.TransitHintBuilder> implements MessageLiteOrBuilder {
   public static final TransitHint DEFAULT_INSTANCE;
   private static volatile Parser2<TransitHint> PARSER;

   static {
      TransitHint defaultInstance = new TransitHint();
      DEFAULT_INSTANCE = defaultInstance;
      ProtoMessage.registerDefaultInstance(TransitHint.class, defaultInstance);
   }

   private TransitHint() {
   }

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // Case labels are operation numbers minus 1. Anything outside 1 to 7 throws.
      switch(method - 1) {
      case 0:
         // Initialization state is a constant 1 here, and case 1 ignores its argument, since no
         // flag is memoized.
         return (byte)1;
      case 1:
         return null;
      case 2:
         // The empty array matches the absence of fields in this type.
         return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
         return new TransitHint();
      case 4:
         return new TransitHint.TransitHintBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // The parser is created once, under the class lock, after a second null check. Callers
         // that arrive later read the volatile field and skip the lock.
         Parser2 parser = PARSER;
         if (parser == null) {
            synchronized(TransitHint.class) {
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

   public static final class TransitHintBuilder extends GeneratedBuilder<TransitHint, TransitHint.TransitHintBuilder> implements MessageLiteOrBuilder {
      TransitHintBuilder() {
         super(TransitHint.DEFAULT_INSTANCE);
      }
   }
}
