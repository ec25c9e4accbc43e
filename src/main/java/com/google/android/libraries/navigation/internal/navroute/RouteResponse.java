/*
 * Defines a message holding an int of flags and a repeated list of Trip messages, and connects it
 * to the ProtoMessage runtime. The runtime calls dynamicMethod with a one-based operation code to
 * get schema info, a new instance, a new builder, the default instance or a parser. The parser is
 * created on first request under a class lock and then reused. Each new instance starts with its
 * list set to the shared empty object, and the static block creates and registers DEFAULT_INSTANCE
 * before builders use it.
 */
package com.google.android.libraries.navigation.internal.navroute;

import com.google.android.libraries.navigation.internal.style.EmptyRepeatedField;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.style.RepeatedField;

public final class RouteResponse extends ProtoMessage<RouteResponse, RouteResponse.RouteResponseBuilder> implements MessageLiteOrBuilder {
    public static final RouteResponse DEFAULT_INSTANCE;
    private static volatile Parser2<RouteResponse> PARSER;
    public int flags;
    public RepeatedField<Trip> routes;

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        // Shifting the code down by one lets case 0 answer code 1. Any code without a case throws.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Carries Trip.class alongside the strings; it is tied to the list of Trip
                // elements.
                Object[] objects = {"", "", Trip.class};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new RouteResponse();
            case 4:
                return new RouteResponseBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser2<RouteResponse> parser = PARSER;
                if (parser == null) {
                    // Double-checked locking on the class object, so at most one parser is stored
                    // in PARSER.
                    synchronized (RouteResponse.class) {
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

    public static final class RouteResponseBuilder extends GeneratedBuilder<RouteResponse, RouteResponse.RouteResponseBuilder> implements MessageLiteOrBuilder {
        RouteResponseBuilder() {
            // Starts the builder from the shared default instance, so the class must be
            // initialized first; this reference triggers that initialization.
            super(RouteResponse.DEFAULT_INSTANCE);
        }
    }

    static {
        RouteResponse defaultInstance = new RouteResponse();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(RouteResponse.class, defaultInstance);
    }

    private RouteResponse() {
        // The routes list starts as the shared EmptyRepeatedField.EMPTY object, so it is non-null
        // on every new instance. The raw-type cast is unchecked.
        this.routes = (RepeatedField<Trip>) (RepeatedField) EmptyRepeatedField.EMPTY;
    }
}
