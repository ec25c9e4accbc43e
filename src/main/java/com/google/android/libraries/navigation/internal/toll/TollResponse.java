/*
 * Defines a response message that holds a Heartbeat, a list of TollRecord items and an int status.
 * A single default instance is registered in the static block and seeds new builders. dispatch
 * serves the ProtoMessage base by operation number. The parser it hands out is created once on
 * demand and then reused by every caller.
 */
package com.google.android.libraries.navigation.internal.toll;

import com.google.android.libraries.navigation.internal.messages.Heartbeat;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.style.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.style.ProtobufList;

public final class TollResponse extends ProtoMessage<TollResponse, TollResponse.TollResponseBuilder> implements MessageLiteOrBuilder {
    public static final TollResponse defaultInstance = new TollResponse();
    public Heartbeat info;
    /**
     * Begins as the shared EMPTY list, cast through the raw type so it can serve as a list of
     * TollRecord.
     */
    public ProtobufList<TollRecord> items = (ProtobufList<TollRecord>) (ProtobufList) ProtobufArrayList.EMPTY;
    public int status;
    private static volatile Parser2<TollResponse> parser;

    private TollResponse() {
    }

    @Override
    protected final Object dispatch(int i, Object obj) {
        // i is 1-based. Number 3 builds info naming TollRecord.class as the element type of items,
        // 7 returns the shared parser, and unknown numbers throw.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", "", TollRecord.class, ""};
                return newMessageInfo(defaultInstance, "", objArr);
            case 3:
                return new TollResponse();
            case 4:
                return new TollResponseBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked creation: the lock is taken only while the parser is still null,
                // and the field is rechecked under it.
                Parser2<TollResponse> parser2 = parser;
                if (parser2 == null) {
                    synchronized (TollResponse.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new ProtoMessage.DefaultInstanceBasedParser<>(defaultInstance);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class TollResponseBuilder extends ProtoMessage.GeneratedBuilder<TollResponse, TollResponseBuilder> implements MessageLiteOrBuilder {
        TollResponseBuilder() {
            super(TollResponse.defaultInstance);
        }
    }

    static {
        // Runs after defaultInstance is assigned, because static initialisers follow source order.
        registerDefaultInstance(TollResponse.class, defaultInstance);
    }
}
