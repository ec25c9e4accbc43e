/*
 * Defines a lite protocol-buffer message with no fields, together with its builder. dynamicMethod
 * answers seven numbered requests: it always reports initialization as 1, ignores the request to
 * record it, and returns empty message info, a new instance, a builder, the shared default
 * instance, or a cached parser. The field initializer builds the default instance and the static
 * block registers it.
 */
package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class SessionPing extends GeneratedMessageLite<SessionPing, SessionPing.SessionPingBuilder> implements MessageLiteOrBuilder {
    public static final SessionPing DEFAULT_INSTANCE = new SessionPing();
    private static volatile Parser<SessionPing> PARSER;

    /**
     * Builder for SessionPing.
     */
    public static final class SessionPingBuilder extends GeneratedMessageLite.Builder<SessionPing, SessionPingBuilder> implements MessageLiteOrBuilder {
        SessionPingBuilder() {
            super(SessionPing.DEFAULT_INSTANCE);
        }
    }

    // Handles the generated-message operation selected by i (1-based).
    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                // No initialization byte exists here, so the reply is the boxed constant 1.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // An empty entry array fits a class with no instance fields.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new SessionPing();
            case 4:
                return new SessionPingBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazy, thread-safe creation: the unlocked volatile read skips the lock once a
                // parser exists, and the recheck under the class lock keeps any parser from being
                // replaced.
                Parser<SessionPing> parser = PARSER;
                if (parser == null) {
                    synchronized (SessionPing.class) {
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

    private SessionPing() {
    }

    static {
        // Textual order of static initialization puts the DEFAULT_INSTANCE initializer first, so a
        // non-null instance is registered.
        GeneratedMessageLite.registerDefaultInstance(SessionPing.class, DEFAULT_INSTANCE);
    }
}
