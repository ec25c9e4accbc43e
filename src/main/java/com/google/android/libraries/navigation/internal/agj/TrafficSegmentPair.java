/*
 * Defines a type holding two TrafficSegment values, first and second, plus the int bitField0;
 * TrafficReport stores one in its start field. It has a builder, a shared default instance set up
 * in the static block, and a parser built once on demand. a(int, Object) selects among seven
 * actions by request number, and the third calls ap_2.a with DEFAULT_INSTANCE, a string and a
 * three-entry array.
 */
package com.google.android.libraries.navigation.internal.agj;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class TrafficSegmentPair extends ap_2<TrafficSegmentPair, TrafficSegmentPair.TrafficSegmentPairBuilder> implements cl_2 {
    public int bitField0;
    public static final TrafficSegmentPair DEFAULT_INSTANCE;
    private static volatile ct_2<TrafficSegmentPair> PARSER = null;
    /**
     * Null in DEFAULT_INSTANCE and in each instance from case 3 until assigned.
     */
    public TrafficSegment first;
    public TrafficSegment second;
    // Cached initialization state: 2 until set to 0 or 1.
    private byte memoizedIsInitialized = 2;

    public static final class TrafficSegmentPairBuilder extends ap_2.b_2<TrafficSegmentPair, TrafficSegmentPairBuilder> implements cl_2 {
        TrafficSegmentPairBuilder() {
            super(TrafficSegmentPair.DEFAULT_INSTANCE);
        }
    }

    static {
        TrafficSegmentPair trafficSegmentPair = new TrafficSegmentPair();
        DEFAULT_INSTANCE = trafficSegmentPair;
        ap_2.a(TrafficSegmentPair.class, trafficSegmentPair);
    }

    private TrafficSegmentPair() {
    }

    // Handles the runtime's per-operation requests, selected by index.
    @Override
    protected final Object a(int methodToInvoke, Object argument) {
        // For example, request 3 becomes case 2, request 5 becomes case 4 and returns a new
        // builder, and 0 becomes -1 and reaches default.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = (byte) (argument != null ? 1 : 0);
                return null;
            case 2:
                return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new TrafficSegmentPair();
            case 4:
                return new TrafficSegmentPairBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation: the class lock is taken only while PARSER is still
                // null, and the recheck inside it keeps the first stored parser.
                ct_2<TrafficSegmentPair> parser = PARSER;
                if (parser == null) {
                    synchronized (TrafficSegmentPair.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Reached for any request number outside 1 to 7.
                throw new UnsupportedOperationException();
        }
    }
}
