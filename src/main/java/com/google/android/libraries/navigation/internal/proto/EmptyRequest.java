/*
 * EmptyRequest is a lite protocol-buffer message that declares no fields. Its one dispatch method,
 * a, answers numbered requests with one of these: a constant initialization flag, schema info, a
 * new instance, a builder, the registered default instance, or a parser. The parser is made once
 * under the class lock and then read from a volatile field. Because the message has no state,
 * every instance it creates looks the same as DEFAULT_INSTANCE.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class EmptyRequest extends GeneratedMessageLite<EmptyRequest, EmptyRequest.EmptyRequestBuilder> implements MessageLiteOrBuilder {
    private static volatile Parser<EmptyRequest> PARSER;
    public static final EmptyRequest DEFAULT_INSTANCE;

    private EmptyRequest() {
    }

    @Override // com.google.android.libraries.navigation.internal.style.GeneratedMessageLite
    protected final Object a(int method, Object arg) {
        // Example: a(7, x) computes 7 - 1 = 6 and returns the parser; a(1, x) returns the byte 1.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                // Nothing is cached, so storing the initialization flag has no effect and returns
                // null.
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", null);
            case 3:
                return new EmptyRequest();
            case 4:
                return new EmptyRequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<EmptyRequest> parser = PARSER;
                if (parser == null) {
                    // Locking on the class object means all callers share one lock, so two racing
                    // first calls cannot both store a parser.
                    synchronized (EmptyRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            // Any number other than 1 to 7 lands here.
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class EmptyRequestBuilder extends GeneratedMessageLite.Builder<EmptyRequest, EmptyRequest.EmptyRequestBuilder> implements MessageLiteOrBuilder {
        EmptyRequestBuilder() {
            super(EmptyRequest.DEFAULT_INSTANCE);
        }
    }

    static {
        // The instance is assigned before it is registered, so the final field is already set when
        // the registry receives it.
        EmptyRequest emptyRequest = new EmptyRequest();
        DEFAULT_INSTANCE = emptyRequest;
        GeneratedMessageLite.registerDefaultInstance(EmptyRequest.class, emptyRequest);
    }
}
