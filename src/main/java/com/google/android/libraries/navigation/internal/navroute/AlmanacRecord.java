/*
 * Holds a record of nine double coefficients, an int index and a nested OrbitParameters in public
 * mutable fields, and answers lifecycle requests through the overridden a, keyed by operation
 * number. The static initializer creates DEFAULT_INSTANCE and hands it, with the class, to the
 * static a. The builder and the lazily made parser are both constructed from that instance, so it
 * has to exist before either.
 */
package com.google.android.libraries.navigation.internal.navroute;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class AlmanacRecord extends
        ap_2<AlmanacRecord, AlmanacRecord.AlmanacRecordBuilder> implements
        cl_2 {
    private AlmanacRecord() {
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
        // Shifts the code down by one: operation 1 reaches case 0 and operation 7 reaches case 6,
        // while any other value, such as 0 or 8, ends in the exception below.
        switch (operation - 1) {
            case 3: { // new mutable instance
                return new AlmanacRecord();
            }
            case 4: { // new builder
                return new AlmanacRecord.AlmanacRecordBuilder();
            }
            case 2: { // build message info
                // Eleven entries, matching the count of instance fields above.
                Object[] objects = new Object[]{"", "", "", "", "", "", "", "",
                        "", "", ""};
                String info = "";
                return a(DEFAULT_INSTANCE, info, objects);
            }
            case 5: { // default instance
                return DEFAULT_INSTANCE;
            }
            case 6: { // lazily created parser
                ct_2<AlmanacRecord> parser = PARSER;
                // The first read skips the lock once PARSER is set; the second read, under the
                // lock, stops two racing threads from each creating a parser.
                if (parser == null) {
                    synchronized (AlmanacRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<AlmanacRecord>(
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
        throw new UnsupportedOperationException();
    }

    public static final AlmanacRecord DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new AlmanacRecord();
        a(AlmanacRecord.class, DEFAULT_INSTANCE);
    }

    public static final class AlmanacRecordBuilder
            extends
            ap_2.b_2<AlmanacRecord, AlmanacRecord.AlmanacRecordBuilder>
            implements
            cl_2 {
        AlmanacRecordBuilder() {
            super(AlmanacRecord.DEFAULT_INSTANCE);
        }

    }

    private static volatile ct_2<AlmanacRecord> PARSER;
}
