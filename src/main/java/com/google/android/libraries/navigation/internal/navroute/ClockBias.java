/*
 * Carries a bias value with its prn, time of clock and week in four public fields, and serves
 * lifecycle requests through a switch in the overridden a. DEFAULT_INSTANCE, built in the static
 * initializer, is what every builder is constructed from, and the single lazily created parser
 * starts from it too. Its fields hold the Java defaults, 0 and 0.0.
 */
package com.google.android.libraries.navigation.internal.navroute;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class ClockBias extends
        ap_2<ClockBias, ClockBias.ClockBiasBuilder> implements cl_2 {
    /**
     * Private, so instances arise only in the static initializer and in case 3 of a.
     */
    private ClockBias() {
    }

    public double bias;
    public int prn;
    public double timeOfClock;
    public int week;

    @Override
    protected final Object a(int operation, Object arg) {
        switch (operation - 1) {
            case 3: { // new mutable instance
                return new ClockBias();
            }
            case 4: { // new builder
                return new ClockBias.ClockBiasBuilder();
            }
            case 2: { // build message info
                // Four entries, one per instance field in count.
                Object[] objects = new Object[]{"", "", "", ""};
                String info = "";
                return a(DEFAULT_INSTANCE, info, objects);
            }
            case 5: { // default instance
                return DEFAULT_INSTANCE;
            }
            case 6: { // lazily created parser
                ct_2<ClockBias> parser = PARSER;
                if (parser == null) {
                    synchronized (ClockBias.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<ClockBias>(
                                    DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 0: { // memoized is-initialized
                // Returns the constant 1 whatever the field values; arg is never read here or in
                // any other case.
                return (byte) 1;
            }
            case 1: { // set memoized is-initialized
                return null;
            }
        }
        // Reached for any operation outside 1 through 7.
        throw new UnsupportedOperationException();
    }

    public static final ClockBias DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ClockBias();
        a(ClockBias.class, DEFAULT_INSTANCE);
    }

    public static final class ClockBiasBuilder
            extends
            ap_2.b_2<ClockBias, ClockBias.ClockBiasBuilder>
            implements
            cl_2 {
        ClockBiasBuilder() {
            super(ClockBias.DEFAULT_INSTANCE);
        }

    }

    private static volatile ct_2<ClockBias> PARSER;
}
