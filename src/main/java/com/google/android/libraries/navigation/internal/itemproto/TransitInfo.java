/*
 * Defines a protobuf-lite style message that holds one ParkingSessionDetails value in transitSpan.
 * It has the same shape as TrafficInfo but keeps its own default instance, registration and
 * parser. dynamicMethod serves ProtoMessage's seven one-based operations.
 */
package com.google.android.libraries.navigation.internal.itemproto;

import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class TransitInfo extends ProtoMessage<TransitInfo, TransitInfo.TransitInfoBuilder> implements MessageLiteOrBuilder {

    public int bitField0_;

    /**
     * Null on defaultInstance and on each newly created instance until it is assigned.
     */
    public ParkingSessionDetails transitSpan;

    /**
     * Case 1 only ever stores 0 or 1, so the initial 2 means no initialization result is recorded.
     */
    private byte memoizedIsInitialized = 2;

    public static final TransitInfo defaultInstance = new TransitInfo();
    private static volatile Parser2<TransitInfo> PARSER;

    static {
        // Static initialization follows source order, so defaultInstance is non-null when
        // registered.
        ProtoMessage.registerDefaultInstance(TransitInfo.class, defaultInstance);
    }

    private TransitInfo() {
    }

    // Generated-message operations selected by index.
    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        // Index 1 lands on case 0 and index 7 on case 6. Out-of-range values throw.
        switch (methodToInvoke - 1) {
            case 0: return memoizedIsInitialized;
            case 1:
                memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                return null;
            case 2: {
                Object[] objects = new Object[]{
                    "",
                    ""
                };
                return newMessageInfo(defaultInstance, "", objects);
            }
            case 3: return new TransitInfo();
            case 4: return new TransitInfoBuilder();
            case 5: return defaultInstance;
            case 6: {
                Parser2<TransitInfo> defaultParser = PARSER;
                if (defaultParser == null) {
                    // The lock is on TransitInfo.class, and rechecking inside it ensures only one
                    // parser is ever stored.
                    synchronized (TransitInfo.class) {
                        defaultParser = PARSER;
                        if (defaultParser == null) {
                            defaultParser = new ProtoMessage.DefaultInstanceParser<>(defaultInstance);
                            PARSER = defaultParser;
                        }
                    }
                }
                return defaultParser;
            }
            default: throw new UnsupportedOperationException();
        }
    }

    public static final class TransitInfoBuilder
            extends ProtoMessage.GeneratedBuilder<TransitInfo, TransitInfoBuilder>
            implements MessageLiteOrBuilder {
        TransitInfoBuilder() {
            super(defaultInstance);
        }
    }
}
