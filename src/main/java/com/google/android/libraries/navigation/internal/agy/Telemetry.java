/*
 * Defines TelemetryRecord, with string, timing, status, retry, version and origin fields plus a
 * list of long locations, driven by the same numbered a(int, Object) dispatch as the other records
 * here. Unlike records that always report 1, it keeps an initialization byte that case 1 sets and
 * case 0 returns. Its Builder appends longs by readying the record's list with
 * ensureLocationsMutable before passing both to agt.a_2.a.
 */
package com.google.android.libraries.navigation.internal.agy;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bb_2;
import com.google.android.libraries.navigation.internal.style.by_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.agx.Origins;
import com.google.android.libraries.navigation.internal.agx.RecordType;

public final class Telemetry {
   public static final class TelemetryRecord extends ap_2.c_2<Telemetry.TelemetryRecord, Telemetry.TelemetryRecord.Builder> {
      public static final Telemetry.TelemetryRecord DEFAULT_INSTANCE = new Telemetry.TelemetryRecord();
      private static volatile ct_2<Telemetry.TelemetryRecord> PARSER;
      public int bitField0;
      public String detail;
      public long durationMillis;
      public long endTimeMillis;
      public int flags;
      public Origins.Origin origin;
      public int retryCount;
      public long startTimeMillis;
      public int status;
      public int versionCode;
      /**
       * Starts at 2, a value case 1 never writes: after a(2, null) case 0 returns 0, after a(2,
       * anything non-null) it returns 1, and before either it returns 2.
       */
      private byte memoizedIsInitialized = 2;
      public String name = "";
      public String label = "";
      public bb_2 locations;
      public String tag;

      static {
         ap_2.a(Telemetry.TelemetryRecord.class, DEFAULT_INSTANCE);
      }

      @Override
      protected final Object a(int method, Object argument) {
         switch(method - 1) {
         case 0:
            return this.memoizedIsInitialized;
         case 1:
            this.memoizedIsInitialized = (byte)(argument == null ? 0 : 1);
            return null;
         case 2:
            // The array carries verifier objects from LogEventType and RecordType among its
            // strings, as StatsRecord's does, but at different positions.
            return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", LogEventType.verifier(), "", RecordType.verifier(), "", "", "", "", "", ""});
         case 3:
            return new Telemetry.TelemetryRecord();
         case 4:
            return new Telemetry.TelemetryRecord.Builder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6: {
            ct_2 parser = PARSER;
            // Same double-checked publication as the other records: PARSER is assigned at most
            // once, under the class lock.
            if (parser == null) {
               synchronized(Telemetry.TelemetryRecord.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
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

      private TelemetryRecord() {
         this.tag = "";
         this.detail = "";
         // locations starts on the static by_2.a object shared by every new instance, and the
         // Builder calls ensureLocationsMutable before writing through it.
         this.locations = by_2.a;
      }

      final void ensureLocationsMutable() {
         bb_2 currentLocations = this.locations;
         // When c() reports false, the field is replaced by the result of ap_2.a on the old value;
         // otherwise it stays.
         if (!currentLocations.c()) {
            this.locations = ap_2.a(currentLocations);
         }

      }

      public static final class Builder extends ap_2.d_2<Telemetry.TelemetryRecord, Telemetry.TelemetryRecord.Builder> {
         Builder() {
            super(Telemetry.TelemetryRecord.DEFAULT_INSTANCE);
         }

         public final Telemetry.TelemetryRecord.Builder addAllLocations(Iterable<? extends Long> values) {
            // The record is fetched from this.b after this step, not before, so the write reaches
            // the instance held once o() has run.
            if (!this.b.y()) {
               this.o();
            }

            Telemetry.TelemetryRecord record = (Telemetry.TelemetryRecord)this.b;
            record.ensureLocationsMutable();
            com.google.android.libraries.navigation.internal.agt.a_2.a(values, record.locations);
            return this;
         }
      }
   }
}
