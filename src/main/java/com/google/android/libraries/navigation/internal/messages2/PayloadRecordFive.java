/*
 * Defines an extendable lite protocol-buffer message holding a ParkingSessionDetails reference and
 * an int count. Because it derives from ExtendableMessage, its builder derives from
 * ExtendableBuilder. The dispatch method a serves numbered runtime requests, and the default
 * instance, built and registered at class load, is the base for builders and for the cached
 * parser.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class PayloadRecordFive
        extends GeneratedMessageLite.ExtendableMessage<PayloadRecordFive, PayloadRecordFive.Builder> {
    public ParkingSessionDetails payload;
    public int count;
    private byte memoizedIsInitialized = 2;

    private PayloadRecordFive() {
    }

    // Generated-message operations, selected by index.
    @Override
    protected final Object a(int method, Object arg) {
        // Codes are offset by one: code 3 builds the message info, code 6 returns
        // DEFAULT_INSTANCE, and code 0 throws UnsupportedOperationException.
        switch (method - 1) {
            case 0:
                return memoizedIsInitialized;
            case 1:
                // The cached byte becomes 1 for any non-null argument and 0 for null. No other
                // value is stored here.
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
                return new PayloadRecordFive();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<PayloadRecordFive> parser = PARSER;
                // On this fast path, once PARSER is set, later calls return it without locking.
                if (parser == null) {
                    synchronized (PayloadRecordFive.class) {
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
                throw new UnsupportedOperationException();
        }
    }

    private static volatile Parser<PayloadRecordFive> PARSER;

    static {
        PayloadRecordFive defaultInstance = new PayloadRecordFive();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                PayloadRecordFive.class, defaultInstance);
    }

    public static final PayloadRecordFive DEFAULT_INSTANCE;

    public static final class Builder extends GeneratedMessageLite.ExtendableBuilder<PayloadRecordFive, PayloadRecordFive.Builder> {
        Builder() {
            // The extendable builder starts from the shared default instance.
            super(DEFAULT_INSTANCE);
        }
    }
}
