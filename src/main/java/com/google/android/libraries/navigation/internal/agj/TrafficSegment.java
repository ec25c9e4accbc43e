/*
 * Defines a type holding two TrafficLane values, start and end, plus the int bitField0, with a
 * builder, a shared default instance and a lazily built parser. TrafficSegmentPair holds two of
 * these as first and second. The static block creates DEFAULT_INSTANCE and registers it through
 * ap_2.a, and builders are constructed from it. a(int, Object) maps request numbers 1 to 7 onto
 * its cases and throws for any other number.
 */
package com.google.android.libraries.navigation.internal.agj;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class TrafficSegment extends ap_2<TrafficSegment, TrafficSegment.TrafficSegmentBuilder> implements cl_2 {
    public int bitField0;
    public static final TrafficSegment DEFAULT_INSTANCE;
    private static volatile ct_2<TrafficSegment> PARSER = null;
    // Cached initialization state: 2 until set to 0 or 1.
    private byte memoizedIsInitialized = 2;
    /**
     * Both lane fields start null, since the private constructor leaves them unset.
     */
    public TrafficLane start;
    public TrafficLane end;

    public static final class TrafficSegmentBuilder extends ap_2.b_2<TrafficSegment, TrafficSegmentBuilder> implements cl_2 {
        TrafficSegmentBuilder() {
            super(TrafficSegment.DEFAULT_INSTANCE);
        }
    }

    static {
        TrafficSegment trafficSegment = new TrafficSegment();
        DEFAULT_INSTANCE = trafficSegment;
        ap_2.a(TrafficSegment.class, trafficSegment);
    }

    private TrafficSegment() {
    }

    // Handles the runtime's per-operation requests, selected by index.
    @Override
    protected final Object a(int methodToInvoke, Object argument) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                // Stores 1 for a non-null argument and 0 for null, so request 1 reports 2 only
                // until this has run.
                this.memoizedIsInitialized = (byte) (argument != null ? 1 : 0);
                return null;
            case 2:
                return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new TrafficSegment();
            case 4:
                return new TrafficSegmentBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The local copy keeps the common path to one volatile read, and the locked
                // recheck stops a second thread from overwriting a parser that was just stored.
                ct_2<TrafficSegment> parser = PARSER;
                if (parser == null) {
                    synchronized (TrafficSegment.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
