/*
 * Gathers twelve data fields, mostly Option.Kind and Option.ItemSummary values plus an int count
 * and a NestedHolder. dynamicMethod answers numbered requests, and one registered DEFAULT_INSTANCE
 * is passed to its builders and its lazily built parser.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class RouteRequestMessage extends ProtoMessage<RouteRequestMessage, RouteRequestMessage.RouteRequestMessageBuilder> implements MessageLiteOrBuilder {
   public static final RouteRequestMessage DEFAULT_INSTANCE = new RouteRequestMessage();
   public Option.Kind origin;
   public Option.Kind destination;
   public Option.Kind waypoint;
   public int count;
   public Option.ItemSummary departure;
   public Option.Kind arrival;
   public Option.Kind viaPoint;
   public Option.Kind avoidPoint;
   public Option.ItemSummary stopover;
   public Option.Kind startPoint;
   public Option.Kind endPoint;
   public NestedHolder options;
   /**
    * Only 0 or 1 is ever written by case 1, so 2 means the flag has not been set.
    */
   private byte memoizedIsInitialized = 2;
   private static volatile Parser2<RouteRequestMessage> PARSER;

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // Code 1 is case 0 and code 7 is case 6; codes beyond that range throw
      // UnsupportedOperationException.
      switch (method - 1) {
         case 0:
            return this.memoizedIsInitialized;
         case 1:
            // Example: passing null stores 0; passing any object stores 1.
            this.memoizedIsInitialized = (byte)(arg == null ? 0 : 1);
            return null;
         case 2:
            // Twelve entries, one per declared data field.
            Object[] objects = new Object[]{"", "", "", "", "", "", "", "", "", "", "", ""};
            return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new RouteRequestMessage();
         case 4:
            return new RouteRequestMessage.RouteRequestMessageBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            Parser2 parser = PARSER;
            // Double-checked locking on the class: the unlocked volatile read is the fast path,
            // and the locked reread stops a second parser being built.
            if (parser == null) {
               synchronized (RouteRequestMessage.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new ProtoMessage.DefaultParser(DEFAULT_INSTANCE);
                     PARSER = (Parser2<RouteRequestMessage>)parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   private RouteRequestMessage() {
   }

   static {
      // Follows the DEFAULT_INSTANCE initializer in text order, so a built instance is registered.
      ProtoMessage.registerDefaultInstance(RouteRequestMessage.class, DEFAULT_INSTANCE);
   }

   public static final class RouteRequestMessageBuilder extends ProtoMessage.GeneratedBuilder<RouteRequestMessage, RouteRequestMessage.RouteRequestMessageBuilder> implements MessageLiteOrBuilder {
      RouteRequestMessageBuilder() {
         super(RouteRequestMessage.DEFAULT_INSTANCE);
      }
   }
}
