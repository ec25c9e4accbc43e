/*
 * Defines a message type with no fields of its own. Class loading creates one empty
 * DEFAULT_INSTANCE and registers it under PlaceHint.class. dynamicMethod then serves the base
 * class's numbered operations, and PlaceHintBuilder wraps that same default instance as its
 * starting point.
 */
package com.google.android.libraries.navigation.internal.clientinfo;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class PlaceHint extends ProtoMessage<PlaceHint, PlaceHint.PlaceHintBuilder> implements MessageLiteOrBuilder {
   public static final PlaceHint DEFAULT_INSTANCE;
   private static volatile Parser2<PlaceHint> PARSER;

   static {
      PlaceHint defaultInstance = new PlaceHint();
      DEFAULT_INSTANCE = defaultInstance;
      ProtoMessage.registerDefaultInstance(PlaceHint.class, defaultInstance);
   }

   private PlaceHint() {
   }

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // Operation n maps to case n minus 1. Numbers 1 to 7 are handled and all others throw.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
         return null;
      case 2:
         // An empty field array is passed because this type declares none.
         return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
         return new PlaceHint();
      case 4:
         return new PlaceHint.PlaceHintBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // PARSER is created lazily under the class lock and re-checked inside it. Once set, it is
         // returned without locking.
         Parser2 parser = PARSER;
         if (parser == null) {
            synchronized(PlaceHint.class) {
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

   public static final class PlaceHintBuilder extends GeneratedBuilder<PlaceHint, PlaceHint.PlaceHintBuilder> implements MessageLiteOrBuilder {
      /**
       * The constructor is package-private, so only dynamicMethod case 4 or code in this package
       * makes builders, and each starts from DEFAULT_INSTANCE.
       */
      PlaceHintBuilder() {
         super(PlaceHint.DEFAULT_INSTANCE);
      }
   }
}
