/*
 * Records one navigation event as a lite protobuf message with public fields: a millisecond
 * timestamp, an int event type, a distance, a duration and a step count. It is one of the message
 * classes named in NavigationSession.SessionEvent's info entries. Its a method follows the same
 * pattern as the other messages: a constant, null, the info, a new instance, a builder, the
 * default, then a double-checked parser.
 */
package com.google.android.libraries.navigation.internal.trip;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class NavigationEvent
        extends GeneratedMessageLite<NavigationEvent, NavigationEvent.Builder>
        implements MessageLiteOrBuilder {
    public static final NavigationEvent DEFAULT_INSTANCE = new NavigationEvent();

    // fields
    public long timestampMillis;
    /**
     * A plain int with no verifier among the info entries, so any value is kept as it is.
     */
    public int eventType;
    public int distanceMeters;
    public int durationSeconds;
    public int stepCount;

    // internal
    private static volatile Parser<NavigationEvent> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(NavigationEvent.class, DEFAULT_INSTANCE);
    }

    // Generated-message operations, chosen by index.
    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // Arguments 1 to 7 are handled; 8 becomes 7 after the shift and throws.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                {
                    // Five entries, matching the five fields in count.
                    Object[] objects = { "", "", "", "", "", };
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "",
                            objects);
                }
            case 3:
                return new NavigationEvent();
            case 4:
                return new NavigationEvent.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                {
                    // The local copy avoids a second volatile read on the common path.
                    Parser parser2 = PARSER;
                    if (parser2 != null) {
                        return parser2;
                    }
                    synchronized (NavigationEvent.class) {
                        // sanity: ensure we dont have 2 parsers
                        parser2 = PARSER;
                        if (parser2 != null) {
                            return parser2;
                        }

                        // create our parser impl.
                        parser2 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);

                        // Published through the volatile field, so threads taking the fast path
                        // see a fully built parser.
                        PARSER = parser2;
                        return parser2;
                    }
                }
            default:
                throw new UnsupportedOperationException();
        }
    }

    // private constructor
    private NavigationEvent() {}

    // builder
 
    public static final class Builder
        extends GeneratedMessageLite.Builder<NavigationEvent, Builder>
        implements MessageLiteOrBuilder {


        // construct
        Builder() {
            super(NavigationEvent.DEFAULT_INSTANCE);
        }

    }

}
