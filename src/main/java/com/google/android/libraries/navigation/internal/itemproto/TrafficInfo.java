/*
 * Defines a protobuf-lite style message that holds one ParkingSessionDetails value in trafficSpan.
 * Through dynamicMethod, ProtoMessage reads or sets the memoized initialization flag, gets schema
 * info, makes new instances and builders, fetches the registered default and obtains a parser
 * created only once.
 */
package com.google.android.libraries.navigation.internal.itemproto;

import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class TrafficInfo extends ProtoMessage<TrafficInfo, TrafficInfo.TrafficInfoBuilder> implements MessageLiteOrBuilder {

    public int bitField0_;

    /**
     * A reference field, so it stays null on defaultInstance and fresh instances until set.
     */
    public ParkingSessionDetails trafficSpan;

    /**
     * 2 is outside the 0 or 1 range that case 1 writes, so it signals no stored result.
     */
    private byte memoizedIsInitialized = 2;

    public static final TrafficInfo defaultInstance = new TrafficInfo();
    private static volatile Parser2<TrafficInfo> PARSER;

    static {
        // Registration comes after the field initializer in source order, so it never registers
        // null.
        ProtoMessage.registerDefaultInstance(TrafficInfo.class, defaultInstance);
    }

    private TrafficInfo() {
    }

    // Generated-message operations selected by index.
    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        // Incoming indexes run from 1 to 7 and are shifted down by one. Any other index throws.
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
            case 3: return new TrafficInfo();
            case 4: return new TrafficInfoBuilder();
            case 5: return defaultInstance;
            case 6: {
                Parser2<TrafficInfo> defaultParser = PARSER;
                if (defaultParser == null) {
                    // The volatile read plus the recheck inside the synchronized block keep parser
                    // creation to a single object.
                    synchronized (TrafficInfo.class) {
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

    public static final class TrafficInfoBuilder
            extends ProtoMessage.GeneratedBuilder<TrafficInfo, TrafficInfoBuilder>
            implements MessageLiteOrBuilder {
        TrafficInfoBuilder() {
            super(defaultInstance);
        }
    }
}
