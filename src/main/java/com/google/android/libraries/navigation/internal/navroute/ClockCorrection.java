/*
 * Holds clock correction data as four doubles, two ints and a nested SignSettings in public
 * fields, and answers lifecycle requests keyed by operation number in the overridden a. A default
 * instance is built once at class load and passed, with the class, to the static a. Builders start
 * from it, and the parser is built from it on first request. In the default instance header is
 * null, so dereferencing it there throws NullPointerException.
 */
package com.google.android.libraries.navigation.internal.navroute;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class ClockCorrection extends
        ap_2<ClockCorrection, ClockCorrection.ClockCorrectionBuilder> implements
        cl_2 {
    private ClockCorrection() {
    }

    public double accuracy;
    public double bias;
    public double drift;
    public int epoch;
    public SignSettings header;
    public int kind;
    public double rate;

    @Override
    protected final Object a(int operation, Object arg) {
        // Example: a(5, x) computes 4 and returns a fresh builder, and x is ignored.
        switch (operation - 1) {
            case 3: { // new mutable instance
                return new ClockCorrection();
            }
            case 4: { // new builder
                return new ClockCorrection.ClockCorrectionBuilder();
            }
            case 2: { // build message info
                Object[] objects = new Object[]{"", "", "", "", "", "", ""};
                String info = "";
                return a(DEFAULT_INSTANCE, info, objects);
            }
            case 5: { // default instance
                return DEFAULT_INSTANCE;
            }
            case 6: { // lazily created parser
                // Local copy, so the volatile field is read only once on the fast path.
                ct_2<ClockCorrection> parser = PARSER;
                if (parser == null) {
                    synchronized (ClockCorrection.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<ClockCorrection>(
                                    DEFAULT_INSTANCE);
                            // Published only after full construction, so other threads never see a
                            // partly built parser through the volatile field.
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

    public static final ClockCorrection DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ClockCorrection();
        a(ClockCorrection.class, DEFAULT_INSTANCE);
    }

    public static final class ClockCorrectionBuilder
            extends
            ap_2.b_2<ClockCorrection, ClockCorrection.ClockCorrectionBuilder>
            implements
            cl_2 {
        ClockCorrectionBuilder() {
            super(ClockCorrection.DEFAULT_INSTANCE);
        }

    }

    private static volatile ct_2<ClockCorrection> PARSER;
}
