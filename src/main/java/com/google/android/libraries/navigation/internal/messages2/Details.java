/*
 * Declares a protobuf lite message carrying an int version and a ParkingSessionDetails value, with
 * no logic beyond what the runtime needs. The protobuf runtime reaches it through dynamicMethod by
 * passing an action code. The answers come from the shared DEFAULT_INSTANCE, from a fresh object,
 * from a builder seeded from that default, or from a parser that is built once on first request.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class Details extends GeneratedMessageLite<Details, Details.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<Details> PARSER;
    public static final Details DEFAULT_INSTANCE = new Details();
    public int version;
    public ParkingSessionDetails details;

    private Details() {
    }

    static {
        // This block must run after DEFAULT_INSTANCE is assigned, and it does here because static
        // initializers run in source order. Placing this block above the field would register
        // null.
        GeneratedMessageLite.registerDefaultInstance(Details.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Method codes from the runtime start at 1.
        switch (method - 1) {
            case 0:
                return memoizedIsInitialized;
            case 1:
                // Records 1 when the runtime passes any non-null argument and 0 for null. The
                // field's starting value of 2 is neither, so it shows that no result has been
                // stored yet.
                memoizedIsInitialized = (byte) ((arg == null) ? 0 : 1);
                return null;
            case 2:
                Object[] objectsCount = new Object[]{"", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objectsCount);
            case 3:
                return new Details();
            case 4:
                return new Details.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Details.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Details, Details.Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private byte memoizedIsInitialized = 2;
}
