/*
 * Gathers clock data for one satellite id in public fields: a numeric id and clock type, plus
 * nested ClockBias, VersionInfo, ClockCorrection, EphemerisRecord and ClockHealth values.
 * Lifecycle requests arrive by operation number at the overridden a. In DEFAULT_INSTANCE, which
 * the static initializer builds and passes to the static a, all five nested fields are null and
 * both ints are 0. SatelliteClockList holds these as its entries.
 */
package com.google.android.libraries.navigation.internal.navroute;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class SatelliteClock extends
        ap_2<SatelliteClock, SatelliteClock.SatelliteClockBuilder> implements
        cl_2 {
    private SatelliteClock() {
    }

    public ClockBias almanac;
    /**
     * Kept as a raw int, so nothing in this class limits it to the numbers ClockType defines.
     */
    public int clockType;
    public VersionInfo clock;
    public ClockCorrection correction;
    public EphemerisRecord ephemeris;
    public int satelliteId;
    public ClockHealth status;

    @Override
    protected final Object a(int operation, Object arg) {
        switch (operation - 1) {
            case 3: { // new mutable instance
                return new SatelliteClock();
            }
            case 4: { // new builder
                return new SatelliteClock.SatelliteClockBuilder();
            }
            case 2: { // build message info
                // Seven entries, the same count as the instance fields.
                Object[] objects = new Object[]{"", "", "", "", "", "", ""};
                String info = "";
                return a(DEFAULT_INSTANCE, info, objects);
            }
            case 5: { // default instance
                return DEFAULT_INSTANCE;
            }
            case 6: { // lazily created parser
                ct_2<SatelliteClock> parser = PARSER;
                if (parser == null) {
                    synchronized (SatelliteClock.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<SatelliteClock>(
                                    DEFAULT_INSTANCE);
                            // Assigned after construction completes, so unlocked readers never see
                            // a half-built parser.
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
        // Any operation outside 1 to 7 lands here.
        throw new UnsupportedOperationException();
    }

    public static final SatelliteClock DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new SatelliteClock();
        a(SatelliteClock.class, DEFAULT_INSTANCE);
    }

    public static final class SatelliteClockBuilder
            extends
            ap_2.b_2<SatelliteClock, SatelliteClock.SatelliteClockBuilder>
            implements
            cl_2 {
        SatelliteClockBuilder() {
            super(SatelliteClock.DEFAULT_INSTANCE);
        }
    }

    private static volatile ct_2<SatelliteClock> PARSER;
}
