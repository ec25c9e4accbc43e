/*
 * Defines a lite message that combines a kind number with three PinOffset references named start,
 * center and end. The constructor sets nothing. On a new instance, kind is therefore 0 and all
 * three offsets are null, so callers that read the public fields directly must handle null.
 * Registration, the builder and the lazy parser follow the same pattern as the other messages
 * here.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class PinLayers extends GeneratedMessageLite<PinLayers, PinLayers.PinLayersBuilder> implements MessageLiteOrBuilder {
   public static final PinLayers defaultInstance;
   private static volatile Parser<PinLayers> parser;
   public PinOffset center;
   public PinOffset end;
   public int kind;
   public PinOffset start;

   static {
      PinLayers instance = new PinLayers();
      defaultInstance = instance;
      GeneratedMessageLite.registerDefaultInstance(PinLayers.class, instance);
   }

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      Object result;
      // Each case returns a fixed kind of object: the initialization flag, nothing, message info,
      // a new instance, a new builder, the default instance or the shared parser.
      switch(method - 1) {
      case 0:
         return Byte.valueOf((byte)1);
      case 1:
         return null;
      case 2:
         // Four entries, matching the four fields declared above.
         Object[] fieldInfo = new Object[]{"", "", "", ""};
         result = GeneratedMessageLite.newMessageInfo(defaultInstance, "", fieldInfo);
         return result;
      case 3:
         return new PinLayers();
      case 4:
         result = new PinLayers.PinLayersBuilder();
         return result;
      case 5:
         return defaultInstance;
      case 6:
         // Creates the shared parser once, with double-checked locking.
         Parser<PinLayers> current = parser;
         if(current == null) {
            synchronized(PinLayers.class) {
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

   /**
    * Leaves every field at its Java default: the three offsets are null and kind is 0.
    */
   private PinLayers() {
   }

   public static final class PinLayersBuilder extends GeneratedMessageLite.Builder<PinLayers, PinLayers.PinLayersBuilder> implements MessageLiteOrBuilder {
      PinLayersBuilder() {
         super(PinLayers.defaultInstance);
      }
   }
}
