/*
 * Defines a message type with a bit field, an enabled flag and a level number, plus a nested enum
 * that maps the numbers 0 to 4 to named quality levels. forNumber is the single lookup:
 * QualityLevelVerifier accepts a number only when forNumber finds a constant for it.
 * internalGetVerifier passes that verifier into the array built for ordinal 3, so levels flow from
 * an int field through forNumber to an enum constant or to null.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class QualitySettings extends ap_2<QualitySettings, QualitySettings.QualitySettingsBuilder> implements cl_2 {
   public static final QualitySettings DEFAULT_INSTANCE;
   public int bitField0;
   public boolean enabled;
   /**
    * Starts at 1, which forNumber maps to BEST_QUALITY, so fresh instances and the default
    * instance read as BEST_QUALITY rather than UNKNOWN_QUALITY_LEVEL (0).
    */
   public int level = 1;
   private static volatile ct_2<QualitySettings> PARSER;

   private QualitySettings() {
   }

   // Handles the runtime's operations, selected by ordinal.
   @Override
   protected final Object a(int fieldOrdinal, Object arg) {
      byte isInitialized = (byte)1;
      switch(fieldOrdinal - 1) {
      case 0:
         return isInitialized;
      case 1:
         return null;
      case 2:
         // The last entry is the shared verifier, which accepts n exactly when forNumber(n) is
         // non-null: 3 passes, while 5 or -1 fail.
         Object[] protoData = new Object[]{"", "", "", QualitySettings.QualityLevel.internalGetVerifier()};
         return ap_2.a(DEFAULT_INSTANCE, "", protoData);
      case 3:
         return new QualitySettings();
      case 4:
         return new QualitySettingsBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         ct_2<QualitySettings> parser = PARSER;
         if (parser == null) {
            synchronized(QualitySettings.class) {
               parser = PARSER;
               if (parser == null) {
                  ap_2.a_2<QualitySettings> newParser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                  parser = newParser;
                  PARSER = newParser;
               }
            }
         }

         return parser;
      default:
         throw new UnsupportedOperationException();
      }
   }

   static {
      DEFAULT_INSTANCE = new QualitySettings();
      ap_2.a(QualitySettings.class, DEFAULT_INSTANCE);
   }

   public static enum QualityLevel implements aw_2 {
      UNKNOWN_QUALITY_LEVEL(0),
      BEST_QUALITY(1),
      GOOD_QUALITY(2),
      LOWER_QUALITY(3),
      LOW_QUALITY(4);

      private final int number;

      private QualityLevel(int number) {
         this.number = number;
      }

      @Override
      public final int a() {
         return this.number;
      }

      @Override
      public final String toString() {
         String className = QualityLevel.class.getName();
         int identityHash = System.identityHashCode(this);
         // Output includes the identity hash in hex, which differs between objects and runs, so
         // compare levels with a() or name() rather than this text.
         return "<" + className + '@' + Integer.toHexString(identityHash) + " number=" + this.number + " name=" + this.name() + '>';
      }

      /**
       * Returns null, not an exception, for any value outside 0 to 4; forNumber(7) is null, so
       * callers must check the result before use.
       */
      public static QualitySettings.QualityLevel forNumber(int value) {
         switch(value) {
         case 0:
            return UNKNOWN_QUALITY_LEVEL;
         case 1:
            return BEST_QUALITY;
         case 2:
            return GOOD_QUALITY;
         case 3:
            return LOWER_QUALITY;
         case 4:
            return LOW_QUALITY;
         default:
            return null;
         }
      }

      /**
       * Every call returns the same singleton held in QualityLevelVerifier.INSTANCE.
       */
      public static ay_2 internalGetVerifier() {
         return QualityLevelVerifier.INSTANCE;
      }
   }

   public static final class QualitySettingsBuilder extends ap_2.b_2<QualitySettings, QualitySettings.QualitySettingsBuilder> implements cl_2 {
      QualitySettingsBuilder() {
         super(QualitySettings.DEFAULT_INSTANCE);
      }
   }
}
