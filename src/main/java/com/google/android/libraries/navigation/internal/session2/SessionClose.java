/*
 * Defines a lite protocol-buffer message with no fields, together with its builder. dynamicMethod
 * answers seven numbered requests: it always reports initialization as 1, ignores attempts to
 * record it, and returns empty message info, a new instance, a builder, the shared default
 * instance, or a lazily created parser. The default instance is built in its field initializer and
 * registered in the static block.
 */
package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class SessionClose extends GeneratedMessageLite<SessionClose, SessionClose.SessionCloseBuilder> implements MessageLiteOrBuilder {
    public static final SessionClose DEFAULT_INSTANCE = new SessionClose();
    private static volatile Parser<SessionClose> PARSER;

    private SessionClose() {
    }

    // Handles the generated-message operation selected by i (1-based).
    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                // No memoized state is kept, so the answer is always the constant 1, boxed to
                // Byte.
                return (byte) 1;
            case 1:
                // With nothing stored, the request to record initialization does nothing.
                return null;
            case 2:
                // The entry array is empty, matching a class that declares no instance fields.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new SessionClose();
            case 4:
                return new SessionCloseBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reads the volatile field once into a local, and takes the class lock and checks
                // again only when it is null, so racing threads store at most one parser.
                Parser<SessionClose> parser = PARSER;
                if (parser == null) {
                    synchronized (SessionClose.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Builder for SessionClose.
     */
    public static final class SessionCloseBuilder extends GeneratedMessageLite.Builder<SessionClose, SessionCloseBuilder> implements MessageLiteOrBuilder {
        SessionCloseBuilder() {
            super(SessionClose.DEFAULT_INSTANCE);
        }
    }

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already non-null when
        // it is registered here.
        GeneratedMessageLite.registerDefaultInstance(SessionClose.class, DEFAULT_INSTANCE);
    }
}
