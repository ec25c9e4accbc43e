/*
 * Defines a message holding three GeoTypes.Point values (origin, destination and waypoint) and an
 * int bitField, with a Builder that adds no setters. dynamicMethod returns a four-entry layout,
 * new instances and builders, the registered default instance, and a parser built lazily once and
 * then shared by all callers.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.geo.GeoTypes;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class RouteConfig extends ProtoMessage<RouteConfig, RouteConfig.Builder> implements MessageLiteOrBuilder {
   private static volatile Parser2<RouteConfig> parser;
   /**
    * The private constructor assigns nothing, so all three points stay null on new instances and
    * on defaultInstance.
    */
   public GeoTypes.Point origin;
   public GeoTypes.Point destination;
   public GeoTypes.Point waypoint;
   public static final RouteConfig defaultInstance;
   public int bitField;

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // Codes: 1 get init flag, 2 set init flag, 3 message info, 4 new instance, 5 new builder, 6 default instance, 7 parser.
      switch(method - 1) {
         case 0:
            // This type keeps no memoized flag, so it reports 1 on every call, and case 1 ignores
            // its argument.
            return (byte)1;
         case 1:
            return null;
         case 2:
            // Four layout entries, matching the three points plus bitField.
            Object[] objects = new Object[]{"", "", "", ""};
            return newMessageInfo(defaultInstance, "", objects);
         case 3:
            return new RouteConfig();
         case 4:
            return new RouteConfig.Builder();
         case 5:
            return defaultInstance;
         case 6:
            Parser2 result = parser;
            // Double-checked locking: the unlocked read is the fast path, and the locked re-read
            // prevents two parsers being built.
            if (result == null) {
               synchronized(RouteConfig.class) {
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

   private RouteConfig() {
   }

   static {
      // Runs once at class initialization. Builder relies on defaultInstance being set before its
      // constructor passes it on.
      RouteConfig instance = new RouteConfig();
      defaultInstance = instance;
      registerDefaultInstance(RouteConfig.class, instance);
   }

   public static final class Builder extends ProtoMessage.GeneratedBuilder<RouteConfig, RouteConfig.Builder> implements MessageLiteOrBuilder {
      Builder() {
         super(defaultInstance);
      }
   }
}
