/*
 * Holds a message with two integer fields, an API level and a build number, plus the ReleaseType
 * enumeration, which maps the numbers 0 to 3 to constants. dynamicMethod answers the same numbered
 * method codes as the other messages in this package. Its schema array also carries ReleaseType's
 * verifier, which ReleaseTypeVerifier implements by calling ReleaseType.forNumber.
 */
package com.google.android.libraries.navigation.internal.abs;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class BuildInfo extends ProtoMessage<BuildInfo, BuildInfo.BuildInfoBuilder> implements MessageLiteOrBuilder {
   public static final BuildInfo DEFAULT_INSTANCE;
   private static volatile Parser2<BuildInfo> PARSER;
   public int apiLevel;
   public int buildNumber;

   private BuildInfo() {
   }

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      switch(method - 1) {
      case 0:
         // Method code 1 (case 0) returns a constant 1, so the message is reported as initialized
         // without checking any field. Method code 2 records nothing.
         return (byte)1;
      case 1:
         return null;
      case 2:
         Object[] objects = new Object[]{"", "", ReleaseType.internalGetValueMap()};
         return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new BuildInfo();
      case 4:
         return new BuildInfoBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // Lazily creates the shared parser with double-checked locking.
         Parser2 parser = PARSER;
         if (parser == null) {
            synchronized(BuildInfo.class) {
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
      BuildInfo instance = new BuildInfo();
      DEFAULT_INSTANCE = instance;
      registerDefaultInstance(BuildInfo.class, instance);
   }

   public static final class BuildInfoBuilder extends ProtoMessage.GeneratedBuilder<BuildInfo, BuildInfoBuilder> implements MessageLiteOrBuilder {
      BuildInfoBuilder() {
         super(BuildInfo.DEFAULT_INSTANCE);
      }
   }

   public static enum ReleaseType implements EnumLite {
      RELEASE_TYPE_UNSPECIFIED(0),
      DEV(1),
      DOGFOOD(2),
      PROD(3);

      /**
       * The number reported by getNumber; it matches the branches in forNumber.
       */
      public final int number;

      private ReleaseType(int number) {
         this.number = number;
      }

      /**
       * Returns null for any number other than 0 to 3, such as 4 or -1. The verifier relies on
       * that null to reject unknown values.
       */
      public static ReleaseType forNumber(int value) {
         if (value != 0) {
            if (value != 1) {
               if (value != 2) {
                  return value != 3 ? null : PROD;
               } else {
                  return DOGFOOD;
               }
            } else {
               return DEV;
            }
         } else {
            return RELEASE_TYPE_UNSPECIFIED;
         }
      }

      public static EnumVerifier internalGetValueMap() {
         return ReleaseTypeVerifier.INSTANCE;
      }

      @Override
      public final int getNumber() {
         return this.number;
      }

      @Override
      public final String toString() {
         String className = BuildInfo.ReleaseType.class.getName();
         String hash = Integer.toHexString(System.identityHashCode(this));
         int number = this.number;
         // For DEV this produces
         // <com.google.android.libraries.navigation.internal.abs.BuildInfo$ReleaseType@<hex>
         // number=1 name=DEV>. The hex part is the identity hash, so it differs between objects
         // and runs.
         return "<" + className + '@' + hash + " number=" + number + " name=" + this.name() + '>';
      }
   }
}
