/*
 * Defines a message holding a public int id and a public ParkingSessionDetails reference that the
 * ProtoMessage runtime operates on through dynamicMethod. Class loading creates and registers one
 * default instance, and both Builders and the lazily made parser start from it, which is why the
 * default must exist before either is requested.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class SingleReferenceMessageJ extends ProtoMessage<SingleReferenceMessageJ, SingleReferenceMessageJ.Builder> implements MessageLiteOrBuilder {
    public static final SingleReferenceMessageJ DEFAULT_INSTANCE;
    /**
     * 2 is never written by case 1, so it means unrecorded; after case 1 runs the flag holds 0 or
     * 1.
     */
    private byte memoizedIsInitialized = 2;
    private static volatile Parser2<SingleReferenceMessageJ> PARSER;
    public int id;
    public ParkingSessionDetails reference;

    private SingleReferenceMessageJ() {
    }

    // Handles the message runtime's operations, selected by index.
    @Override
    protected final Object dynamicMethod(int method, Object arg1) {
        // Index 1 maps to case 0 and index 7 to case 6; index 0, negatives and anything above 7
        // throw below.
        switch (method - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
                this.memoizedIsInitialized = (byte) (arg1 == null ? 0 : 1);
                return null;
            case 2:
                Object[] objects = {"", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SingleReferenceMessageJ();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser2<SingleReferenceMessageJ> parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (SingleReferenceMessageJ.class) {
                        // Re-read under the lock so two threads racing on the first call still
                        // store one parser; the volatile field lets later calls return without
                        // locking.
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
        // Setting DEFAULT_INSTANCE inside the argument makes the registry receive the same object
        // the field holds.
        ProtoMessage.registerDefaultInstance(SingleReferenceMessageJ.class, DEFAULT_INSTANCE = new SingleReferenceMessageJ());
    }

    /**
     * Its package-private constructor starts from the default instance; case 4 also hands out a
     * new one.
     */
    public static final class Builder extends ProtoMessage.GeneratedBuilder<SingleReferenceMessageJ, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(SingleReferenceMessageJ.DEFAULT_INSTANCE);
        }
    }
}
