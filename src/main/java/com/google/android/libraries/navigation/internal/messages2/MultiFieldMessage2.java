/*
 * Defines an extensible message type with six data fields: a RouteMessages.Plan, a
 * RoutingMessages.RouteRequest, a repeated list of ItemList entries, an int kind, a
 * NotificationEntry and a RouteRequestMessage. It extends ProtoMessage.ExtensibleMessage rather
 * than ProtoMessage, and its Builder uses ExtensibleBuilder to match. The dispatch method answers
 * numbered requests for the memoized initialization byte, message info, new instances, builders,
 * the registered default and a lazily created parser.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.session2.NotificationEntry;
import com.google.android.libraries.navigation.internal.itemproto.ItemList;
import com.google.android.libraries.navigation.internal.messages6.RouteMessages;
import com.google.android.libraries.navigation.internal.messages6.RoutingMessages;
import com.google.android.libraries.navigation.internal.style.EmptyProtoList;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoList;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class MultiFieldMessage2 extends ProtoMessage.ExtensibleMessage<MultiFieldMessage2, MultiFieldMessage2.Builder> {
   private MultiFieldMessage2() {
   }

   /**
    * Starts at 2, outside the 0 or 1 that case 1 writes, so an unset state can be told apart.
    */
   private byte memoizedIsInitialized = 2;
   /**
    * Message-typed fields stay null until assigned, and entries is the only field given a non-null
    * starting value.
    */
   public RouteMessages.Plan destination;
   public RoutingMessages.RouteRequest origin;
   /**
    * Starts as the shared EmptyProtoList.EMPTY_LIST; the cast through raw ProtoList gives it the
    * ItemList element type and is unchecked.
    */
   public ProtoList<ItemList> entries = (ProtoList<ItemList>) (ProtoList) EmptyProtoList.EMPTY_LIST;
   public int kind;
   public NotificationEntry extras;
   public RouteRequestMessage options;
   public static final MultiFieldMessage2 DEFAULT_INSTANCE = new MultiFieldMessage2();
   private static volatile Parser2<MultiFieldMessage2> PARSER = null;

   @Override
   protected final Object dynamicMethod(int operation, Object data) {
      switch (operation - 1) {
         case 0:
            return this.memoizedIsInitialized;
         case 1:
            this.memoizedIsInitialized = (byte)(data == null ? 0 : 1);
            return null;
         case 2:
            // Six slots for the six data fields, then ItemList.class, which is the element type of
            // entries.
            Object[] os = new Object[]{"", "", "", "", "", "", ItemList.class};
            return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", os);
         case 3:
            return new MultiFieldMessage2();
         case 4:
            return new MultiFieldMessage2.Builder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            Parser2 parser = PARSER;
            if (parser == null) {
               synchronized (MultiFieldMessage2.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new ProtoMessage.DefaultParser<>(DEFAULT_INSTANCE);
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
      ProtoMessage.registerDefaultInstance(MultiFieldMessage2.class, DEFAULT_INSTANCE);
   }

   public static final class Builder extends ProtoMessage.ExtensibleBuilder<MultiFieldMessage2, MultiFieldMessage2.Builder> {
      Builder() {
         super(MultiFieldMessage2.DEFAULT_INSTANCE);
      }
   }
}
