/*
 * Holds alert configuration as public fields (mode, audio output, spec, timeout, a tone list,
 * volume, sound name and label), with nested AlertTimeout, AlertSpec and VolumeRange types built
 * the same way and two int-numbered enums. Each class keeps one DEFAULT_INSTANCE, hands it to
 * ap_2.a in a static block, and answers requests through an index-switched a(int, Object) that
 * also lazily creates one shared PARSER. AlertMode and ToneType map ints to constants through
 * forNumber, and the two verifier classes wrap those lookups for the array AlertSettings passes to
 * ap_2.a. Builder.addTone goes through ensureMutableTones before each add.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;
import com.google.android.libraries.navigation.internal.style.q_2;

public final class AlertSettings extends ap_2<AlertSettings, AlertSettings.Builder> implements cl_2 {
    /**
     * Written once, under the class lock, in case 6 of a(int, Object). It is volatile so a thread
     * that reads a non-null value on the unlocked fast path also sees a fully built object.
     */
    private static volatile ct_2<AlertSettings> PARSER;
    /**
     * This is built before the static block below runs, because Java runs static initializers in
     * textual order. Moving this field after that block would pass null to ap_2.a.
     */
    public static final AlertSettings DEFAULT_INSTANCE = new AlertSettings();
    public int bitField;
    public int alertMode;
    public AudioOutput audioOutput;
    public AlertSpec alertSpec;
    public boolean enabled;
    public AlertTimeout timeout;
    public bk_2<CueEvent> tones;
    public int volume;
    /**
     * 2 means nothing is stored yet. Case 1 of a(int, Object) overwrites it with 0 or 1, and case
     * 0 returns it.
     */
    private byte memoizedIsInitialized = 2;
    public String soundName = "";
    public String label = "";
    public q_2 unknownFields = q_2.a;

    static {
        ap_2.a(AlertSettings.class, DEFAULT_INSTANCE);
    }

    private AlertSettings() {
        // The raw cast lets the static cx_2.a object fill a typed field. Every fresh instance,
        // DEFAULT_INSTANCE included, starts with that same object, which is why adding tones goes
        // through ensureMutableTones first.
        bk_2 protoList = (bk_2) cx_2.a;
        this.tones = protoList;
    }

    // Message operations requested by the runtime, selected by index.
    @Override
    protected final Object a(int m, Object o) {
        // Shifts the 1-based request m to a 0-based case: m = 1 reaches case 0 and m = 7 reaches
        // case 6, while m = 0 or 8 leaves the switch and hits the throw below.
        switch (m - 1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 1: {
                // A null argument records 0 and any non-null argument records 1. Either way the
                // result is null, and a fresh instance reports 2 from case 0 until this runs.
                if (o == null) {
                    this.memoizedIsInitialized = (byte) 0;
                    return null;
                }
                this.memoizedIsInitialized = (byte) 1;
                return null;
            }
            case 2: {
                // Besides strings, the array carries CueEvent.class and the ToneType and AlertMode
                // verifiers. The array and DEFAULT_INSTANCE go to ap_2.a, and its result is
                // returned as is.
                Object[] arrobject = new Object[]{"", "", "", "", "", "", "", CueEvent.class, "", "", ToneType.getVerifier(), "", "", AlertMode.getVerifier()};
                return ap_2.a(DEFAULT_INSTANCE, "", arrobject);
            }
            case 3: {
                return new AlertSettings();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                ct_2 parser;
                ct_2 parser2 = parser = PARSER;
                if (parser != null) return parser2;
                synchronized (AlertSettings.class) {
                    ct_2 parser3;
                    // Re-read under the lock, because another thread may have set PARSER between
                    // the unlocked check and entering this block. Without this re-read, two PARSER
                    // objects could be made.
                    ct_2 parser4 = parser3 = PARSER;
                    if (parser3 != null) return parser4;
                    PARSER = parser3 = new ap_2.a_2<>(DEFAULT_INSTANCE);
                    return parser3;
                }
            }
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Called by Builder.addTone right before each add. When tones.c() returns true, the list is
     * kept; otherwise tones is replaced by ap_2.a applied to the old list. The add that follows
     * then writes to that replacement, not to the cx_2.a object other instances start with.
     */
    final void ensureMutableTones() {
        bk_2<CueEvent> protoList;
        bk_2<CueEvent> protoList2 = protoList = this.tones;
        if (protoList.c()) return;
        this.tones = ap_2.a(protoList2);
    }

    /**
     * Each constant carries a fixed int that a() returns. forNumber is the reverse lookup, and
     * AlertModeVerifier wraps it.
     */
    public enum AlertMode
    implements aw_2 {
        ALERT_UNKNOWN(0),
        AUDIO_AND_VISUAL(1),
        AUDIO_ONLY(2);

        private final int number;

        private AlertMode(int n2) {
            this.number = n2;
        }

        public static ay_2 getVerifier() {
            return AlertModeVerifier.INSTANCE;
        }

        @Override
        public final int a() {
            return this.number;
        }

        /**
         * The text joins the class name, the identity hash in hex, number and name(), so it cannot
         * be fed back to valueOf.
         */
        @Override
        public final String toString() {
            return "" + AlertMode.class.getName() + "" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + this.name() + "";
        }

        /**
         * Maps 0, 1 and 2 to ALERT_UNKNOWN, AUDIO_AND_VISUAL and AUDIO_ONLY. Any other value, such
         * as 3 or -1, returns null rather than throwing, so callers must check for null.
         */
        public static AlertMode forNumber(int n) {
            if (n == 0) {
                return ALERT_UNKNOWN;
            }
            if (n == 1) {
                return AUDIO_AND_VISUAL;
            }
            if (n != 2) return null;
            return AUDIO_ONLY;
        }
    }

    /**
     * A fresh AlertTimeout has unit 0 and seconds 3600, one hour. Both are public ints with no
     * range check here.
     */
    public static final class AlertTimeout
    extends ap_2<AlertTimeout, AlertTimeout.Builder>
    implements cl_2 {
        private static volatile ct_2<AlertTimeout> PARSER;
        public static final AlertTimeout DEFAULT_INSTANCE;
        public int unit;
        public int seconds;

        static {
            AlertTimeout alertTimeout;
            DEFAULT_INSTANCE = alertTimeout = new AlertTimeout();
            ap_2.a(AlertTimeout.class, alertTimeout);
        }

        private AlertTimeout() {
            this.seconds = 3600;
        }

        // Message operations requested by the runtime, selected by index.
        @Override
        protected final Object a(int n, Object object) {
            ct_2 parser;
            // Uses the same request index as AlertSettings, with two differences: case 0 always
            // returns 1, and case 1 stores nothing, since this class keeps no memoized byte.
            switch (n - 1) {
                default: {
                    throw new UnsupportedOperationException();
                }
                case 0: {
                    return (byte)1;
                }
                case 1: {
                    return null;
                }
                case 2: {
                    Object[] objectArray = new Object[]{"", ""};
                    return ap_2.a(DEFAULT_INSTANCE, "", objectArray);
                }
                case 3: {
                    return new AlertTimeout();
                }
                case 4: {
                    return new Builder();
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                // Case 6 is empty, so it leaves the switch and reaches the PARSER code below;
                // every other unmatched value hits default and throws.
                case 6: 
            }
            // Same double-checked creation as AlertSettings: a lock-free read, then a re-read of
            // the volatile PARSER under the class lock before creating it.
            ct_2 parser2 = parser = PARSER;
            if (parser != null) return parser2;
            Class<AlertTimeout> class_ = AlertTimeout.class;
            synchronized (class_) {
                ct_2 parser3;
                ct_2 parser4 = parser3 = PARSER;
                if (parser3 != null) return parser4;
                PARSER = parser3 = new ap_2.a_2<AlertTimeout>(DEFAULT_INSTANCE);
                return parser3;
            }
        }

        public static final class Builder
        extends ap_2.b_2<AlertTimeout, Builder>
        implements cl_2 {
            Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * A fresh AlertSpec has alertType 0, repeating false and both VolumeRange fields null. Its
     * request method mirrors AlertTimeout's, with a four-entry array for ap_2.a.
     */
    public static final class AlertSpec
    extends ap_2<AlertSpec, AlertSpec.Builder>
    implements cl_2 {
        private static volatile ct_2<AlertSpec> PARSER;
        public static final AlertSpec DEFAULT_INSTANCE;
        public int alertType;
        public VolumeRange primaryRange;
        public boolean repeating;
        public VolumeRange secondaryRange;

        static {
            AlertSpec alertSpec;
            DEFAULT_INSTANCE = alertSpec = new AlertSpec();
            ap_2.a(AlertSpec.class, alertSpec);
        }

        private AlertSpec() {
        }

        // Message operations requested by the runtime, selected by index.
        @Override
        protected final Object a(int n, Object object) {
            ct_2 parser;
            switch (n - 1) {
                default: {
                    throw new UnsupportedOperationException();
                }
                case 0: {
                    return (byte)1;
                }
                case 1: {
                    return null;
                }
                case 2: {
                    Object[] objectArray = new Object[]{"", "", "", ""};
                    return ap_2.a(DEFAULT_INSTANCE, "", objectArray);
                }
                case 3: {
                    return new AlertSpec();
                }
                case 4: {
                    return new Builder();
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: 
            }
            ct_2 parser2 = parser = PARSER;
            if (parser != null) return parser2;
            Class<AlertSpec> class_ = AlertSpec.class;
            synchronized (class_) {
                ct_2 parser3;
                ct_2 parser4 = parser3 = PARSER;
                if (parser3 != null) return parser4;
                PARSER = parser3 = new ap_2.a_2<AlertSpec>(DEFAULT_INSTANCE);
                return parser3;
            }
        }

        public static final class Builder
        extends ap_2.b_2<AlertSpec, Builder>
        implements cl_2 {
            Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Declaration order does not follow the numbers. DING_DAH is second, so its ordinal() is 1,
     * yet a() returns 6, and the DEPRECATED constants numbered 1 to 5 come last. Use a() or
     * forNumber, not ordinal().
     */
    public enum ToneType
    implements aw_2 {
        DEFAULT_NONE(0),
        DING_DAH(6),
        DING_DEE(7),
        DING_DONG(8),
        DRING_DRING(9),
        TAH_LAH_LAH(10),
        TOO_LOO(11),
        DEPRECATED_BUM_DEE_DOO(1),
        DEPRECATED_TICKLE_TICKLE(2),
        DEPRECATED_DAH_DOO_DEE(3),
        DEPRECATED_BA_BONK(4),
        DEPRECATED_TWIDDLE(5);

        private final int number;

        private ToneType(int n2) {
            this.number = n2;
        }

        public static ay_2 getVerifier() {
            return ToneTypeVerifier.INSTANCE;
        }

        @Override
        public final int a() {
            return this.number;
        }

        @Override
        public final String toString() {
            return "" + ToneType.class.getName() + "" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + this.name() + "";
        }

        /**
         * Covers 0 through 11; default returns null for anything else, such as 12 or -1. Case 0
         * has no body of its own, so it drops out of the switch to the return of DEFAULT_NONE
         * below.
         */
        public static ToneType forNumber(int n) {
            switch (n) {
                default: {
                    return null;
                }
                case 11: {
                    return TOO_LOO;
                }
                case 10: {
                    return TAH_LAH_LAH;
                }
                case 9: {
                    return DRING_DRING;
                }
                case 8: {
                    return DING_DONG;
                }
                case 7: {
                    return DING_DEE;
                }
                case 6: {
                    return DING_DAH;
                }
                case 5: {
                    return DEPRECATED_TWIDDLE;
                }
                case 4: {
                    return DEPRECATED_BA_BONK;
                }
                case 3: {
                    return DEPRECATED_DAH_DOO_DEE;
                }
                case 2: {
                    return DEPRECATED_TICKLE_TICKLE;
                }
                case 1: {
                    return DEPRECATED_BUM_DEE_DOO;
                }
                case 0: 
            }
            return DEFAULT_NONE;
        }
    }

    /**
     * Starts from DEFAULT_INSTANCE through the superclass constructor. The constructor is
     * package-private, and case 4 of AlertSettings.a(int, Object) creates one.
     */
    public static final class Builder
    extends ap_2.b_2<AlertSettings, Builder>
    implements cl_2 {
        Builder() {
            super(DEFAULT_INSTANCE);
        }

        public final Builder addTone(CueEvent.CueEventBuilder cueEventBuilder) {
            AlertSettings alertSettings;
            Builder builder = this;
            // If builder.b.y() is false, o() runs first, so the cast and add below act on whatever
            // b refers to after that call.
            if (!builder.b.y()) {
                builder.o();
            }
            CueEvent cueEvent = (CueEvent)cueEventBuilder.m();
            // getClass() throws NullPointerException if m() returned null, so a null tone is
            // rejected before the list is touched.
            cueEvent.getClass();
            Builder builder2 = builder;
            alertSettings = (AlertSettings)builder2.b;
            // This must come before add, because it may swap tones for a new list; adding first
            // would write to the old object.
            alertSettings.ensureMutableTones();
            alertSettings.tones.add(cueEvent);
            return this;
        }
    }

    /**
     * A fresh VolumeRange has minimum, current and maximum all 0. Nothing here checks that current
     * lies between minimum and maximum.
     */
    public static final class VolumeRange
    extends ap_2<VolumeRange, VolumeRange.Builder>
    implements cl_2 {
        private static volatile ct_2<VolumeRange> PARSER;
        public static final VolumeRange DEFAULT_INSTANCE;
        public int current;
        public int maximum;
        public int minimum;

        static {
            VolumeRange volumeRange;
            DEFAULT_INSTANCE = volumeRange = new VolumeRange();
            ap_2.a(VolumeRange.class, volumeRange);
        }

        private VolumeRange() {
        }

        // Message operations requested by the runtime, selected by index.
        @Override
        protected final Object a(int n, Object object) {
            ct_2 parser;
            switch (n - 1) {
                default: {
                    throw new UnsupportedOperationException();
                }
                case 0: {
                    // No memoized byte here: case 0 always returns 1, and case 1 ignores its
                    // argument.
                    return (byte)1;
                }
                case 1: {
                    return null;
                }
                case 2: {
                    Object[] objectArray = new Object[]{"", "", ""};
                    return ap_2.a(DEFAULT_INSTANCE, "", objectArray);
                }
                case 3: {
                    return new VolumeRange();
                }
                case 4: {
                    return new Builder();
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: 
            }
            ct_2 parser2 = parser = PARSER;
            if (parser != null) return parser2;
            Class<VolumeRange> class_ = VolumeRange.class;
            synchronized (class_) {
                ct_2 parser3;
                ct_2 parser4 = parser3 = PARSER;
                if (parser3 != null) return parser4;
                PARSER = parser3 = new ap_2.a_2<VolumeRange>(DEFAULT_INSTANCE);
                return parser3;
            }
        }

        public static final class Builder
        extends ap_2.b_2<VolumeRange, Builder>
        implements cl_2 {
            Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

}
