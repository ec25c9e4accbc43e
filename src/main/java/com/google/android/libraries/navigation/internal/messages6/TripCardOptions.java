/*
 * Holds counts for a trip card (arrivals, departures, stops and transfers) together with a layout
 * field of type RouteMessages.RouteRequest. A static block registers the default instance from
 * which Builder and the parser are built. dynamicMethod answers numbered selector requests,
 * storing and reporting an initialization byte in memoizedIsInitialized.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class TripCardOptions extends GeneratedMessageLite<TripCardOptions, TripCardOptions.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<TripCardOptions> PARSER = null;
    public static final TripCardOptions defaultInstance;
    public int arrivalCount;
    public int departureCount;
    /**
     * Null until set, including on the default instance.
     */
    public RouteMessages.RouteRequest layout;
    /**
     * Starts at 2, distinct from the 0 or 1 that selector 2 stores, so an unrecorded state can be
     * told apart.
     */
    private byte memoizedIsInitialized = 2;
    public int stopCount;
    public int transferCount;

    private TripCardOptions() {
    }

    static {
        TripCardOptions tripCardOptions = new TripCardOptions();
        defaultInstance = tripCardOptions;
        GeneratedMessageLite.registerDefaultInstance(TripCardOptions.class, tripCardOptions);
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                // A null arg records 0 and any other arg records 1; selector 1 returns whichever
                // value was stored last, or 2 before any store.
                this.memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] objects = {"", "", "", "", ""};
                return GeneratedMessageLite.newMessageInfo(defaultInstance, "", objects);
            case 3:
                return new TripCardOptions();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking on the volatile PARSER: the parser is created once under
                // the class lock, and later reads take no lock.
                Parser<TripCardOptions> tripCardOptionsParser2 = PARSER;
                if (tripCardOptionsParser2 == null) {
                    synchronized (TripCardOptions.class) {
                        tripCardOptionsParser2 = PARSER;
                        if (tripCardOptionsParser2 == null) {
                            tripCardOptionsParser2 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                            PARSER = tripCardOptionsParser2;
                        }
                    }
                }
                return tripCardOptionsParser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TripCardOptions, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(TripCardOptions.defaultInstance);
        }
    }
}
