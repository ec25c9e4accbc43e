/*
 * Defines a lite message with an anchor and two integer coordinates, x and y. As in the other
 * messages, the static block registers a default instance, the builder copies from it, and the
 * parser is created lazily under a class-level lock. A new instance has x and y at 0 and a null
 * anchor.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class PinOffset extends GeneratedMessageLite<PinOffset, PinOffset.PinOffsetBuilder> implements MessageLiteOrBuilder {
   public static final PinOffset defaultInstance;
   private static volatile Parser<PinOffset> parser;
   public Anchor anchor;
   public int x;
   public int y;

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      Object result;
      // The selector counts from 1, so selector 4 maps to case 3 and returns a new, separate
      // PinOffset rather than the default instance.
      switch(method - 1) {
      case 0:
         return Byte.valueOf((byte)1);
      case 1:
         return null;
      case 2:
         Object[] fieldInfo = new Object[]{"", "", ""};
         result = GeneratedMessageLite.newMessageInfo(defaultInstance, "", fieldInfo);
         return result;
      case 3:
         return new PinOffset();
      case 4:
         result = new PinOffset.PinOffsetBuilder();
         return result;
      case 5:
         return defaultInstance;
      case 6:
         // Creates the shared parser once, with double-checked locking.
         Parser<PinOffset> current = parser;
         if(current == null) {
            synchronized(PinOffset.class) {
               current = parser;
               if(current == null) {
                  current = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                  parser = current;
               }
            }
         }

         return current;
      default:
         throw new UnsupportedOperationException();
      }
   }

   static {
      // This block is written after dynamicMethod, but it runs when the class loads.
      // defaultInstance is therefore set before outside code can reach dynamicMethod to return it
      // or build a parser from it.
      PinOffset instance = new PinOffset();
      defaultInstance = instance;
      GeneratedMessageLite.registerDefaultInstance(PinOffset.class, instance);
   }

   /**
    * Leaves anchor null and both coordinates 0.
    */
   private PinOffset() {
   }

   public static final class PinOffsetBuilder extends GeneratedMessageLite.Builder<PinOffset, PinOffset.PinOffsetBuilder> implements MessageLiteOrBuilder {
      PinOffsetBuilder() {
         super(PinOffset.defaultInstance);
      }
   }
}
