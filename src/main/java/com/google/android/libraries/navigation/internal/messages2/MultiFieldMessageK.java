/*
 * Declares a message type with four public fields, an int count, a ParkingSessionDetails
 * reference, an int type and an untyped value, handled by the ProtoMessage runtime through
 * dynamicMethod. The static initializer makes and registers the single default instance, which new
 * Builders and the shared parser are both built on.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class MultiFieldMessageK extends ProtoMessage<MultiFieldMessageK, MultiFieldMessageK.Builder> implements MessageLiteOrBuilder {
    public static final MultiFieldMessageK DEFAULT_INSTANCE;
    /**
     * Holds 2 until case 1 runs; that case writes only 0 or 1, so 2 marks a result not yet
     * recorded.
     */
    private byte memoizedIsInitialized = 2;
    private static volatile Parser2<MultiFieldMessageK> PARSER;
    public int count;
    public ParkingSessionDetails reference;
    public int type;
    public Object value;

    /**
     * Private, so outside this class new messages come only from case 3 or start from the default
     * instance.
     */
    private MultiFieldMessageK() {
    }

    // Handles the message runtime's operations, selected by index.
    @Override
    protected final Object dynamicMethod(int method, Object arg1) {
        // Shifted by one: index 4 selects case 3 and index 7 selects case 6; every other value
        // reaches the exception.
        switch (method - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
                this.memoizedIsInitialized = (byte) (arg1 == null ? 0 : 1);
                return null;
            case 2:
                Object[] objects = {"", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new MultiFieldMessageK();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser2<MultiFieldMessageK> parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (MultiFieldMessageK.class) {
                        // Checked again inside the lock because another thread may have set PARSER
                        // meanwhile, so PARSER is assigned once per class.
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
        // The assignment runs before the registration call, so registration receives the object
        // the field holds.
        ProtoMessage.registerDefaultInstance(MultiFieldMessageK.class, DEFAULT_INSTANCE = new MultiFieldMessageK());
    }

    public static final class Builder extends ProtoMessage.GeneratedBuilder<MultiFieldMessageK, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(MultiFieldMessageK.DEFAULT_INSTANCE);
        }
    }
}
