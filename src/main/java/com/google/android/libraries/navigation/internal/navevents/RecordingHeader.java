/*
 * Defines the recording header message, which holds a settings message and bitField0, with the
 * same default-instance, registration, dispatch and lazy-parser arrangement as the recording
 * message types; its Builder starts from the default instance and adds no setters.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class RecordingHeader extends ProtoMessage<RecordingHeader, RecordingHeader.Builder> implements MessageLiteOrBuilder {
    /**
     * Registered in the static block below and used as the starting point of every Builder and of
     * the parser.
     */
    public static final RecordingHeader defaultInstance = new RecordingHeader();
    private static volatile Parser2<RecordingHeader> parser;
    public int bitField0;
    public NavEventMessage settings;

    static {
        ProtoMessage.registerDefaultInstance(RecordingHeader.class, defaultInstance);
    }

    // Answers the message runtime's requests: initialization state, schema, new instances and the parser.
    @Override
    protected final Object dispatch(int i, Object obj) {
        switch (i - 1) {
            case 0:
                // No initialization memo is kept: request 1 always answers 1, and request 2 stores
                // nothing.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", ""};
                return newMessageInfo(defaultInstance, "", objArr);
            case 3:
                return new RecordingHeader();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking on the volatile field, so only one parser is stored even
                // when threads race on the first request.
                Parser2<RecordingHeader> parser2 = parser;
                if (parser2 == null) {
                    synchronized (RecordingHeader.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new ProtoMessage.DefaultInstanceParser<>(defaultInstance);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Leaves settings null and bitField0 at 0.
     */
    private RecordingHeader() {
    }

    public static final class Builder extends ProtoMessage.GeneratedBuilder<RecordingHeader, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(RecordingHeader.defaultInstance);
        }
    }
}
