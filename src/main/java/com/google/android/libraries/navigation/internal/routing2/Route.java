/*
 * Holds one route as a protobuf lite message: an origin message, a list of Stop messages, a list
 * of RouteSegment2 messages and two ints. The static block creates and registers DEFAULT_INSTANCE
 * when the class is first initialized, and every RouteBuilder starts from it. The builder's add
 * methods first copy the instance when it is not mutable. They then swap the target list from the
 * shared empty list to a modifiable copy before appending. The runtime reaches instances,
 * builders, message info and the parser through the operation codes handled in a.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.messages.EmptyMessage;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufList;

public final class Route extends GeneratedMessageLite<Route, Route.RouteBuilder>
        implements MessageLiteOrBuilder {
    public static final Route DEFAULT_INSTANCE;
    private static volatile Parser<Route> PARSER;
    public EmptyMessage origin;
    /**
     * Starts as the shared, unmodifiable empty list, so ensureStopsMutable must swap in a
     * modifiable copy before the first add or that add would fail.
     */
    public ProtobufList<Stop> stops = (ProtobufList<Stop>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;
    public ProtobufList<RouteSegment2> segments = (ProtobufList<RouteSegment2>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;
    /**
     * Stays 0 on a new Route; no builder method in this class writes it or flags.
     */
    public int version;
    public int flags;

    private Route() {}

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] fields = new Object[]{"", "", "", RouteSegment2.class, "",
                        "", Stop.class};
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        fields);
            }
            case 3:
                return new Route();
            case 4:
                return new RouteBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Double-checked locking: the volatile read skips the lock once a parser exists.
                // The re-read under the class lock keeps two racing threads from each storing
                // their own parser.
                Parser<Route> parser = PARSER;
                if (parser == null) {
                    synchronized (Route.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Copies only when needed: the first call on a fresh Route replaces EMPTY_LIST with a
     * modifiable copy, and later calls find the list modifiable and do nothing.
     */
    final void ensureStopsMutable() {
        ProtobufList<Stop> stops = this.stops;
        if (!stops.isModifiable()) {
            this.stops = GeneratedMessageLite.mutableCopy(stops);
        }
    }

    final void ensureSegmentsMutable() {
        ProtobufList<RouteSegment2> segments = this.segments;
        if (!segments.isModifiable()) {
            this.segments = GeneratedMessageLite.mutableCopy(segments);
        }
    }

    public static final class RouteBuilder
            extends GeneratedMessageLite.Builder<Route, RouteBuilder>
            implements MessageLiteOrBuilder {
        RouteBuilder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * Builds the given builder into a Stop and appends it, so later changes to that builder do
         * not reach this route. A null builder throws NullPointerException at build, before any
         * list is touched.
         */
        public final RouteBuilder addStop(Stop.StopBuilder builder) {
            if (!instance.isMutable()) {
                copyOnWriteInternal();
            }
            Route route = (Route) instance;
            Stop stop = builder.build();
            // null check
            stop.getClass();
            route.ensureStopsMutable();
            route.stops.add(stop);
            return this;
        }

        public final RouteBuilder addSegment(RouteSegment2.RouteSegmentBuilder builder) {
            if (!instance.isMutable()) {
                copyOnWriteInternal();
            }
            Route route = (Route) instance;
            RouteSegment2 segment = builder.build();
            // null check
            segment.getClass();
            // Must run before add, because the segments list may still be the unmodifiable shared
            // empty list.
            route.ensureSegmentsMutable();
            route.segments.add(segment);
            return this;
        }
    }

    static {
        Route instance = new Route();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(Route.class, instance);
    }
}
