/*
 * Defines a message with four public, directly writable fields that the ProtoMessage runtime
 * operates on through dynamicMethod. Class loading creates and registers one default instance, and
 * both the Builder and the lazily built parser start from it.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class MultiFieldMessage extends ProtoMessage<MultiFieldMessage, MultiFieldMessage.Builder> implements MessageLiteOrBuilder {
    public static final MultiFieldMessage DEFAULT_INSTANCE;
    /**
     * Starts at 2, a value case 1 never writes, so 2 means nothing has been recorded yet;
     * afterwards it is only 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    private static volatile Parser2<MultiFieldMessage> PARSER;
    public int count;
    public ParkingSessionDetails reference;
    public int type;
    public Object value;

    private MultiFieldMessage() {
    }

    // Handles the message runtime's operations, selected by index.
    @Override
    protected final Object dynamicMethod(int method, Object arg1) {
        // Index 1 reaches case 0 and index 7 reaches case 6; 0, negative indexes and anything
        // above 7 fall through to the exception.
        switch (method - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
                // Only nullness counts: a null arg1 stores 0, and any non-null object stores 1.
                this.memoizedIsInitialized = (byte) (arg1 == null ? 0 : 1);
                return null;
            case 2:
                Object[] objects = {"", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new MultiFieldMessage();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser2<MultiFieldMessage> parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (MultiFieldMessage.class) {
                        // Re-read under the lock so two racing threads still create only one
                        // parser; because the field is volatile, later calls return on the first
                        // check without locking.
                        parser2 = PARSER;
                        if (parser2 == null) {
                            PARSER = parser2 = new ProtoMessage.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser2;
        }
        throw new UnsupportedOperationException();
    }

    static {
        // DEFAULT_INSTANCE is assigned inside the argument, so the static field and the registered
        // object are the same instance.
        ProtoMessage.registerDefaultInstance(MultiFieldMessage.class, DEFAULT_INSTANCE = new MultiFieldMessage());
    }

    public static final class Builder extends ProtoMessage.GeneratedBuilder<MultiFieldMessage, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(MultiFieldMessage.DEFAULT_INSTANCE);
        }
    }
}
