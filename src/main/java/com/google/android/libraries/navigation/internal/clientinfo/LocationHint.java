/*
 * Defines a message type with a PlaceInfo detail and an int bits. Its lone DEFAULT_INSTANCE is
 * constructed and registered under LocationHint.class when the class initializes, and
 * LocationHintBuilder starts from it. Base-class operations are served by number through
 * dynamicMethod.
 */
package com.google.android.libraries.navigation.internal.clientinfo;

import com.google.android.libraries.navigation.internal.messages4.PlaceInfo;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class LocationHint extends ProtoMessage<LocationHint, LocationHint.LocationHintBuilder> implements MessageLiteOrBuilder {
   public static final LocationHint DEFAULT_INSTANCE;
   public PlaceInfo detail;
   private static volatile Parser2<LocationHint> PARSER;
   public int bits;

   static {
      LocationHint defaultInstance = new LocationHint();
      DEFAULT_INSTANCE = defaultInstance;
      ProtoMessage.registerDefaultInstance(LocationHint.class, defaultInstance);
   }

   private LocationHint() {
   }

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // The switch is 0-based while operation numbers are 1-based. A number outside 1 to 7 throws
      // UnsupportedOperationException.
      switch(method - 1) {
      case 0:
         // No initialization flag is memoized here. The answer is fixed at 1, and the setter case
         // returns null without storing anything.
         return (byte)1;
      case 1:
         return null;
      case 2:
         return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
      case 3:
         return new LocationHint();
      case 4:
         return new LocationHint.LocationHintBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // The local copy avoids a second volatile read. The synchronized re-check means only the
         // first thread to find PARSER null creates the parser, and later calls skip the lock
         // entirely.
         Parser2 parser = PARSER;
         if (parser == null) {
            synchronized(LocationHint.class) {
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

   public static final class LocationHintBuilder extends GeneratedBuilder<LocationHint, LocationHint.LocationHintBuilder> implements MessageLiteOrBuilder {
      LocationHintBuilder() {
         super(LocationHint.DEFAULT_INSTANCE);
      }
   }
}
