/*
 * Defines a lite message with no fields, set up like the other messages here. A default instance
 * is registered at class load. dynamicMethod answers one-based op codes from the base class, and
 * builders and the parser start from the shared default. It differs from the other field-less
 * messages only in passing an empty array, not null, as the message info objects.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class EmptyRequest extends GeneratedMessageLite<EmptyRequest, EmptyRequest.Builder> implements MessageLiteOrBuilder {
    /**
     * The shared default instance, reused by Builder, op 6 and the parser.
     */
    public static final EmptyRequest DEFAULT_INSTANCE;

    static {
        // Runs once during class initialization, so DEFAULT_INSTANCE is set before dynamicMethod
        // or Builder read it.
        EmptyRequest defaultInstance;
        DEFAULT_INSTANCE = defaultInstance = new EmptyRequest();
        GeneratedMessageLite.registerDefaultInstance(EmptyRequest.class, defaultInstance);
    }

    @Override
    protected final Object dynamicMethod(int op, Object arg) {
        // op is one-based because of the subtraction, so op 1 through 7 select cases 0 through 6,
        // and arg is unused.
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // A zero-length array: there are no entries to go with the message info, yet the
                // argument is not null.
                Object[] objects = new Object[0];
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        objects);
            case 3:
                return new EmptyRequest();
            case 4:
                return new EmptyRequest.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The first read avoids locking once the parser exists; the second read inside the
                // lock stops two threads from each making one.
                Parser<EmptyRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                // Thrown for any op outside 1 to 7.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Volatile, so a parser stored under the lock is fully visible to later unlocked reads.
     */
    private static volatile Parser<EmptyRequest> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<EmptyRequest, EmptyRequest.Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(EmptyRequest.DEFAULT_INSTANCE);
        }
    }


    private EmptyRequest() {
    }
}
