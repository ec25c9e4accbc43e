/*
 * Defines a protobuf-lite style message holding one Option.ItemSummary in stop. ProtoMessage calls
 * dynamicMethod with one-based indexes for the initialization flag, schema info, new instances and
 * builders, the registered default and a parser created once on demand.
 */
package com.google.android.libraries.navigation.internal.itemproto;

import com.google.android.libraries.navigation.internal.messages2.Option;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class RouteStop extends ProtoMessage<RouteStop, RouteStop.RouteStopBuilder> implements MessageLiteOrBuilder {

    public int bitField0_;

    /**
     * Null on defaultInstance and on each new instance until something assigns it.
     */
    public Option.ItemSummary stop;

    /**
     * 2 is never written by case 1, which stores only 0 or 1, so it marks an unrecorded result.
     */
    private byte memoizedIsInitialized = 2;

    public static final RouteStop defaultInstance = new RouteStop();
    private static volatile Parser2<RouteStop> PARSER;

    static {
        // Static initializers run in order, so the default instance above is already constructed
        // here.
        ProtoMessage.registerDefaultInstance(RouteStop.class, defaultInstance);
    }

    private RouteStop() {
    }

    // Generated-message operations selected by index.
    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        // The switch is zero-based while incoming indexes start at 1, so every case is offset by
        // one. Unknown indexes throw.
        switch (methodToInvoke - 1) {
            case 0: return memoizedIsInitialized;
            case 1:
                memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                return null;
            case 2: {
                Object[] objects = new Object[]{
                    "",
                    ""
                };
                return newMessageInfo(defaultInstance, "", objects);
            }
            case 3: return new RouteStop();
            case 4: return new RouteStopBuilder();
            case 5: return defaultInstance;
            case 6: {
                Parser2<RouteStop> defaultParser = PARSER;
                if (defaultParser == null) {
                    // Only one thread at a time can pass the recheck, so at most one parser is
                    // stored.
                    synchronized (RouteStop.class) {
                        defaultParser = PARSER;
                        if (defaultParser == null) {
                            defaultParser = new ProtoMessage.DefaultInstanceParser<>(defaultInstance);
                            PARSER = defaultParser;
                        }
                    }
                }
                return defaultParser;
            }
            default: throw new UnsupportedOperationException();
        }
    }

    public static final class RouteStopBuilder
            extends ProtoMessage.GeneratedBuilder<RouteStop, RouteStopBuilder>
            implements MessageLiteOrBuilder {
        RouteStopBuilder() {
            super(defaultInstance);
        }
    }
}
