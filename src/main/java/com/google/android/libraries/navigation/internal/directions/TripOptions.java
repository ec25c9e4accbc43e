/*
 * Protobuf-lite message without fields, handled by the runtime through dynamicMethod, which gives
 * out the registered default instance, new empty instances, builders seeded from that default, and
 * one lazily created parser.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class TripOptions extends GeneratedMessageLite<TripOptions, TripOptions.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<TripOptions> PARSER;
    public static final TripOptions DEFAULT_INSTANCE = new TripOptions();

    private TripOptions() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Selector 1 maps to case 0 and selector 7 to case 6; every selector outside that span
        // throws.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new TripOptions();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Read once into a local so the fast path touches the volatile field a single
                // time; the lock and re-check run only while PARSER is still null.
                Parser<TripOptions> parser = PARSER;
                if (parser == null) {
                    synchronized (TripOptions.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 1:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Builder seeded with DEFAULT_INSTANCE, created only by case 4 or by other code in this
     * package.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<TripOptions, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(TripOptions.DEFAULT_INSTANCE);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(TripOptions.class, DEFAULT_INSTANCE);
    }
}
