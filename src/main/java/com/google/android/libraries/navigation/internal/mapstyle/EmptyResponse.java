/*
 * Declares a field-free protobuf-lite message whose only state is its registered default instance
 * and a parser made on first request, both handed out by dynamicMethod.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class EmptyResponse extends GeneratedMessageLite<EmptyResponse, EmptyResponse.Builder> implements MessageLiteOrBuilder {
    public static final EmptyResponse DEFAULT_INSTANCE;
    private static volatile Parser<EmptyResponse> PARSER;

    private EmptyResponse() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<EmptyResponse, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(EmptyResponse.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                // A message with no fields has nothing to check, so the initialization query
                // always answers 1 and the setter in case 1 stores nothing.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                // Case 3 gives a fresh instance separate from DEFAULT_INSTANCE, which case 5
                // returns unchanged.
                return new EmptyResponse();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<EmptyResponse> parser = PARSER;
                if (parser == null) {
                    // Locking on EmptyResponse.class serializes parser creation, and the recheck
                    // inside stops a thread that waited on the lock from building a second parser.
                    synchronized (EmptyResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // The static block runs once at class initialization, so every Builder shares this one
        // default instance as its starting point.
        EmptyResponse defaultInstance = new EmptyResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(EmptyResponse.class, defaultInstance);
    }
}
