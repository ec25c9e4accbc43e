/*
 * Defines a message that nests a Distance, a Step, a Waypoint2 and an EventBus2 next to two int
 * fields, and exposes it to the ProtoMessage runtime. The runtime drives everything through
 * dynamicMethod, using codes that select schema info, construction, builders, the default instance
 * or a parser created once under a lock. Builders start from DEFAULT_INSTANCE, which the static
 * block creates and registers.
 */
package com.google.android.libraries.navigation.internal.navroute;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class Route extends ProtoMessage<Route, Route.RouteBuilder> implements MessageLiteOrBuilder {
    public static final Route DEFAULT_INSTANCE;
    private static volatile Parser2<Route> PARSER;
    public int count;
    public Distance distance;
    public Step duration;
    public int flags;
    public EventBus2 options;
    public Waypoint2 origin;

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        // A code outside 1 to 7 throws UnsupportedOperationException instead of returning null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Six entries, which matches the six instance fields declared above.
                Object[] objects = {"", "", "", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Route();
            case 4:
                return new RouteBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser2<Route> parser = PARSER;
                if (parser == null) {
                    // The lock is taken only while PARSER is still null, so once it is set,
                    // readers take the fast path above.
                    synchronized (Route.class) {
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

    public static final class RouteBuilder extends GeneratedBuilder<Route, Route.RouteBuilder> implements MessageLiteOrBuilder {
        RouteBuilder() {
            super(Route.DEFAULT_INSTANCE);
        }
    }

    static {
        Route defaultInstance = new Route();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(Route.class, defaultInstance);
    }

    /**
     * The nested message fields start null rather than as their DEFAULT_INSTANCE, so code reading
     * a fresh Route must expect null there.
     */
    private Route() {
    }
}
