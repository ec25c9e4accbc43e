/*
 * Groups three message types: `SampleBatch` holds a list of `Sample` messages and one
 * `LocationStats`, `Sample` holds scalar readings, a label and an indicator code, and
 * `LocationStats` holds counts, times and min/max bounds. Each type has a private constructor, a
 * shared `DEFAULT_INSTANCE`, a `Builder` started from that default, and a protected `a` method.
 * That method returns, by numeric code, a flag, a schema, a new instance, a builder, the default
 * or a lazily created parser. Samples join a batch through `SampleBatch.Builder.addSample`, which
 * may swap in a replacement list before appending. `IndicatorValidator` is placed in `Sample`'s
 * schema array through `IndicatorState.verifier`.
 */
package com.google.android.libraries.navigation.internal.acs;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class TelemetryProto {
    public static final class SampleBatch extends ap_2<SampleBatch, SampleBatch.Builder> implements cl_2 {
        public static final SampleBatch DEFAULT_INSTANCE = new SampleBatch();
        private static volatile ct_2<SampleBatch> PARSER = null;
        public int bitField0_;
        public LocationStats stats_;
        /**
         * Every new `SampleBatch` starts with this same shared list object; `addSample` calls
         * `makeSamplesImmutable` so the list can be swapped before anything is appended.
         */
        public bk_2<Sample> samples_ = (bk_2<Sample>) (bk_2) cx_2.a;

        private SampleBatch() {
        }

        public static final class Builder extends ap_2.b_2<SampleBatch, Builder> implements cl_2 {
            public final Builder addSample(Sample value) {
                // The `y()`/`o()` check runs before `b` is cast and changed, so it always precedes
                // the list update.
                if (!b.y()) {
                    o();
                }
                SampleBatch instance = (SampleBatch) b;
                // Calling `getClass` on a null sample throws `NullPointerException`, so a null
                // value is rejected before the list is touched.
                value.getClass();
                // The replacement happens before `add`, and `samples_` is read again on the next
                // line, so the sample lands in whichever list the field now holds.
                instance.makeSamplesImmutable();
                instance.samples_.add(value);
                return this;
            }

            Builder() {
                super(SampleBatch.DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object a(int method, Object arg) {
            // The code is shifted by one, as in the other types; here case 0 always answers 1 and
            // case 1 does nothing, with no stored flag.
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    {
                        Object[] objects = {"", "", Sample.class, ""};
                        return ap_2.a(DEFAULT_INSTANCE, "",
                                objects);
                    }
                case 3:
                    return new SampleBatch();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    {
                        // Double-checked locking on the volatile `PARSER` field: at most one
                        // parser is created, and later calls return it without taking the lock.
                        ct_2 parser = PARSER;
                        if (parser == null) {
                            synchronized (SampleBatch.class) {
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

        // Replaces the sample list with a mutable copy when it cannot be modified.
        final void makeSamplesImmutable() {
            bk_2<Sample> samples = this.samples_;
            // When `c()` returns true, the list is left in place and nothing is copied.
            if (!samples.c()) {
                this.samples_ = ap_2.a(samples);
            }
        }

        static {
            // Runs after `DEFAULT_INSTANCE` exists, because static initializers run in source
            // order.
            ap_2.a(SampleBatch.class, DEFAULT_INSTANCE);
        }
    }

    public static final class LocationStats extends ap_2<LocationStats, LocationStats.Builder> implements cl_2 {
        public static final LocationStats DEFAULT_INSTANCE = new LocationStats();
        private static volatile ct_2<LocationStats> PARSER = null;
        /**
         * Every numeric field starts at zero, so a new instance and the default instance carry the
         * same values.
         */
        public int bitField0_ = 0;
        public double averageSpeed_ = 0.0d;
        public long errorCount_ = 0;
        public long firstTimeMillis_ = 0;
        public int fixCount_ = 0;
        public long lastTimeMillis_ = 0;
        public double maxLatitude_ = 0.0d;
        public double maxLongitude_ = 0.0d;
        public double minLatitude_ = 0.0d;
        public double minLongitude_ = 0.0d;
        public int sampleCount_ = 0;

        public static final class Builder extends ap_2.b_2<LocationStats, Builder> implements cl_2 {
            Builder() {
                super(LocationStats.DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object a(int method, Object arg) {
            // Unlike `PlaceRelation` and `RoadPriority`, case 0 here always returns 1 and case 1
            // stores nothing.
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    {
                        Object[] objects = {"", "", "", "", "", "", "", "", "", "", ""};
                        return ap_2.a(DEFAULT_INSTANCE,
                                "",
                                objects);
                    }
                case 3:
                    return new LocationStats();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    {
                        // The same lazy, locked parser creation as in `SampleBatch`, guarded by
                        // `LocationStats.class`.
                        ct_2 parser = PARSER;
                        if (parser == null) {
                            synchronized (LocationStats.class) {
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

        private LocationStats() {
        }

        static {
            ap_2.a(LocationStats.class, DEFAULT_INSTANCE);
        }
    }

    public static final class Sample extends ap_2<Sample, Sample.Builder> implements cl_2 {
        public static final Sample DEFAULT_INSTANCE = new Sample();
        private static volatile ct_2<Sample> PARSER;
        public int accuracy_ = 0;
        public int bearing_ = 0;
        public int bitField0_ = 0;
        public double distance_ = 0.0d;
        public long endTimeMillis_ = 0;
        public double gpsAccuracy_ = 0.0d;
        public double latitude_ = 0.0d;
        public String label_ = "";
        public double longitude_ = 0.0d;
        public int satellites_ = 0;
        public long startTimeMillis_ = 0;
        public int status_ = 0;
        public double verticalAccuracy_ = 0.0d;
        public double altitude_ = 0.0d;
        public double speed_ = 0.0d;
        public long elapsedNanos_ = 0;
        /**
         * Stored as a raw int; `IndicatorState.forNumber` maps it back and gives null for anything
         * but 0, 1 or 2.
         */
        public int indicatorState_ = 0;
        public float confidence_ = 0.0f;
        public double temperature_ = 0.0d;
        public double pressure_ = 0.0d;

        private Sample() {
        }

        public static final class Builder extends ap_2.b_2<Sample, Builder> implements cl_2 {
            Builder() {
                super(Sample.DEFAULT_INSTANCE);
            }
        }

        public enum IndicatorState implements aw_2 {
            INDICATOR_UNKNOWN(0),
            INDICATOR_PRESENT(1),
            INDICATIOR_NOT_PRESENT(2);
            
            public final int number;

            private IndicatorState(int number) {
                this.number = number;
            }

            /**
             * Each value is tested in turn, so 0, 1 and 2 map to constants and every other number,
             * such as 5 or -1, returns null.
             */
            public static IndicatorState forNumber(int number) {
                if (number == 0) {
                    return INDICATOR_UNKNOWN;
                }
                if (number == 1) {
                    return INDICATOR_PRESENT;
                }
                if (number != 2) {
                    return null;
                }
                return INDICATIOR_NOT_PRESENT;
            }

            /**
             * Returns the same `IndicatorValidator` on every call; `Sample`'s schema array
             * includes it.
             */
            public static ay_2 verifier() {
                return IndicatorValidator.INSTANCE;
            }

            @Override
            public final int a() {
                return this.number;
            }

            @Override
            public final String toString() {
                // The text joins the class name, the identity hash in hex, the number and the
                // constant name, so two calls on one constant give the same text.
                return "" + IndicatorState.class.getName() + "" + Integer.toHexString(System.identityHashCode(this))
                        + " number=" + this.number + " name=" + name() + "";
            }
        }

        @Override
        protected final Object a(int method, Object arg) {
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    {
                        // The validator is the only non-string element, sitting at position 19 of
                        // the 21 elements.
                        Object[] objects = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                                "", "", IndicatorState.verifier(), "", ""};
                        return ap_2.a(DEFAULT_INSTANCE,
                                "",
                                objects);
                    }
                case 3:
                    return new Sample();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    {
                        // Lazy, locked parser creation, the same as in the other types, guarded by
                        // `Sample.class`.
                        ct_2 parser = PARSER;
                        if (parser == null) {
                            synchronized (Sample.class) {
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

        static {
            // Runs once `DEFAULT_INSTANCE` is assigned, passing the class and its default to the
            // superclass.
            ap_2.a(Sample.class, DEFAULT_INSTANCE);
        }
    }
}
