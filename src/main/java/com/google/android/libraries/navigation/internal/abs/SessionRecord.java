/*
 * Holds a message that nests a route response, a location request, a source type and a
 * TelemetryEvent alongside integer sequence and event-count fields. It also defines the Origin
 * enumeration, whose verifier sits in its schema array. Unlike the other messages in this package,
 * it keeps a memoized initialization byte, which method code 1 returns and method code 2 sets. The
 * static block registers the default instance on which builders and the lazily created parser are
 * based.
 */
package com.google.android.libraries.navigation.internal.abs;

import com.google.android.libraries.navigation.internal.location.LocationProtos;
import com.google.android.libraries.navigation.internal.navstate.RouteProtos;
import com.google.android.libraries.navigation.internal.source.SourceProtos;
import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class SessionRecord extends ProtoMessage<SessionRecord, SessionRecord.SessionRecordBuilder> implements MessageLiteOrBuilder {
   public static final SessionRecord DEFAULT_INSTANCE;
   private static volatile Parser2<SessionRecord> PARSER;
   public RouteProtos.RouteResponse cacheMode;
   public LocationProtos.Request2 location;
   public int sequence;
   public SourceProtos.SourceType source;
   /**
    * Starts at 2. Method code 2 only ever stores 0 or 1, so the 2 persists until that code first
    * runs, and method code 1 returns whichever value is current.
    */
   private byte memoizedIsInitialized = 2;
   public int eventCount;
   public TelemetryEvent event;

   private SessionRecord() {
   }

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // Preset to 1 so that method code 2 stores 1 unless its argument is null. A null argument
      // stores 0, and any non-null object stores 1.
      int initialized = 1;
      switch(method - 1) {
      case 0:
         return this.memoizedIsInitialized;
      case 1:
         if (arg == null) {
            initialized = 0;
         }

         this.memoizedIsInitialized = (byte)initialized;
         return null;
      case 2:
         Object[] objects = new Object[]{"", "", "", "", Origin.internalGetValueMap(), "", ""};
         return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new SessionRecord();
      case 4:
         return new SessionRecordBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // Lazily creates the shared parser with double-checked locking.
         Parser2 parser = PARSER;
         if (parser == null) {
            synchronized(SessionRecord.class) {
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
      SessionRecord instance = new SessionRecord();
      DEFAULT_INSTANCE = instance;
      registerDefaultInstance(SessionRecord.class, instance);
   }

   public static final class SessionRecordBuilder extends ProtoMessage.GeneratedBuilder<SessionRecord, SessionRecordBuilder> implements MessageLiteOrBuilder {
      SessionRecordBuilder() {
         super(SessionRecord.DEFAULT_INSTANCE);
      }
   }

   public static enum Origin implements EnumLite {
      UNKNOWN(0),
      ORIGIN(1),
      COUNT(2);

      public final int number;

      private Origin(int number) {
         this.number = number;
      }

      /**
       * Maps 0 to UNKNOWN, 1 to ORIGIN and 2 to COUNT. Any other number, such as 3, yields null,
       * which OriginVerifier treats as invalid.
       */
      public static Origin forNumber(int value) {
         if (value != 0) {
            if (value != 1) {
               return value != 2 ? null : COUNT;
            } else {
               return ORIGIN;
            }
         } else {
            return UNKNOWN;
         }
      }

      public static EnumVerifier internalGetValueMap() {
         return OriginVerifier.INSTANCE;
      }

      @Override
      public final int getNumber() {
         return this.number;
      }

      @Override
      public final String toString() {
         String className = SessionRecord.Origin.class.getName();
         String hash = Integer.toHexString(System.identityHashCode(this));
         int number = this.number;
         // For ORIGIN this yields
         // <com.google.android.libraries.navigation.internal.abs.SessionRecord$Origin@<hex>
         // number=1 name=ORIGIN>, where the hex identity hash varies per object and run.
         return "<" + className + '@' + hash + " number=" + number + " name=" + this.name() + '>';
      }
   }
}
