/*
 * Carries one trip-decoration update as an untyped payload with a number selecting its kind,
 * following the same ProtoMessage pattern as DecorationEvent. EventCase turns that number into a
 * named constant. dynamicMethod serves the framework's numbered requests with fresh instances,
 * builders, the shared DEFAULT_INSTANCE or a lazily built parser. The static block creates and
 * registers DEFAULT_INSTANCE when the class loads, and every Builder starts from it.
 */
package com.google.android.libraries.geo.navcore.decoration.impl;

import com.google.android.libraries.navigation.internal.decorations.TripDecorationsRelevanceUpdated;
import com.google.android.libraries.navigation.internal.decorations.TripDecorationsUpdated;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class DecorationUpdate extends ProtoMessage<
        DecorationUpdate, DecorationUpdate.Builder> implements MessageLiteOrBuilder {

    /**
     * Starts at 0, which EventCase.forNumber maps to EVENT_NOT_SET until a payload kind is
     * written.
     */
    public int eventCase = 0;
    public Object event;

    private DecorationUpdate() {
    }

    public enum EventCase {
        TRIP_DECORATIONS_UPDATED(1),
        TRIP_DECORATIONS_RELEVANCE_UPDATED(2),
        EVENT_NOT_SET(0);

        /**
         * The number is discarded, so constants carry no value of their own, and the mapping from
         * number to constant exists only in forNumber.
         */
        private EventCase(int value) {
        }

        /**
         * Returns null for any number outside 0 to 2. For example, forNumber(2) gives
         * TRIP_DECORATIONS_RELEVANCE_UPDATED and forNumber(3) gives null, so callers must handle
         * null.
         */
        public static EventCase forNumber(int value) {
            switch(value) {
                case 1:
                    return TRIP_DECORATIONS_UPDATED;
                case 2:
                    return TRIP_DECORATIONS_RELEVANCE_UPDATED;
                case 0:
                    return EVENT_NOT_SET;
            }
            return null;
        }
    }

    public static final class Builder extends GeneratedBuilder<DecorationUpdate, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(final int method, final Object o) {
        switch (method) {
            case 1: {
                return Byte.valueOf((byte)1);
            }
            case 2: {
                return null;
            }
            case 3: {
                Object[] os = {"", "", TripDecorationsUpdated.class, TripDecorationsRelevanceUpdated.class};
                return newMessageInfo(DEFAULT_INSTANCE, "", os);
            }
            case 4: {
                return new DecorationUpdate();
            }
            case 5: {
                return new Builder();
            }
            case 6: {
                return DEFAULT_INSTANCE;
            }
            case 7: {
                Parser2<DecorationUpdate> parser2 = PARSER;
                if (parser2 == null) {
                    // Reads PARSER again inside the class lock, so only one DefaultInstanceParser
                    // is published even when several threads get past the first null check at
                    // once.
                    synchronized (DecorationUpdate.class) {
                        parser2 = PARSER;
                        if (parser2 == null) {
                            parser2 = new DefaultInstanceParser<>(DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                    }
                }
                return parser2;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static volatile Parser2<DecorationUpdate> PARSER;

    public static final DecorationUpdate DEFAULT_INSTANCE;
    static {
        DecorationUpdate generatedMessageLite = new DecorationUpdate();
        DEFAULT_INSTANCE = generatedMessageLite;
        registerDefaultInstance(DecorationUpdate.class, generatedMessageLite);
    }
}
