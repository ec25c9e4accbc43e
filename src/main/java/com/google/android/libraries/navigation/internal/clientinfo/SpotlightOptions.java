/*
 * Defines a message type with one enum-valued int field, type, plus bits, and the SpotlightType
 * enum, which has one constant numbered 1. The static block registers an empty DEFAULT_INSTANCE
 * under SpotlightOptions.class. dynamicMethod supplies the base class with message info that
 * includes SpotlightType's verifier, so stored numbers can be checked against that single
 * constant. SpotlightOptionsBuilder starts from DEFAULT_INSTANCE.
 */
package com.google.android.libraries.navigation.internal.clientinfo;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class SpotlightOptions extends ProtoMessage<SpotlightOptions, SpotlightOptions.SpotlightOptionsBuilder> implements MessageLiteOrBuilder {
   public int bits;
   public static final SpotlightOptions DEFAULT_INSTANCE;
   private static volatile Parser2<SpotlightOptions> PARSER;
   /**
    * Defaults to 1, the number of SPOTLIGHT_POI, which is the only value forNumber accepts. A
    * fresh instance therefore already holds a recognized number.
    */
   public int type = 1;

    static {
        SpotlightOptions defaultInstance = new SpotlightOptions();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(SpotlightOptions.class, defaultInstance);
    }

   private SpotlightOptions() {
   }

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // The switch uses method minus 1, so operation 1 is case 0 and operation 7 is case 6. Other
      // numbers throw.
      switch(method - 1) {
      case 0:
         // This type memoizes no initialization flag, so it reports a constant 1, and case 1
         // stores nothing.
         return (byte)1;
      case 1:
         return null;
      case 2:
          // SpotlightType's verifier travels in the message info, so the base class can test
          // numbers for type. Only 1 passes.
          return ProtoMessage.newMessageInfo(
                  DEFAULT_INSTANCE,
                  "",
                  new Object[]{
                          "",
                          "",
                          SpotlightOptions.SpotlightType.internalGetValueVerifier()
                  });
      case 3:
         return new SpotlightOptions();
      case 4:
         return new SpotlightOptions.SpotlightOptionsBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // Lazily creates PARSER with double-checked locking on the class. The re-read inside the
         // lock keeps a second thread from replacing a parser another thread just stored.
         Parser2 parser = PARSER;
         if (parser == null) {
            synchronized(SpotlightOptions.class) {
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
    * A single constant numbered 1. No constant has number 0, so a stored 0 does not map to any
    * SpotlightType.
    */
   public static enum SpotlightType implements EnumLite {
      SPOTLIGHT_POI(1);
      
      private final int number;

      private SpotlightType(int value) {
         this.number = value;
      }

      /**
       * Returns SPOTLIGHT_POI only for 1. Zero, negatives and every other number return null.
       */
      public static SpotlightOptions.SpotlightType forNumber(int value) {
         if (value != 1) {
            return null;
         } else {
            return SPOTLIGHT_POI;
         }
      }

      public static EnumVerifier internalGetValueVerifier() {
         return SpotlightTypeVerifier.INSTANCE;
      }

      @Override
      public final int getNumber() {
         return this.number;
      }

      /**
       * Builds the form <class@hash number=N name=NAME>. For the only constant, it ends number=1
       * name=SPOTLIGHT_POI>, and the hash is the identity hash in hex.
       */
      @Override
      public final String toString() {
         String className = SpotlightOptions.SpotlightType.class.getName();
         int identityHash = System.identityHashCode(this);
         String hashHex = Integer.toHexString(identityHash);
         int number = this.number;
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

   public static final class SpotlightOptionsBuilder extends GeneratedBuilder<SpotlightOptions, SpotlightOptions.SpotlightOptionsBuilder> implements MessageLiteOrBuilder {
      /**
       * The constructor is package-private and seeds the builder with DEFAULT_INSTANCE.
       */
      SpotlightOptionsBuilder() {
         super(SpotlightOptions.DEFAULT_INSTANCE);
      }
   }
}
