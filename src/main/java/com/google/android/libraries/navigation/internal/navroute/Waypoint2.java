/*
 * Defines a message with five double fields, two int fields (one of them flags) and a nested
 * SignSettings, and exposes it to the ProtoMessage runtime through dynamicMethod. A one-based
 * operation code selects a constant byte, null, schema info, a new instance, a new builder, the
 * default instance or a parser. The parser is built once under a lock and then cached. The static
 * block creates and registers DEFAULT_INSTANCE, and each builder starts from it.
 */
package com.google.android.libraries.navigation.internal.navroute;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class Waypoint2 extends ProtoMessage<Waypoint2, Waypoint2.WaypointBuilder> implements MessageLiteOrBuilder {
    public static final Waypoint2 DEFAULT_INSTANCE;
    private static volatile Parser2<Waypoint2> PARSER;
    public double accuracy;
    public int flags;
    public double heading;
    public SignSettings location;
    public double latitude;
    public double longitude;
    public double speed;
    public int timestamp;

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        // The argument is never read, so only the code selects the result.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Eight string entries, one for each declared field. Unlike Landmark's array, this
                // one has no trailing ProtoDefaults.verifier() entry.
                Object[] objects = {"", "", "", "", "", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Waypoint2();
            case 4:
                return new WaypointBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser2<Waypoint2> parser = PARSER;
                if (parser == null) {
                    // The second check inside this block keeps concurrent first callers from each
                    // building a parser.
                    synchronized (Waypoint2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class WaypointBuilder extends GeneratedBuilder<Waypoint2, Waypoint2.WaypointBuilder> implements MessageLiteOrBuilder {
        WaypointBuilder() {
            super(Waypoint2.DEFAULT_INSTANCE);
        }
    }

    static {
        Waypoint2 defaultInstance = new Waypoint2();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(Waypoint2.class, defaultInstance);
    }

    /**
     * Private; location starts null and the numeric fields start at 0 or 0.0.
     */
    private Waypoint2() {
    }
}
