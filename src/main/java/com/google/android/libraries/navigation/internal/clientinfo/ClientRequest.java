/*
 * Defines the request message type. It holds an int list of client ids, a Segment2 locationInfo, a
 * Place viewport, a PlaceInfo origin, a nested ClientRequest innerRequest, an int version and
 * bits, and the ClientType enum of numbered client kinds. Writes to clientIds go through the
 * builder's addAllClientIds, which first makes the held instance writable and then calls
 * ensureClientIdsMutable to replace the shared empty list. The message info passes ClientType's
 * verifier, so the base class can test enum numbers against 0 to 18. Unlike its fieldless
 * siblings, this type memoizes an initialization flag that dynamicMethod reads and writes.
 */
package com.google.android.libraries.navigation.internal.clientinfo;

import com.google.android.libraries.navigation.internal.messages4.Place;
import com.google.android.libraries.navigation.internal.messages4.PlaceInfo;
import com.google.android.libraries.navigation.internal.places.Segment2;
import com.google.android.libraries.navigation.internal.style.EmptyProtoList;
import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoList;
import com.google.android.libraries.navigation.internal.style.ProtoLists;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class ClientRequest extends ProtoMessage<ClientRequest, ClientRequest.ClientRequestBuilder> implements MessageLiteOrBuilder {
   public int bits;
   /**
    * Starts as the shared EmptyProtoList.INSTANCE. ensureClientIdsMutable has to run before any
    * write so that shared list is never changed.
    */
   public ProtoList clientIds = EmptyProtoList.INSTANCE;
   public Segment2 locationInfo;
   private static volatile Parser2<ClientRequest> PARSER;
   public static final ClientRequest DEFAULT_INSTANCE;
   public Place viewport;
   /**
    * This field has the same type as the enclosing message, so requests can nest one inside
    * another. It stays null until set.
    */
   public ClientRequest innerRequest;
   /**
    * Defaults to 1 rather than 0, so every fresh instance, DEFAULT_INSTANCE included, carries
    * version 1.
    */
   public int version = 1;
   /**
    * Starts at 2, a value case 1 never stores. It therefore stays distinct from a recorded 0 or 1
    * until dynamicMethod case 1 runs.
    */
   private byte memoizedIsInitialized = 2;
   public PlaceInfo origin;

   static {
      ClientRequest defaultInstance = new ClientRequest();
      DEFAULT_INSTANCE = defaultInstance;
      ProtoMessage.registerDefaultInstance(ClientRequest.class, defaultInstance);
   }

   private ClientRequest() {
   }

   /**
    * Copies only when isMutable reports false. The first write pays for the copy, later writes
    * reuse the same list, and a list that is already mutable is left in place.
    */
   final void ensureClientIdsMutable() {
      ProtoList ids = this.clientIds;
      if (!ids.isMutable()) {
         this.clientIds = ProtoMessage.mutableCopy(ids);
      }
   }

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // method minus 1 selects the case, so valid operation numbers run from 1 to 7. Anything else
      // throws.
      switch(method - 1) {
      case 0:
         // Returns the memoized byte: 2 before case 1 has ever run, otherwise the 0 or 1 that case
         // 1 stored.
         return this.memoizedIsInitialized;
      case 1:
         byte initialized;
         // A null argument records 0 and any non-null argument records 1. The argument itself is
         // not kept.
         if (arg == null) {
            initialized = 0;
         } else {
            initialized = 1;
         }

         this.memoizedIsInitialized = initialized;
         return null;
      case 2:
         // The object array mixes field entries with ClientType's verifier, which is its only
         // non-string element.
         return ProtoMessage.newMessageInfo(
                 DEFAULT_INSTANCE,
                 "",
                 new Object[]{
                         "",
                         "",
                         "",
                         "",
                         "",
                         ClientType.internalGetValueVerifier(),
                         "",
                         ""
                 });
      case 3:
         return new ClientRequest();
      case 4:
         return new ClientRequest.ClientRequestBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // Double-checked locking on the volatile PARSER. The unlocked read serves the common
         // case, and the locked re-read keeps threads that race here from each building a parser.
         Parser2 parser = PARSER;
         if (parser == null) {
            synchronized(ClientRequest.class) {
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

   /**
    * Constants are declared out of numeric order, so ordinal() and getNumber() differ. For
    * example, CLIENT_MOBILE_TABLET is ordinal 1 but number 6. The 19 constants cover each number
    * from 0 to 18 exactly once.
    */
   public static enum ClientType implements EnumLite {
      CLIENT_MOBILE_PHONE(0),
      CLIENT_MOBILE_TABLET(6),
      CLIENT_MOBILE_WEB(9),
      CLIENT_MOBILE_GSA(13),
      CLIENT_DESKTOP(1),
      CLIENT_DESKTOP_LITE(10),
      CLIENT_IFRAME_API(11),
      CLIENT_JS_API(12),
      CLIENT_LU_RICHLIST_MAP(2),
      CLIENT_LU_RICHLISTDESKTOP_FULLLIST_MAP(3),
      CLIENT_LU_MAPS_LITE(7),
      CLIENT_MOBILE_LU_MAPS_LITE(15),
      CLIENT_MOBILE_IMMERSIVE_LU_MAPS_LITE(17),
      CLIENT_TABLET_LU_MAPS_LITE(16),
      CLIENT_IOS_GSA_LU(4),
      CLIENT_IOS_GSA_IMMERSIVE(5),
      CLIENT_LU(8),
      CLIENT_EARTH(14),
      CLIENT_ASSISTANT_TRAVEL(18);

      public final int value;

      private ClientType(int value) {
         this.value = value;
      }

      /**
       * Maps by number, not by declaration order: forNumber(6) gives CLIENT_MOBILE_TABLET and
       * forNumber(1) gives CLIENT_DESKTOP. Negative numbers and anything above 18 return null
       * instead of throwing, so callers must check for null.
       */
      public static ClientRequest.ClientType forNumber(int value) {
         switch(value) {
         case 0:
            return CLIENT_MOBILE_PHONE;
         case 1:
            return CLIENT_DESKTOP;
         case 2:
            return CLIENT_LU_RICHLIST_MAP;
         case 3:
            return CLIENT_LU_RICHLISTDESKTOP_FULLLIST_MAP;
         case 4:
            return CLIENT_IOS_GSA_LU;
         case 5:
            return CLIENT_IOS_GSA_IMMERSIVE;
         case 6:
            return CLIENT_MOBILE_TABLET;
         case 7:
            return CLIENT_LU_MAPS_LITE;
         case 8:
            return CLIENT_LU;
         case 9:
            return CLIENT_MOBILE_WEB;
         case 10:
            return CLIENT_DESKTOP_LITE;
         case 11:
            return CLIENT_IFRAME_API;
         case 12:
            return CLIENT_JS_API;
         case 13:
            return CLIENT_MOBILE_GSA;
         case 14:
            return CLIENT_EARTH;
         case 15:
            return CLIENT_MOBILE_LU_MAPS_LITE;
         case 16:
            return CLIENT_TABLET_LU_MAPS_LITE;
         case 17:
            return CLIENT_MOBILE_IMMERSIVE_LU_MAPS_LITE;
         case 18:
            return CLIENT_ASSISTANT_TRAVEL;
         default:
            return null;
         }
      }

      /**
       * Returns the shared ClientTypeVerifier, which accepts exactly the numbers that forNumber
       * recognizes.
       */
      public static EnumVerifier internalGetValueVerifier() {
         return ClientTypeVerifier.INSTANCE;
      }

      @Override
      public final int getNumber() {
         return this.value;
      }

      /**
       * Builds the form <class@hash number=N name=NAME>, for example ending number=6
       * name=CLIENT_MOBILE_TABLET>. The class part is the binary name with $ before ClientType,
       * and the hash part is System.identityHashCode in hex, which can differ between runs.
       */
      @Override
      public final String toString() {
         String className = ClientType.class.getName();
         int identityHash = System.identityHashCode(this);
         String hashHex = Integer.toHexString(identityHash);
         int number = this.value;
         String name = this.name();
         StringBuilder builder = new StringBuilder("<");
         builder.append(className);
         builder.append("@");
         builder.append(hashHex);
         builder.append(" number=");
         builder.append(number);
         builder.append(" name=");
         builder.append(name);
         builder.append(">");
         return builder.toString();
      }
   }

   public static final class ClientRequestBuilder extends GeneratedBuilder<ClientRequest, ClientRequest.ClientRequestBuilder> implements MessageLiteOrBuilder {
      ClientRequestBuilder() {
         super(ClientRequest.DEFAULT_INSTANCE);
      }

      /**
       * Appends the given values to clientIds after any ids already present and returns this
       * builder so calls can chain.
       */
      public final ClientRequest.ClientRequestBuilder addAllClientIds(Iterable<? extends Integer> values) {
         // copyOnWrite is called before the list is touched whenever the held instance reports
         // that it is not mutable. The builder starts out holding DEFAULT_INSTANCE.
         if (!this.instance.isMutable()) {
            this.copyOnWrite();
         }

         ClientRequest request = (ClientRequest)this.instance;
         // A writable instance can still hold the shared empty list, so the list is swapped for a
         // mutable copy here, before ProtoLists.addAll writes to it.
         request.ensureClientIdsMutable();
         ProtoLists.addAll(values, request.clientIds);
         return this;
      }
   }
}
