/*
 * Defines a lite message with a flag, an integer index and a label, built on GeneratedMessageLite,
 * which routes behavior through dynamicMethod. On class load the static block creates the single
 * default instance and registers it. Builders start from that default instance, and the parser is
 * created from it the first time it is asked for. Case 0 always returns 1, so the message always
 * reports itself initialized.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class PinCaption extends GeneratedMessageLite<PinCaption, PinCaption.PinCaptionBuilder> implements MessageLiteOrBuilder {
   public static final PinCaption defaultInstance;
   /**
    * Volatile so that a parser stored inside the lock is seen fully built by threads that read the
    * field without taking the lock.
    */
   private static volatile Parser<PinCaption> parser;
   public boolean enabled;
   public int index;
   public String label;

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      Object result;
      // The selector is shifted down by one, so a selector of 1 lands on case 0. Any value outside
      // 1 to 7 falls to the default branch and throws.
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
         return new PinCaption();
      case 4:
         result = new PinCaption.PinCaptionBuilder();
         return result;
      case 5:
         return defaultInstance;
      case 6:
         // Creates the shared parser once, with double-checked locking.
         Parser<PinCaption> current = parser;
         if(current == null) {
            synchronized(PinCaption.class) {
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
      PinCaption instance = new PinCaption();
      defaultInstance = instance;
      GeneratedMessageLite.registerDefaultInstance(PinCaption.class, instance);
   }

   private PinCaption() {
      // Setting the label here means a new instance, including the default instance, never holds a
      // null label.
      this.label = "";
   }

   public static final class PinCaptionBuilder extends GeneratedMessageLite.Builder<PinCaption, PinCaption.PinCaptionBuilder> implements MessageLiteOrBuilder {
      PinCaptionBuilder() {
         super(PinCaption.defaultInstance);
      }
   }
}
