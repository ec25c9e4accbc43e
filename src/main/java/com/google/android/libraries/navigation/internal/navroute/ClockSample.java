/*
 * Stores a sample as a nested SignSettings plus two ints and two doubles in public fields, with
 * lifecycle operations dispatched by number in the overridden a. DEFAULT_INSTANCE is made in the
 * static initializer and handed, with the class, to the static a. Each builder and the parser are
 * seeded from it. NavigationState holds a ClockSample in its origin field, so this type also
 * appears nested there.
 */
package com.google.android.libraries.navigation.internal.navroute;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class ClockSample extends
        ap_2<ClockSample, ClockSample.ClockSampleBuilder> implements
        cl_2 {
    private ClockSample() {
    }
    public SignSettings header;
    public int count;
    public double offset;
    public double scale;
    public int sequence;

    @Override
    protected final Object a(int operation, Object arg) {
        // Case labels are listed out of numeric order; only the label values matter, so reordering
        // the blocks changes nothing.
        switch (operation - 1) {
            case 3: { // new mutable instance
                return new ClockSample();
            }
            case 4: { // new builder
                return new ClockSample.ClockSampleBuilder();
            }
            case 2: { // build message info
                // Five entries, equal to the field count.
                Object[] objects = new Object[]{"", "", "", "", ""};
                String info = "";
                return a(DEFAULT_INSTANCE, info, objects);
            }
            case 5: { // default instance
                return DEFAULT_INSTANCE;
            }
            case 6: { // lazily created parser
                ct_2<ClockSample> parser = PARSER;
                // Null only until the first successful request; afterwards this branch is skipped.
                if (parser == null) {
                    synchronized (ClockSample.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<ClockSample>(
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
        // Thrown for operations below 1 or above 7.
        throw new UnsupportedOperationException();
    }

    public static final ClockSample DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ClockSample();
        a(ClockSample.class, DEFAULT_INSTANCE);
    }

    public static final class ClockSampleBuilder
            extends
            ap_2.b_2<ClockSample, ClockSample.ClockSampleBuilder>
            implements
            cl_2 {
        ClockSampleBuilder() {
            super(ClockSample.DEFAULT_INSTANCE);
        }
    }

    private static volatile ct_2<ClockSample> PARSER;
}
