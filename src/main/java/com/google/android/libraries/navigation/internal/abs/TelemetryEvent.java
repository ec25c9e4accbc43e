/*
 * Holds a message that groups an AppInfo2, a BuildInfo and an integer count; SessionRecord holds
 * one of these as a field. dynamicMethod answers numbered method codes by returning the registered
 * default instance, fresh messages or builders, schema info, or one parser shared by all threads.
 */
package com.google.android.libraries.navigation.internal.abs;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class TelemetryEvent extends ProtoMessage<TelemetryEvent, TelemetryEvent.TelemetryEventBuilder> implements MessageLiteOrBuilder {
   public static final TelemetryEvent DEFAULT_INSTANCE;
   private static volatile Parser2<TelemetryEvent> PARSER;
   public AppInfo2 appInfo;
   public int count;
   public BuildInfo buildInfo;

   private TelemetryEvent() {
   }

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      switch(method - 1) {
      case 0:
         // A constant 1 means the message is always reported as initialized. Method code 2 below
         // ignores its argument because there is no cached state to update.
         return (byte)1;
      case 1:
         return null;
      case 2:
         Object[] objects = new Object[]{"", "", ""};
         return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new TelemetryEvent();
      case 4:
         return new TelemetryEventBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // Lazily creates the shared parser with double-checked locking.
         Parser2 parser = PARSER;
         if (parser == null) {
            synchronized(TelemetryEvent.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new ProtoMessage.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      default:
         throw new UnsupportedOperationException();
      }
   }

   static {
      // Runs once at class load, so DEFAULT_INSTANCE is set before any builder constructor or
      // parser request reads it.
      TelemetryEvent instance = new TelemetryEvent();
      DEFAULT_INSTANCE = instance;
      registerDefaultInstance(TelemetryEvent.class, instance);
   }

   public static final class TelemetryEventBuilder extends ProtoMessage.GeneratedBuilder<TelemetryEvent, TelemetryEventBuilder> implements MessageLiteOrBuilder {
      TelemetryEventBuilder() {
         super(TelemetryEvent.DEFAULT_INSTANCE);
      }
   }
}
