/*
 * Defines a lite protocol-buffer message that holds a string label and an int flags value,
 * together with its builder. dynamicMethod answers seven numbered requests: it always reports
 * initialization as 1 and returns message info, a new instance, a builder, the shared default
 * instance, or a parser built once under the class lock. The static block creates and registers
 * the default instance that builders start from.
 */
package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class SessionLabel extends GeneratedMessageLite<SessionLabel, SessionLabel.SessionLabelBuilder> implements MessageLiteOrBuilder {
    /**
     * New instances start with the empty string here, not null.
     */
    public String label = "";
    public int flags;

    public static final SessionLabel DEFAULT_INSTANCE;
    private static volatile Parser<SessionLabel> PARSER;

    private SessionLabel() {}

    // Handles the generated-message operation selected by i (1-based).
    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                // This message keeps no initialization byte, so the reply is always 1.
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                // Two string entries, as many as the class declares instance fields.
                Object[] objArr = {"", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new SessionLabel();
            case 4:
                return new SessionLabelBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field plus a second null check inside the synchronized block let
                // racing callers build at most one parser, and each caller returns the parser that
                // was stored.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SessionLabel.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
     * Builder for SessionLabel.
     */
    public static final class SessionLabelBuilder extends GeneratedMessageLite.Builder<SessionLabel, SessionLabelBuilder> implements MessageLiteOrBuilder {
        SessionLabelBuilder() {
            super(SessionLabel.DEFAULT_INSTANCE);
        }
    }

    static {
        // Creates, assigns and then registers, so DEFAULT_INSTANCE is set before any lookup by
        // class can return it.
        SessionLabel instance = new SessionLabel();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(SessionLabel.class, instance);
    }
}
