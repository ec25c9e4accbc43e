/*
 * Declares a message with a public int id and a public ParkingSessionDetails reference, handled by
 * the ProtoMessage runtime through dynamicMethod. The static initializer creates and registers a
 * single default instance, which every Builder and the lazily built parser start from, so that
 * default has to exist before either is requested.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class SingleReferenceMessageL extends ProtoMessage<SingleReferenceMessageL, SingleReferenceMessageL.Builder> implements MessageLiteOrBuilder {
    public static final SingleReferenceMessageL DEFAULT_INSTANCE;
    /**
     * Holds 2 until case 1 runs; that case writes only 0 or 1, so 2 marks a result not yet
     * recorded.
     */
    private byte memoizedIsInitialized = 2;
    private static volatile Parser2<SingleReferenceMessageL> PARSER;
    public int id;
    public ParkingSessionDetails reference;

    private SingleReferenceMessageL() {
    }

    // Handles the message runtime's operations, selected by index.
    @Override
    protected final Object dynamicMethod(int method, Object arg1) {
        // Offset by one: index 6 selects case 5 and index 7 selects case 6; any other index
        // reaches the exception.
        switch (method - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
                // Only nullness matters: null stores 0, any other argument stores 1.
                this.memoizedIsInitialized = (byte) (arg1 == null ? 0 : 1);
                return null;
            case 2:
                Object[] objects = {"", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SingleReferenceMessageL();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser2<SingleReferenceMessageL> parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (SingleReferenceMessageL.class) {
                        // Checked again under the class lock, since another thread may have set
                        // PARSER meanwhile; PARSER is assigned once.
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
        // The field is assigned before registration runs, so both name one instance.
        ProtoMessage.registerDefaultInstance(SingleReferenceMessageL.class, DEFAULT_INSTANCE = new SingleReferenceMessageL());
    }

    public static final class Builder extends ProtoMessage.GeneratedBuilder<SingleReferenceMessageL, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(SingleReferenceMessageL.DEFAULT_INSTANCE);
        }
    }
}
