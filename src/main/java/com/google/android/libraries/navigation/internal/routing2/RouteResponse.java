/*
 * Holds a routing reply as a protobuf lite message: a summary message, a list of Route messages,
 * an int status and a long timestamp. The static block creates and registers DEFAULT_INSTANCE when
 * the class is first initialized. RouteResponseBuilder starts from that instance and grows only
 * the routes list, copying the instance first when it is not mutable and making the list
 * modifiable before each append. The runtime gets instances, builders, message info and a lazily
 * created parser through a.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.messages.Heartbeat;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufList;

public final class RouteResponse extends GeneratedMessageLite<RouteResponse, RouteResponse.RouteResponseBuilder>
        implements MessageLiteOrBuilder {
    public static final RouteResponse DEFAULT_INSTANCE;
    private static volatile Parser<RouteResponse> PARSER;
    public Heartbeat summary;
    /**
     * Shared empty list until the first addRoute, when ensureRoutesMutable replaces it with a
     * modifiable copy.
     */
    public ProtobufList<Route> routes = (ProtobufList<Route>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;
    public int status;
    public long timestampMillis;

    private RouteResponse() {}

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // Subtracts one from the operation code. Codes 1 and 2 give byte 1 and null, and 3 builds
        // message info that lists Route as the element class. Codes 4 to 6 give a new instance, a
        // builder or DEFAULT_INSTANCE, and 7 gives the parser. Anything else throws
        // UnsupportedOperationException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] fields = new Object[]{"", "", "", Route.class, ""};
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        fields);
            }
            case 3:
                return new RouteResponse();
            case 4:
                return new RouteResponseBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // The volatile PARSER is read once outside the lock and again inside it, so only
                // one parser is ever stored even when threads race here.
                Parser<RouteResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (RouteResponse.class) {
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

    final void ensureRoutesMutable() {
        ProtobufList<Route> routes = this.routes;
        if (!routes.isModifiable()) {
            this.routes = GeneratedMessageLite.mutableCopy(routes);
        }
    }

    public static final class RouteResponseBuilder
            extends GeneratedMessageLite.Builder<RouteResponse, RouteResponseBuilder>
            implements MessageLiteOrBuilder {
        RouteResponseBuilder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * Appends an already built Route as given, without building or copying it. A null route
         * throws NullPointerException at getClass, which comes after the copy-on-write step but
         * before the list is touched, so the routes list is left unchanged.
         */
        public final RouteResponseBuilder addRoute(Route route) {
            if (!instance.isMutable()) {
                copyOnWriteInternal();
            }
            RouteResponse response = (RouteResponse) instance;
            // null check
            route.getClass();
            // Required before add: on a fresh response, routes is the unmodifiable shared empty
            // list.
            response.ensureRoutesMutable();
            response.routes.add(route);
            return this;
        }
    }

    static {
        RouteResponse instance = new RouteResponse();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(RouteResponse.class, instance);
    }
}
