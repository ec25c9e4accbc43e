/*
 * Defines RouteMessage, a message class with seventeen public fields. Twelve hold other message
 * types from this package, three hold SegmentMessage, StepMessage and LaneMessage, and two are
 * ints. The dispatch method a handles operations 1 to 7: caching an initialization flag, building
 * new instances and builders, returning the shared default instance and lazily creating one
 * parser. DEFAULT_INSTANCE is assigned by its field initializer before the static block at the end
 * passes it to ap_2.a, so that block has to stay below the field.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class RouteMessage
        extends ap_2<RouteMessage, RouteMessage.Builder>
        implements cl_2 {
    private static volatile ct_2<RouteMessage> PARSER;
    public static final RouteMessage DEFAULT_INSTANCE = new RouteMessage();
    public RouteUpdate origin;
    public Timer4 summary;
    public RouteResponse destination;
    public RouteSummary4 waypoints;
    public SpeedLimit tolls;
    public SpeedLimit2 rest;
    public Heading ferries;
    public TrafficInfo siding;
    public TrafficInfo2 buses;
    public LaneGuidance steps;
    public Overlay overlays;
    public TimeUpdate lanes;

    /**
     * These message-typed fields, like the twelve above, stay null until set.
     */
    public SegmentMessage alerts;
    public StepMessage costs;
    public LaneMessage warnings;
    public int type;
    public int mode;

    /**
     * Reads 2 until op 2 runs; after that it is 0 for a null arg and 1 otherwise.
     */
    private byte memoizedIsInitialized = 2;

    private RouteMessage() {}

    // Generated-message operations, selected by index.
    @Override
    protected final Object a(int op, Object arg) {
        switch (op - 1) {
            case 0:
                return memoizedIsInitialized;
            case 1:
                memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                return null;
            case 2:
                // Seventeen entries, the same count as the public fields above.
                Object[] objects = new Object[] {
                        "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "",
                        "", ""
                };
                return ap_2.a(DEFAULT_INSTANCE,
                        "",
                        objects);
            case 3:
                return new RouteMessage();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazy creation with a double check stores only one parser, even when threads race
                // on the first null check.
                ct_2<RouteMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (RouteMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder
            extends ap_2.b_2<RouteMessage, Builder>
            implements cl_2 {
        Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    static {
        ap_2.a(RouteMessage.class, DEFAULT_INSTANCE);
    }
}
