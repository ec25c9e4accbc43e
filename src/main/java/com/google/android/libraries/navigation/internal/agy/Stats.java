/*
 * Defines StatsRecord, whose a(int, Object) dispatch answers each numbered request: a constant
 * byte, a null no-op, a description built from DEFAULT_INSTANCE, new records and builders, the
 * shared default, and a parser created on first demand. The Builder grows the values list in two
 * steps. It first passes its record through ensureValuesMutable. It then hands the caller's longs
 * and that list to agt.a_2.a, so writes land on the object the record holds after the check.
 */
package com.google.android.libraries.navigation.internal.agy;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bb_2;
import com.google.android.libraries.navigation.internal.style.by_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.agx.Origins;
import com.google.android.libraries.navigation.internal.agx.RecordType;

public final class Stats {
   public static final class StatsRecord extends ap_2<Stats.StatsRecord, Stats.StatsRecord.Builder> implements cl_2 {
      public int bitField0;
      public static final Stats.StatsRecord DEFAULT_INSTANCE = new Stats.StatsRecord();
      private static volatile ct_2<Stats.StatsRecord> PARSER;
      public int sampleFlags;
      public int sampleType;
      public long timestampMillis;
      public long elapsedMillis;
      public Origins.Origin source;
      public bb_2 values;

      static {
         ap_2.a(Stats.StatsRecord.class, DEFAULT_INSTANCE);
      }

      @Override
      protected final Object a(int method, Object argument) {
         // Request codes start at 1, so method 1 maps to case 0 and method 7 to case 6; any code
         // outside 1 to 7 throws UnsupportedOperationException.
         switch(method - 1) {
         case 0:
            return (byte)1;
         case 1:
            return null;
         case 2:
            return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", LogEventType.verifier(), "", RecordType.verifier(), "", ""});
         case 3:
            return new Stats.StatsRecord();
         case 4:
            return new Stats.StatsRecord.Builder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6: {
            ct_2 parser = PARSER;
            // Double-checked locking: the volatile read skips the lock once a parser exists, and
            // the second read under the lock stops two racing threads from each storing their own.
            if (parser == null) {
               synchronized(Stats.StatsRecord.class) {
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

      private StatsRecord() {
         // Every new record, DEFAULT_INSTANCE included, starts on the same static by_2.a object.
         this.values = by_2.a;
      }

      final void ensureValuesMutable() {
         bb_2 currentValues = this.values;
         if (!currentValues.c()) {
            // When c() reports false for the current list, the field is swapped for ap_2.a's
            // result on it; otherwise it is kept.
            this.values = ap_2.a(currentValues);
         }

      }

      public static final class Builder extends ap_2.b_2<Stats.StatsRecord, Stats.StatsRecord.Builder> implements cl_2 {
         Builder() {
            super(Stats.StatsRecord.DEFAULT_INSTANCE);
         }

         public final Stats.StatsRecord.Builder addAllValues(Iterable<? extends Long> values) {
            // this.b is cast only after this check and the possible o() call, so the cast sees
            // whatever b holds afterwards.
            if (!this.b.y()) {
               this.o();
            }

            Stats.StatsRecord record = (Stats.StatsRecord)this.b;
            record.ensureValuesMutable();
            com.google.android.libraries.navigation.internal.agt.a_2.a(values, record.values);
            return this;
         }
      }
   }
}
