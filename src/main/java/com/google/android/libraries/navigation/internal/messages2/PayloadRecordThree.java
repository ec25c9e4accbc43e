/*
 * Defines a lite protocol-buffer message carrying a ParkingSessionDetails reference and an int
 * count, plus a builder. The dispatch method a answers numbered runtime requests. A class-load
 * initializer creates and registers the default instance that builders and the cached parser both
 * start from, so no request can be served before it exists.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class PayloadRecordThree
        extends GeneratedMessageLite<PayloadRecordThree, PayloadRecordThree.Builder>
        implements MessageLiteOrBuilder {
    public ParkingSessionDetails payload;
    public int count;
    /**
     * The byte begins at 2, and request code 2 later overwrites it with 0 or 1. Reading it through
     * code 1 shows which of these has happened.
     */
    private byte memoizedIsInitialized = 2;

    private PayloadRecordThree() {
    }

    // Generated-message operations, selected by index.
    @Override
    protected final Object a(int method, Object arg) {
        // Cases are request codes minus one, so code 7 gives the parser and code 1 gives the
        // cached byte.
        switch (method - 1) {
            case 0:
                return memoizedIsInitialized;
            case 1:
                memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
            case 2: {
                Object[] objects = new Object[]{
                        "",
                        ""
                };
                return newMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case 3:
                return new PayloadRecordThree();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            // The parser is created at most once and then shared by every caller.
            case 6: {
                Parser<PayloadRecordThree> parser = PARSER;
                if (parser == null) {
                    synchronized (PayloadRecordThree.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                // This branch is reached by any request code outside 1 to 7.
                throw new UnsupportedOperationException();
        }
    }

    private static volatile Parser<PayloadRecordThree> PARSER;

    static {
        PayloadRecordThree defaultInstance = new PayloadRecordThree();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration makes this instance the one known to the library for this message class.
        GeneratedMessageLite.registerDefaultInstance(
                PayloadRecordThree.class, defaultInstance);
    }

    public static final PayloadRecordThree DEFAULT_INSTANCE;

    public static final class Builder extends GeneratedMessageLite.Builder<PayloadRecordThree, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
