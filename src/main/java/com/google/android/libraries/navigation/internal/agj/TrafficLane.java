/*
 * Defines a type holding one nested TrafficFlag in segment plus the int bitField0, with a builder,
 * a shared default instance and a lazily built parser. TrafficSegment uses this type for both its
 * start and end fields. The static block assigns DEFAULT_INSTANCE and registers it through ap_2.a.
 * a(int, Object) then serves seven numbered requests, and the third passes a two-entry array to
 * ap_2.a.
 */
package com.google.android.libraries.navigation.internal.agj;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class TrafficLane extends ap_2<TrafficLane, TrafficLane.TrafficLaneBuilder> implements cl_2 {
    public int bitField0;
    public static final TrafficLane DEFAULT_INSTANCE;
    private static volatile ct_2<TrafficLane> PARSER = null;
    // Cached initialization state: 2 until set to 0 or 1.
    private byte memoizedIsInitialized = 2;
    /**
     * Null until assigned, because the private constructor sets nothing, so DEFAULT_INSTANCE has
     * no segment.
     */
    public TrafficFlag segment;

    public static final class TrafficLaneBuilder extends ap_2.b_2<TrafficLane, TrafficLaneBuilder> implements cl_2 {
        TrafficLaneBuilder() {
            super(TrafficLane.DEFAULT_INSTANCE);
        }
    }

    static {
        TrafficLane trafficLane = new TrafficLane();
        DEFAULT_INSTANCE = trafficLane;
        ap_2.a(TrafficLane.class, trafficLane);
    }

    private TrafficLane() {
    }

    // Handles the runtime's per-operation requests, selected by index.
    @Override
    protected final Object a(int methodToInvoke, Object argument) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                // A non-null argument records 1 and a null one records 0, overwriting the initial
                // value that request 1 otherwise reports.
                this.memoizedIsInitialized = (byte) (argument != null ? 1 : 0);
                return null;
            case 2:
                return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new TrafficLane();
            case 4:
                return new TrafficLaneBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The recheck under the lock means that, however many threads race here, PARSER is
                // assigned at most once.
                ct_2<TrafficLane> parser = PARSER;
                if (parser == null) {
                    synchronized (TrafficLane.class) {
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
