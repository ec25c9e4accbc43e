/*
 * Declares a protobuf-lite message with no fields, reachable only through its shared default
 * instance, a Builder seeded from it, and a parser created on first request.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class EmptyRequest extends GeneratedMessageLite<EmptyRequest, EmptyRequest.Builder> implements MessageLiteOrBuilder {
    public static final EmptyRequest DEFAULT_INSTANCE;
    private static volatile Parser<EmptyRequest> PARSER;

    private EmptyRequest() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<EmptyRequest, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(EmptyRequest.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        // Subtracting one maps codes 1 through 7 onto cases 0 through 6, and any other code
        // reaches default and throws UnsupportedOperationException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The field array is empty, so the message info describes no fields.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new EmptyRequest();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is read once into a local, and because the field is volatile, a parser
                // published by another thread is seen fully built.
                Parser<EmptyRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyRequest.class) {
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
        // Assigning DEFAULT_INSTANCE before registering means cases 2, 5 and 6 and the Builder
        // constructor all receive a non-null instance.
        EmptyRequest defaultInstance = new EmptyRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(EmptyRequest.class, defaultInstance);
    }
}
