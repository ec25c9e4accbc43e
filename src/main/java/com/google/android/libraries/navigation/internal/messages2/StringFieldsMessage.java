/*
 * Defines a message type with five data fields (a ParkingSessionDetails reference, a LatLng2
 * token, an int sequence and two strings) plus a memoized initialization byte. Its dispatch method
 * answers numbered requests from ProtoMessage for that byte, message info, new instances, a
 * Builder, the shared default and a lazily built parser. A static block registers the default at
 * class load, and the Builder starts from it.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.style.LatLng2;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class StringFieldsMessage extends ProtoMessage<StringFieldsMessage, StringFieldsMessage.Builder> implements MessageLiteOrBuilder {
   private StringFieldsMessage() {
   }

   /**
    * Starts at 2, a value case 1 never writes, so an unset byte differs from a stored 0 or 1.
    */
   private byte memoizedIsInitialized = 2;
   /**
    * Only this field starts null; token and both strings start non-null, so a fresh message needs
    * no null check on them.
    */
   public ParkingSessionDetails metadata;
   public LatLng2 token = LatLng2.DEFAULT_INSTANCE;
   public int sequence;
   public String title = "";
   public String summary = "";
   public static final StringFieldsMessage DEFAULT_INSTANCE = new StringFieldsMessage();
   private static volatile Parser2<StringFieldsMessage> PARSER = null;

   @Override
   protected final Object dynamicMethod(int operation, Object data) {
      switch (operation - 1) {
         case 0:
            return this.memoizedIsInitialized;
         case 1:
            // Null data stores 0 and any non-null object stores 1, since only nullness is tested.
            this.memoizedIsInitialized = (byte)(data == null ? 0 : 1);
            return null;
         case 2:
            // Five slots, one for each data field above.
            Object[] os = new Object[]{"", "", "", "", ""};
            return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", os);
         case 3:
            return new StringFieldsMessage();
         case 4:
            return new StringFieldsMessage.Builder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // Double-checked locking on the volatile PARSER, so at most one DefaultParser is
            // assigned even when threads race here.
            Parser2 parser = PARSER;
            if (parser == null) {
               synchronized (StringFieldsMessage.class) {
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
      ProtoMessage.registerDefaultInstance(StringFieldsMessage.class, DEFAULT_INSTANCE);
   }

   public static final class Builder extends ProtoMessage.GeneratedBuilder<StringFieldsMessage, StringFieldsMessage.Builder> implements MessageLiteOrBuilder {
      Builder() {
         super(StringFieldsMessage.DEFAULT_INSTANCE);
      }
   }
}
