/*
 * Defines a lite protocol-buffer message with a ParkingSessionDetails reference and an int count,
 * and its builder. All runtime operations arrive at the dispatch method a as numeric request
 * codes. The shared default instance is created and registered when the class loads, and both the
 * builder and the lazily made parser are built from it.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class PayloadRecordTwelve
        extends GeneratedMessageLite<PayloadRecordTwelve, PayloadRecordTwelve.Builder>
        implements MessageLiteOrBuilder {
    public ParkingSessionDetails payload;
    public int count;
    private byte memoizedIsInitialized = 2;

    private PayloadRecordTwelve() {
    }

    // Generated-message operations, selected by index.
    @Override
    protected final Object a(int method, Object arg) {
        // Each code drops by one before matching. For example, code 2 reaches case 1 and sets the
        // cached byte, and code 0 becomes -1 and throws.
        switch (method - 1) {
            case 0:
                return memoizedIsInitialized;
            case 1:
                // A non-null argument stores 1 and null stores 0. The initial value 2 is replaced
                // on the first such call.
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
                return new PayloadRecordTwelve();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<PayloadRecordTwelve> parser = PARSER;
                if (parser == null) {
                    synchronized (PayloadRecordTwelve.class) {
                        // The field is read again after the lock is taken, because another thread
                        // may have installed a parser while this one waited.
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

    private static volatile Parser<PayloadRecordTwelve> PARSER;

    static {
        PayloadRecordTwelve defaultInstance = new PayloadRecordTwelve();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                PayloadRecordTwelve.class, defaultInstance);
    }

    /**
     * The field is final and assigned once in the static initializer, so every request for code 6
     * returns this object.
     */
    public static final PayloadRecordTwelve DEFAULT_INSTANCE;

    public static final class Builder extends GeneratedMessageLite.Builder<PayloadRecordTwelve, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
