/*
 * Holds an ephemeris record in public fields, with the same layout AlmanacRecord declares: nine
 * doubles, an index and a nested OrbitParameters. It serves lifecycle requests through the
 * overridden a, switched on operation number. The static initializer creates DEFAULT_INSTANCE and
 * passes it, with the class, to the static a. Builders and the once-created parser both start from
 * that instance, whose orbit is null.
 */
package com.google.android.libraries.navigation.internal.navroute;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class EphemerisRecord extends
        ap_2<EphemerisRecord, EphemerisRecord.EphemerisRecordBuilder> implements
        cl_2 {
    /**
     * Private; only case 3 of a and the static initializer construct instances.
     */
    private EphemerisRecord() {
    }

    public double a0;
    public double a1;
    public double a2;
    public double cic;
    public double cis;
    public double crc;
    public double crs;
    public double cuc;
    public double cus;
    public int index;
    public OrbitParameters orbit;

    @Override
    protected final Object a(int operation, Object arg) {
        switch (operation - 1) {
            case 3: { // new mutable instance
                return new EphemerisRecord();
            }
            case 4: { // new builder
                return new EphemerisRecord.EphemerisRecordBuilder();
            }
            case 2: { // build message info
                // Eleven entries, equal in count to the instance fields.
                Object[] objects = new Object[]{"", "", "", "", "", "", "", "",
                        "", "", ""};
                String info = "";
                return a(DEFAULT_INSTANCE, info, objects);
            }
            case 5: { // default instance
                return DEFAULT_INSTANCE;
            }
            case 6: { // lazily created parser
                ct_2<EphemerisRecord> parser = PARSER;
                // Fast path without locking once a parser exists; the synchronized block runs only
                // while PARSER is still null.
                if (parser == null) {
                    synchronized (EphemerisRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<EphemerisRecord>(
                                    DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 0: { // memoized is-initialized
                return (byte) 1;
            }
            case 1: { // set memoized is-initialized
                return null;
            }
        }
        // Example: a(9, null) gives case 8, matches nothing and throws here.
        throw new UnsupportedOperationException();
    }

    public static final EphemerisRecord DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new EphemerisRecord();
        a(EphemerisRecord.class, DEFAULT_INSTANCE);
    }

    public static final class EphemerisRecordBuilder
            extends
            ap_2.b_2<EphemerisRecord, EphemerisRecord.EphemerisRecordBuilder>
            implements
            cl_2 {
        EphemerisRecordBuilder() {
            super(EphemerisRecord.DEFAULT_INSTANCE);
        }

    }

    /**
     * Volatile, so the unlocked read in case 6 sees a fully constructed parser.
     */
    private static volatile ct_2<EphemerisRecord> PARSER;
}
