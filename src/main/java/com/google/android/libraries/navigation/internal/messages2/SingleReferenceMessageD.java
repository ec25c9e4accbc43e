/*
 * Defines a message holding a public int id and a public ParkingSessionDetails reference, both
 * directly writable, that the ProtoMessage runtime works on through dynamicMethod. A static
 * initializer builds and registers the one default instance, and both new Builders and the lazily
 * created parser use it as their starting point.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class SingleReferenceMessageD extends ProtoMessage<SingleReferenceMessageD, SingleReferenceMessageD.Builder> implements MessageLiteOrBuilder {
    public static final SingleReferenceMessageD DEFAULT_INSTANCE;
    /**
     * Starts at 2, which case 1 never stores, so 2 means no result recorded; afterwards only 0 or
     * 1.
     */
    private byte memoizedIsInitialized = 2;
    private static volatile Parser2<SingleReferenceMessageD> PARSER;
    public int id;
    public ParkingSessionDetails reference;

    private SingleReferenceMessageD() {
    }

    // Handles the message runtime's operations, selected by index.
    @Override
    protected final Object dynamicMethod(int method, Object arg1) {
        // Offset by one: index 1 selects case 0, index 7 selects case 6, and every other index
        // ends at the exception.
        switch (method - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
                this.memoizedIsInitialized = (byte) (arg1 == null ? 0 : 1);
                return null;
            case 2:
                // Two entries here, one fewer than the two fields plus nothing else; the array and
                // string are handed to newMessageInfo together with the default instance.
                Object[] objects = {"", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SingleReferenceMessageD();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser2<SingleReferenceMessageD> parser2 = PARSER;
                if (parser2 == null) {
                    // Re-checked under the class lock so concurrent first calls store only one
                    // parser; the volatile field lets later calls skip locking.
                    synchronized (SingleReferenceMessageD.class) {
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
        // DEFAULT_INSTANCE is set inside the argument before registration runs, so both refer to
        // one object.
        ProtoMessage.registerDefaultInstance(SingleReferenceMessageD.class, DEFAULT_INSTANCE = new SingleReferenceMessageD());
    }

    public static final class Builder extends ProtoMessage.GeneratedBuilder<SingleReferenceMessageD, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(SingleReferenceMessageD.DEFAULT_INSTANCE);
        }
    }
}
