/*
 * Holds a count and a bk_2 of SatelliteClock entries in public fields, and serves lifecycle
 * requests by operation number through the overridden a. Each new instance, DEFAULT_INSTANCE
 * included, starts with entries_ pointing at the shared static cx_2.a value. The static
 * initializer passes DEFAULT_INSTANCE, with the class, to the static a, and builders and the
 * parser are built from that instance.
 */
package com.google.android.libraries.navigation.internal.navroute;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class SatelliteClockList extends
        ap_2<SatelliteClockList, SatelliteClockList.SatelliteClockListBuilder> implements
        cl_2 {
    private SatelliteClockList() {
    }

    public int count;
    /**
     * The double cast through raw bk_2 lets the static value take the SatelliteClock type argument
     * without a generic type check; every instance shares that one object until entries_ is
     * reassigned.
     */
    public bk_2<SatelliteClock> entries_ = (bk_2<SatelliteClock>) (bk_2) cx_2.a;

    @Override
    protected final Object a(int operation, Object arg) {
        switch (operation - 1) {
            case 3: { // new mutable instance
                return new SatelliteClockList();
            }
            case 4: { // new builder
                return new SatelliteClockList.SatelliteClockListBuilder();
            }
            case 2: { // build message info
                // Three entries although only two fields are declared; the last is
                // SatelliteClock.class, the element type of entries_.
                Object[] objects = new Object[]{"", "", SatelliteClock.class};
                String info = "";
                return a(DEFAULT_INSTANCE, info, objects);
            }
            case 5: { // default instance
                return DEFAULT_INSTANCE;
            }
            case 6: { // lazily created parser
                ct_2<SatelliteClockList> parser = PARSER;
                // After the first successful creation this test fails and the lock is never taken
                // again.
                if (parser == null) {
                    synchronized (SatelliteClockList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<SatelliteClockList>(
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

    public static final SatelliteClockList DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new SatelliteClockList();
        a(SatelliteClockList.class, DEFAULT_INSTANCE);
    }

    public static final class SatelliteClockListBuilder
            extends
            ap_2.b_2<SatelliteClockList, SatelliteClockList.SatelliteClockListBuilder>
            implements
            cl_2 {
        SatelliteClockListBuilder() {
            super(SatelliteClockList.DEFAULT_INSTANCE);
        }
    }

    private static volatile ct_2<SatelliteClockList> PARSER;
}
