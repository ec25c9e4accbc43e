/*
 * Defines a lite protocol-buffer message with no fields, together with its builder. dynamicMethod
 * answers seven numbered requests: it always reports initialization as 1, does nothing when asked
 * to record it, and returns empty message info, a new instance, a builder, the shared default
 * instance, or a parser created on first use. The default instance comes from its field
 * initializer and is registered in the static block.
 */
package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class SessionReset extends GeneratedMessageLite<SessionReset, SessionReset.SessionResetBuilder> implements MessageLiteOrBuilder {
    public static final SessionReset DEFAULT_INSTANCE = new SessionReset();
    private static volatile Parser<SessionReset> PARSER;

    // Handles the generated-message operation selected by i (1-based).
    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                // The reply is fixed at 1 because the message keeps no initialization byte.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Zero entries, matching the absence of instance fields.
                Object[] objArr = new Object[0];
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new SessionReset();
            case 4:
                return new SessionResetBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Takes the class lock only while PARSER is null and checks it again inside, so
                // concurrent first calls still store one parser and every caller returns it.
                Parser<SessionReset> parser = PARSER;
                if (parser == null) {
                    synchronized (SessionReset.class) {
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

    private SessionReset() {
    }

    /**
     * Builder for SessionReset.
     */
    public static final class SessionResetBuilder extends GeneratedMessageLite.Builder<SessionReset, SessionResetBuilder> implements MessageLiteOrBuilder {
        SessionResetBuilder() {
            super(SessionReset.DEFAULT_INSTANCE);
        }
    }

    static {
        // DEFAULT_INSTANCE's initializer appears earlier in the class, so it has already run when
        // this block registers the instance.
        GeneratedMessageLite.registerDefaultInstance(SessionReset.class, DEFAULT_INSTANCE);
    }
}
