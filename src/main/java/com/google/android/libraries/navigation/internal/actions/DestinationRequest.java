/*
 * Defines a message holding one GeoTypes.Point and an int bitField, with a Builder that only
 * starts from the default instance. dynamicMethod answers the runtime's seven codes: a two-entry
 * layout, new instances and builders, the registered default instance, and a parser made once and
 * then shared.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.geo.GeoTypes;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class DestinationRequest extends ProtoMessage<DestinationRequest, DestinationRequest.Builder> implements MessageLiteOrBuilder {
   private static volatile Parser2<DestinationRequest> parser;
   /**
    * The private constructor assigns nothing, so point is null on new instances and on
    * defaultInstance.
    */
   public GeoTypes.Point point;
   public static final DestinationRequest defaultInstance;
   public int bitField;

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // Codes: 1 get init flag, 2 set init flag, 3 message info, 4 new instance, 5 new builder, 6 default instance, 7 parser.
      switch(method - 1) {
         // Code 1 maps here after the subtraction.
         case 0:
            // This type keeps no memoized flag, so it reports 1 on every call, and case 1 ignores
            // its argument.
            return (byte)1;
         case 1:
            return null;
         case 2:
            Object[] objects = new Object[]{"", ""};
            return newMessageInfo(defaultInstance, "", objects);
         case 3:
            return new DestinationRequest();
         case 4:
            return new DestinationRequest.Builder();
         case 5:
            return defaultInstance;
         case 6:
            Parser2 result = parser;
            // Double-checked locking: the unlocked read serves later calls, and the re-read inside
            // the lock stops a second parser being built by a racing thread.
            if (result == null) {
               synchronized(DestinationRequest.class) {
                  result = parser;
                  if (result == null) {
                     result = new ProtoMessage.DefaultInstanceParser<>(defaultInstance);
                     parser = (Parser2)result;
                  }
               }
            }

            return result;
         default:
            // Any code outside 1 to 7 is unsupported.
            throw new UnsupportedOperationException();
      }
   }

   private DestinationRequest() {
   }

   static {
      // Creates and registers the default instance once, at class initialization. Builder passes
      // it to its base constructor.
      DestinationRequest instance = new DestinationRequest();
      defaultInstance = instance;
      registerDefaultInstance(DestinationRequest.class, instance);
   }

   public static final class Builder extends ProtoMessage.GeneratedBuilder<DestinationRequest, DestinationRequest.Builder> implements MessageLiteOrBuilder {
      Builder() {
         super(defaultInstance);
      }
   }
}
