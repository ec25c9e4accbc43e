/*
 * Defines a message type with no fields of its own, whose behavior comes entirely from
 * dynamicMethod on top of ProtoMessage. The static block builds one default instance and registers
 * it when the class initializes, and every Builder starts from that instance. A parser wrapping
 * the same instance is created lazily on the first request for it.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class EmptyWaypointMessage extends ProtoMessage<EmptyWaypointMessage, EmptyWaypointMessage.Builder> implements MessageLiteOrBuilder {
    public static final EmptyWaypointMessage defaultInstance;
    private static volatile Parser2<EmptyWaypointMessage> parser;

    public static final class Builder extends GeneratedBuilder<EmptyWaypointMessage, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(EmptyWaypointMessage.defaultInstance);
        }
    }

    // Serves the message runtime's requests, selected by operation number.
    @Override
    protected final Object dynamicMethod(int method, Object arg0) {
        // Subtracting one maps method numbers 1 through 7 onto cases 0 through 6. For example, 7
        // reaches case 6 and returns the parser, while 0 or 8 falls to the default and throws.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return ProtoMessage.newMessageInfo(defaultInstance, "", new Object[0]);
            case 3:
                return new EmptyWaypointMessage();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                // Reads the volatile field once into a local, then re-reads it under the class
                // lock, so concurrent first calls create and publish only one parser.
                Parser2<EmptyWaypointMessage> parser2 = parser;
                if (parser2 == null) {
                    synchronized (EmptyWaypointMessage.class) {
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
        EmptyWaypointMessage emptyWaypointMessage = new EmptyWaypointMessage();
        defaultInstance = emptyWaypointMessage;
        // Registration happens during class initialization, so the default instance is in place
        // before dynamicMethod or a Builder can hand it out.
        ProtoMessage.registerDefaultInstance(EmptyWaypointMessage.class, emptyWaypointMessage);
    }

    /**
     * Private, so instances come only from the static block or from case 3 of dynamicMethod.
     */
    private EmptyWaypointMessage() {
    }
}
