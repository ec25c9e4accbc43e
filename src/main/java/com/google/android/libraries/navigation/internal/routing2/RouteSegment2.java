/*
 * Holds one route segment as a protobuf lite message with int, string, untyped and Envelope
 * fields, plus a nested Waypoint2 message type with three ints. Each class creates and registers
 * its own default instance in its own static block and lazily creates its own parser under its own
 * class lock. Both builders start from their class's default instance and add no methods beyond
 * the base builder. The runtime reaches instances, builders, message info and parsers through each
 * class's a method.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.messages.Envelope;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class RouteSegment2 extends GeneratedMessageLite<RouteSegment2, RouteSegment2.RouteSegmentBuilder>
        implements MessageLiteOrBuilder {
    public static final RouteSegment2 DEFAULT_INSTANCE;
    private static volatile Parser<RouteSegment2> PARSER;
    public int kind;
    public Object payload;
    public Envelope options;
    /**
     * Starts as an empty string, not null, on every new instance; note does the same.
     */
    public String label = "";
    public String note = "";
    public int index;

    private RouteSegment2() {}

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // Decrements the code and switches. Code 1 gives byte 1 and 2 gives null, and 3 builds
        // message info whose only class entry is Waypoint2. Code 4 gives a new segment, 5 a
        // RouteSegmentBuilder, 6 DEFAULT_INSTANCE and 7 the lazily created parser. Other codes
        // throw UnsupportedOperationException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] fields = new Object[]{"", "", "", "", Waypoint2.class, "", ""};
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        fields);
            }
            case 3:
                return new RouteSegment2();
            case 4:
                return new RouteSegment2.RouteSegmentBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Fast path without locking once PARSER is set; the second read inside the
                // synchronized block stops two threads from both creating one.
                Parser<RouteSegment2> parser = PARSER;
                if (parser == null) {
                    synchronized (RouteSegment2.class) {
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
     * Adds nothing to the base builder; it is seeded with DEFAULT_INSTANCE, so fields keep their
     * defaults unless set through the base class.
     */
    public static final class RouteSegmentBuilder
            extends GeneratedMessageLite.Builder<RouteSegment2, RouteSegmentBuilder>
            implements MessageLiteOrBuilder {
        RouteSegmentBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    /**
     * Nested message with three int fields, each 0 on a new instance. It has its own
     * DEFAULT_INSTANCE, PARSER and builder, separate from those of RouteSegment2.
     */
    public static final class Waypoint2 extends GeneratedMessageLite<Waypoint2, Waypoint2.WaypointBuilder>
            implements MessageLiteOrBuilder {
        public static final Waypoint2 DEFAULT_INSTANCE;
        private static volatile Parser<Waypoint2> PARSER;
        public int startIndex;
        public int endIndex;
        public int weight;

        @Override
        protected final Object a(int methodToInvoke, Object arg) {
            // Uses the same code mapping as the enclosing class, minus one then cases 0 to 6. Here
            // code 3 builds message info without any class entry, and codes 4 and 5 return a
            // Waypoint2 or a WaypointBuilder.
            switch (methodToInvoke - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2: {
                    Object[] fields = new Object[]{"", "", ""};
                    return GeneratedMessageLite.newMessageInfo(
                            DEFAULT_INSTANCE,
                            "",
                            fields);
                }
                case 3:
                    return new Waypoint2();
                case 4:
                    return new WaypointBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6: {
                    Parser<Waypoint2> parser = PARSER;
                    if (parser == null) {
                        // Locks on Waypoint2.class rather than the outer class, so its parser
                        // creation never waits on RouteSegment2's.
                        synchronized (Waypoint2.class) {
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

        public static final class WaypointBuilder
                extends GeneratedMessageLite.Builder<Waypoint2, WaypointBuilder>
                implements MessageLiteOrBuilder {
            WaypointBuilder() {
                super(DEFAULT_INSTANCE);
            }
        }

        static {
            // Runs when Waypoint2 is first initialized, separately from RouteSegment2's static
            // block, and registers this nested type's own default instance.
            Waypoint2 instance = new Waypoint2();
            DEFAULT_INSTANCE = instance;
            GeneratedMessageLite.registerDefaultInstance(Waypoint2.class, instance);
        }

        private Waypoint2() {}
    }

    static {
        RouteSegment2 instance = new RouteSegment2();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(RouteSegment2.class, instance);
    }
}
