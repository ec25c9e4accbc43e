/*
 * Defines a message that holds two Stop references, first and second, plus a presence bit field.
 * The constructor sets neither reference, so both are null on a new or default instance and must
 * be checked before use. As with the other messages here, the static block registers the default
 * instance and Builders start from it. The parser is created once, on the first request.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class StopPair extends ProtoMessage<StopPair, StopPair.Builder> implements MessageLiteOrBuilder {
    public static final StopPair defaultInstance;
    private static volatile Parser2<StopPair> parser;
    public int bitField0;
    public Stop first;
    public Stop second;

    public static final class Builder extends GeneratedBuilder<StopPair, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(StopPair.defaultInstance);
        }
    }

    // Serves the message runtime's requests, selected by operation number.
    @Override
    protected final Object dynamicMethod(int method, Object arg0) {
        // Cases 0 and 1 ignore arg0 and keep no state, so this message always answers 1 for case
        // 0.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return ProtoMessage.newMessageInfo(defaultInstance, "", new Object[]{"", "", ""});
            case 3:
                return new StopPair();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                Parser2<StopPair> parser2 = parser;
                if (parser2 == null) {
                    synchronized (StopPair.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new DefaultInstanceParser<>(defaultInstance);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        StopPair stopPair = new StopPair();
        defaultInstance = stopPair;
        ProtoMessage.registerDefaultInstance(StopPair.class, stopPair);
    }

    /**
     * Unlike StopLabel's strings or WaypointPlan's list, nothing is assigned here, so first and
     * second stay null and bitField0 stays zero.
     */
    private StopPair() {
    }
}
