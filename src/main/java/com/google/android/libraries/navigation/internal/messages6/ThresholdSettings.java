/*
 * Defines a message type of twelve settings fields, most of which carry non-zero initial values.
 * Its dispatch method returns new objects, the shared default instance or a lazily built parser,
 * and for ordinal 3 it passes ap_2.a an array of twelve entries.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class ThresholdSettings extends ap_2<ThresholdSettings, ThresholdSettings.ThresholdSettingsBuilder> implements cl_2 {
   public static final ThresholdSettings DEFAULT_INSTANCE;
   public int bitField0;
   /**
    * Initializers run in every constructor call, so DEFAULT_INSTANCE and instances from case 3
    * start at these values, while minSpeed, maxSpeed and enabled stay at 0, 0 and false.
    */
   public float smoothingFactor = 10.0F;
   public int refreshIntervalMs = 6000;
   public float snapDistance = 10.0F;
   public float zoomStep = 10.0F;
   public float minSpeed;
   public float maxSpeed;
   public boolean enabled;
   /**
    * minDelayMs and maxDelayMs both start at 3000, so a fresh instance holds the same value in
    * each until one is set.
    */
   public int minDelayMs = 3000;
   public int maxDelayMs = 3000;
   public int maxDistanceMeters = 25000;
   public int cacheLimitBytes = 500000;
   private static volatile ct_2<ThresholdSettings> PARSER;

   private ThresholdSettings() {
   }

   // Handles the runtime's operations, selected by ordinal.
   @Override
   protected final Object a(int protoId, Object protoParam) {
      byte isInitialized = (byte)1;
      switch(protoId - 1) {
      case 0:
         return isInitialized;
      case 1:
         return null;
      case 2:
         // Twelve entries, passed to ap_2.a in this order; keep the count and order in step with
         // the type's fields when editing them.
         Object[] protoData = new Object[]{"", "", "", "", "", "", "", "", "", "", "", ""};
         return ap_2.a(DEFAULT_INSTANCE, "", protoData);
      case 3:
         return new ThresholdSettings();
      case 4:
         return new ThresholdSettings.ThresholdSettingsBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         ct_2<ThresholdSettings> parser = PARSER;
         if (parser == null) {
            // The second read under the lock stops a thread that waited on the lock from replacing
            // a parser another thread just stored.
            synchronized(ThresholdSettings.class) {
               parser = PARSER;
               if (parser == null) {
                  ap_2.a_2<ThresholdSettings> newParser = new ap_2.a_2<>(DEFAULT_INSTANCE);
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
      DEFAULT_INSTANCE = new ThresholdSettings();
      ap_2.a(ThresholdSettings.class, DEFAULT_INSTANCE);
   }

   public static final class ThresholdSettingsBuilder extends ap_2.b_2<ThresholdSettings, ThresholdSettings.ThresholdSettingsBuilder> implements cl_2 {
      ThresholdSettingsBuilder() {
         super(ThresholdSettings.DEFAULT_INSTANCE);
      }
   }
}
