/*
 * Defines a lite protocol-buffer message with no fields, together with its builder. dynamicMethod
 * answers seven numbered requests: it always reports initialization as 1, treats the request to
 * record it as a no-op, and returns empty message info, a new instance, a builder, the shared
 * default instance, or a parser built on first request. The field initializer creates the default
 * instance and the static block registers it.
 */
package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class SessionHeartbeat extends GeneratedMessageLite<SessionHeartbeat, SessionHeartbeat.SessionHeartbeatBuilder> implements MessageLiteOrBuilder {
    public static final SessionHeartbeat DEFAULT_INSTANCE = new SessionHeartbeat();
    private static volatile Parser<SessionHeartbeat> PARSER;

    /**
     * Builder for SessionHeartbeat.
     */
    public static final class SessionHeartbeatBuilder extends GeneratedMessageLite.Builder<SessionHeartbeat, SessionHeartbeatBuilder> implements MessageLiteOrBuilder {
        SessionHeartbeatBuilder() {
            super(SessionHeartbeat.DEFAULT_INSTANCE);
        }
    }

    // Handles the generated-message operation selected by i (1-based).
    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                // Constant reply: no initialization byte is kept for this message.
                return (byte) 1;
            case 1:
                // Nothing is stored, so recording initialization has no effect.
                return null;
            case 2:
                // The entry array is empty because the class declares no instance fields.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new SessionHeartbeat();
            case 4:
                return new SessionHeartbeatBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazy creation: only the first caller that finds PARSER null under the class lock
                // builds the parser, and later callers get the stored object from the volatile
                // read.
                Parser<SessionHeartbeat> parser = PARSER;
                if (parser == null) {
                    synchronized (SessionHeartbeat.class) {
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

    private SessionHeartbeat() {
    }

    static {
        // DEFAULT_INSTANCE is initialized textually above this block, so the object it registers
        // is never null.
        GeneratedMessageLite.registerDefaultInstance(SessionHeartbeat.class, DEFAULT_INSTANCE);
    }
}
