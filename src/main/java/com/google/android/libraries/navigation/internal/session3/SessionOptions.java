/*
 * A protobuf-lite message holding a count and an enabled flag. The runtime reaches it only through
 * the dispatch method, which returns the default instance, new instances, builders, message info,
 * and a parser created on first request and then shared. The static initializer must set and
 * register the default instance before any builder is made, since each builder starts from it.
 */
package com.google.android.libraries.navigation.internal.session3;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class SessionOptions extends GeneratedMessageLite<SessionOptions, SessionOptions.Builder>
        implements MessageLiteOrBuilder {
    /**
     * Public and mutable; it starts at 0 on every new instance.
     */
    public int count;

    /**
     * Starts as false on every new instance.
     */
    public boolean enabled;

    public static final SessionOptions DEFAULT_INSTANCE;
    private static volatile Parser<SessionOptions> PARSER;

    private SessionOptions() {
    }

    /**
     * Handles codes 1 to 7 by switching on op - 1; for example, op 5 creates a builder and op 7
     * returns the parser, while any other code throws.
     */
    @Override
    protected final Object a(int op, Object arg) {
        // Operation codes start at 1.
        switch (op - 1) {
            case 0:
                // Byte 1 reports the message as already initialized.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // A new table is built on each call; the runtime reads these entries together with
                // the info string passed beside them.
                Object[] objects = new Object[]{
                        "",
                        ""
                };
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SessionOptions();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Double-checked locking: the volatile field makes the unlocked read see a
                // complete parser, and the locked re-read keeps to one creation when threads race.
                Parser<SessionOptions> parser = PARSER;
                if (parser == null) {
                    synchronized (SessionOptions.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SessionOptions, Builder>
            implements MessageLiteOrBuilder {
        Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    static {
        SessionOptions defaultInstance = new SessionOptions();
        DEFAULT_INSTANCE = defaultInstance;
        // Registered after assignment, so the class-keyed registry and DEFAULT_INSTANCE share one
        // object.
        GeneratedMessageLite.registerDefaultInstance(SessionOptions.class, defaultInstance);
    }
}
