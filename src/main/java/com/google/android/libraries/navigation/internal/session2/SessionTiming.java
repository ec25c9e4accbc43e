/*
 * Defines a lite protocol-buffer message that holds an int level and two long values, startTime
 * and endTime, together with its builder. dynamicMethod answers seven numbered requests: it always
 * reports initialization as 1 and returns message info, a new instance, a builder, the shared
 * default instance, or a parser created once and cached. The static block creates and registers
 * the default instance.
 */
package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class SessionTiming extends GeneratedMessageLite<SessionTiming, SessionTiming.SessionTimingBuilder> implements MessageLiteOrBuilder {
    public int level;
    /**
     * Both long fields start at 0 on new instances, and nothing here relates startTime to endTime.
     */
    public long startTime;
    public long endTime;

    public static final SessionTiming DEFAULT_INSTANCE;
    private static volatile Parser<SessionTiming> PARSER;

    private SessionTiming() {}

    // Handles the generated-message operation selected by i (1-based).
    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                // No initialization byte is kept, so the reply is always 1, and case 1 stores
                // nothing.
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                // Three string entries, one for each declared instance field.
                Object[] objArr = {"", "", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new SessionTiming();
            case 4:
                return new SessionTimingBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER: after the first parser is stored,
                // every caller returns that object without taking the lock.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SessionTiming.class) {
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
     * Builder for SessionTiming.
     */
    public static final class SessionTimingBuilder extends GeneratedMessageLite.Builder<SessionTiming, SessionTimingBuilder> implements MessageLiteOrBuilder {
        SessionTimingBuilder() {
            super(SessionTiming.DEFAULT_INSTANCE);
        }
    }

    static {
        // The instance is assigned before it is registered, so both refer to the same object.
        SessionTiming instance = new SessionTiming();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(SessionTiming.class, instance);
    }
}
