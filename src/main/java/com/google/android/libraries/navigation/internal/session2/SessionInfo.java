/*
 * Defines a lite protocol-buffer message that holds a LayerConfig reference named sender and an
 * int flags value, together with its builder. dynamicMethod answers seven numbered requests: it
 * reads or records an initialization byte and returns message info, a new instance, a builder, the
 * shared default instance, or a parser created once and cached. The static block sets up the
 * default instance that builders and the parser start from.
 */
package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.legend.LayerConfig;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class SessionInfo extends GeneratedMessageLite<SessionInfo, SessionInfo.SessionInfoBuilder> implements MessageLiteOrBuilder {
    public LayerConfig sender;
    public int flags;

    public static final SessionInfo DEFAULT_INSTANCE;
    private static volatile Parser<SessionInfo> PARSER;
    /**
     * Starts at 2, which case 1 never writes, so it can be told apart from a recorded 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    private SessionInfo() {}

    // Handles the generated-message operation selected by i (1-based).
    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        // Maps i to i - 1: i = 2 records initialization in case 1, and any i outside 1 through 7
        // throws UnsupportedOperationException.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                // Records only whether obj is null: 0 for null and 1 for any object.
                this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] objArr = {"", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new SessionInfo();
            case 4:
                return new SessionInfoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The first caller to find PARSER null creates it under the class lock, and the
                // recheck inside stops a second thread from replacing it.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SessionInfo.class) {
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
     * Builder for SessionInfo.
     */
    public static final class SessionInfoBuilder extends GeneratedMessageLite.Builder<SessionInfo, SessionInfoBuilder> implements MessageLiteOrBuilder {
        /**
         * Builders copy from the shared default instance, which class initialization of
         * SessionInfo sets before this constructor can read it.
         */
        SessionInfoBuilder() {
            super(SessionInfo.DEFAULT_INSTANCE);
        }
    }

    static {
        // Assigns before registering, so the registered object and DEFAULT_INSTANCE are the same
        // instance.
        SessionInfo instance = new SessionInfo();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(SessionInfo.class, instance);
    }
}
