/*
 * Defines a trip-data message with an integer mode and two string-keyed maps, one of ShareInfo
 * messages and one of SensorInfo messages, along with the SharingMode enum. Each message class
 * answers its base class through dynamicMethod, which maps an operation number to a result: a
 * constant byte, null, message info, a new instance, a builder, the shared default instance, or a
 * lazily built parser. Default instances are created and registered in static initializers, and
 * every builder starts from its class's default instance. The map converters sit in holder
 * classes, so each is built only on first use.
 */
package com.google.android.libraries.navigation.internal.tripdata;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.FieldType;
import com.google.android.libraries.navigation.internal.style.MapEntryLite;
import com.google.android.libraries.navigation.internal.style.MapField;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class TripDataProto extends ProtoMessage<TripDataProto, TripDataProto.TripDataBuilder> implements MessageLiteOrBuilder {
   public static final TripDataProto DEFAULT_INSTANCE;
   public int mode;
   public MapField<String, ShareInfo> shareInfos;
   public MapField<String, SensorInfo> sensorInfos;
   private static volatile Parser2<TripDataProto> PARSER;

   private TripDataProto() {
      // Both maps start as the shared empty MapField rather than null, so a new message reads as
      // having no entries.
      this.shareInfos = MapField.EMPTY;
      this.sensorInfos = MapField.EMPTY;
   }

   @Override
   protected final Object dynamicMethod(int method, Object argument) {
      // Operation numbers start at 1, so method 1 reaches case 0 and method 7 reaches case 6. Any
      // number outside 1 to 7 throws UnsupportedOperationException.
      switch(method - 1) {
      case 0:
         // Casting before boxing makes this a Byte, not an Integer.
         return (byte)1;
      case 1:
         return null;
      case 2: {
         // Reading the two mapConverter fields here triggers the static initializers of their
         // holder classes. Those initializers in turn need the nested ShareInfo and SensorInfo
         // default instances.
         Object[] objects = new Object[]{"", "", ShareInfoMapDefaults.mapConverter, "", SensorInfoMapDefaults.mapConverter};
         return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 3:
         return new TripDataProto();
      case 4:
         return new TripDataBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6: {
         // Double-checked locking: the volatile field is read once, and the class lock is taken
         // only when it is null, with the field checked again under the lock. Under a race, at
         // most one parser is published.
         Parser2<TripDataProto> parser = PARSER;
         if (parser == null) {
            synchronized(TripDataProto.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      }
      default:
         throw new UnsupportedOperationException();
      }
   }

   static {
      // The instance is created before registration, so registerDefaultInstance never receives
      // null. The constructor has already set both maps to empty.
      DEFAULT_INSTANCE = new TripDataProto();
      registerDefaultInstance(TripDataProto.class, DEFAULT_INSTANCE);
   }

   /**
    * Holder class: the JVM initializes it when mapConverter is first accessed, not when
    * TripDataProto loads.
    */
   private static final class SensorInfoMapDefaults {
      public static final MapEntryLite<String, SensorInfo> mapConverter;

      static {
         // The key type is STRING, and the value type is MESSAGE with SensorInfo.DEFAULT_INSTANCE
         // as the value default.
         mapConverter = MapEntryLite.newDefaultInstance(FieldType.STRING, "", FieldType.MESSAGE, TripDataProto.SensorInfo.DEFAULT_INSTANCE);
      }
   }

   /**
    * A message with no fields. It follows the same operation numbering as the outer class.
    */
   public static final class SensorInfo extends ProtoMessage<SensorInfo, SensorInfo.SensorInfoBuilder> implements MessageLiteOrBuilder {
      public static final SensorInfo DEFAULT_INSTANCE;
      private static volatile Parser2<SensorInfo> PARSER;

      private SensorInfo() {
      }

      @Override
      protected final Object dynamicMethod(int method, Object argument) {
         switch(method - 1) {
         case 0:
            return (byte)1;
         case 1:
            return null;
         case 2: {
            // The array is empty because this message declares no fields.
            Object[] objects = new Object[0];
            return newMessageInfo(DEFAULT_INSTANCE, "", objects);
         }
         case 3:
            return new SensorInfo();
         case 4:
            return new SensorInfoBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6: {
            Parser2<SensorInfo> parser = PARSER;
            if (parser == null) {
               synchronized(SensorInfo.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         }
         default:
            throw new UnsupportedOperationException();
         }
      }

      static {
         DEFAULT_INSTANCE = new SensorInfo();
         registerDefaultInstance(SensorInfo.class, DEFAULT_INSTANCE);
      }

      /**
       * The constructor is package-private. From outside the package, a builder comes from
       * operation 5 of dynamicMethod, which hits case 4.
       */
      public static final class SensorInfoBuilder extends GeneratedBuilder<SensorInfo, SensorInfoBuilder> implements MessageLiteOrBuilder {
         SensorInfoBuilder() {
            super(SensorInfo.DEFAULT_INSTANCE);
         }
      }
   }

   private static final class ShareInfoMapDefaults {
      public static final MapEntryLite<String, ShareInfo> mapConverter;

      static {
         // Same layout as the sensor converter, with ShareInfo.DEFAULT_INSTANCE as the value
         // default.
         mapConverter = MapEntryLite.newDefaultInstance(FieldType.STRING, "", FieldType.MESSAGE, TripDataProto.ShareInfo.DEFAULT_INSTANCE);
      }
   }

   /**
    * Another message with no fields, handled exactly like SensorInfo: an empty info array and a
    * lazily built parser.
    */
   public static final class ShareInfo extends ProtoMessage<ShareInfo, ShareInfo.ShareInfoBuilder> implements MessageLiteOrBuilder {
      public static final ShareInfo DEFAULT_INSTANCE;
      private static volatile Parser2<ShareInfo> PARSER;

      private ShareInfo() {
      }

      @Override
      protected final Object dynamicMethod(int method, Object argument) {
         switch(method - 1) {
         case 0:
            return (byte)1;
         case 1:
            return null;
         case 2: {
            Object[] objects = new Object[0];
            return newMessageInfo(DEFAULT_INSTANCE, "", objects);
         }
         case 3:
            return new ShareInfo();
         case 4:
            return new ShareInfoBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6: {
            Parser2<ShareInfo> parser = PARSER;
            if (parser == null) {
               synchronized(ShareInfo.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         }
         default:
            throw new UnsupportedOperationException();
         }
      }

      static {
         DEFAULT_INSTANCE = new ShareInfo();
         registerDefaultInstance(ShareInfo.class, DEFAULT_INSTANCE);
      }

      /**
       * Starts from ShareInfo.DEFAULT_INSTANCE. Like the other builders, it is reachable through
       * operation 5.
       */
      public static final class ShareInfoBuilder extends GeneratedBuilder<ShareInfo, ShareInfoBuilder> implements MessageLiteOrBuilder {
         ShareInfoBuilder() {
            super(ShareInfo.DEFAULT_INSTANCE);
         }
      }
   }

   /**
    * Builds TripDataProto messages starting from its default instance, whose maps are empty.
    */
   public static final class TripDataBuilder extends GeneratedBuilder<TripDataProto, TripDataBuilder> implements MessageLiteOrBuilder {
      TripDataBuilder() {
         super(TripDataProto.DEFAULT_INSTANCE);
      }
   }

   /**
    * Known modes carry the numbers 0 to 3. UNRECOGNIZED carries -1 but never exposes it.
    */
   public static enum SharingMode implements EnumLite {
      UNKNOWN_TRIP_AND_SENSOR_DATA_SHARING(0),
      LEGACY_UNSET(1),
      WHEN_MAPS_IS_OPEN_OR_DESTINATION_SET(2),
      WHEN_DESTINATION_SET(3),
      UNRECOGNIZED(-1);

      private final int number;

      private SharingMode(int number) {
         this.number = number;
      }

      @Override
      public final int getNumber() {
         // Asking UNRECOGNIZED for its number throws IllegalArgumentException, so callers must
         // test for that constant first.
         if (this != UNRECOGNIZED) {
            return this.number;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      @Override
      public final String toString() {
         // The output has the form <class-name@hash number=2
         // name=WHEN_MAPS_IS_OPEN_OR_DESTINATION_SET>. The hash is an identity hash and differs
         // from run to run.
         StringBuilder builder = new StringBuilder();
         builder.append("<");
         builder.append(SharingMode.class.getName());
         builder.append('@');
         builder.append(Integer.toHexString(System.identityHashCode(this)));
         // Skipping the number here keeps toString from throwing through getNumber for
         // UNRECOGNIZED.
         if (this != UNRECOGNIZED) {
            builder.append(" number=");
            builder.append(this.getNumber());
         }

         builder.append(" name=");
         builder.append(this.name());
         builder.append('>');
         return builder.toString();
      }
   }
}
