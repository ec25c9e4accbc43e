/*
 * Defines a lite message with no fields that follows the same default-instance, Builder and parser
 * pattern as EmptyMessage3. The default instance is made and registered when the class loads.
 * dynamicMethod answers the base class's one-based op codes, handing out that default, new
 * instances or builders, the message info and a lazily built parser. No objects array is supplied
 * for the message info.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class EmptyResponse extends GeneratedMessageLite<EmptyResponse, EmptyResponse.Builder> implements MessageLiteOrBuilder {
    /**
     * The single shared default, which op 6 returns and Builder and the parser start from.
     */
    public static final EmptyResponse DEFAULT_INSTANCE;

    static {
        // Made during class initialization, so it is ready before any op or Builder needs it.
        EmptyResponse defaultInstance;
        DEFAULT_INSTANCE = defaultInstance = new EmptyResponse();
        GeneratedMessageLite.registerDefaultInstance(EmptyResponse.class, defaultInstance);
    }

    @Override
    protected final Object dynamicMethod(int op, Object arg) {
        // Cases run from op - 1: op 1 returns the constant byte 1 and op 7 returns the parser. arg
        // plays no part.
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Null, cast to Object[], is passed as the objects array, since this message
                // declares no instance fields.
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "", (Object[]) null);
            case 3:
                return new EmptyResponse();
            case 4:
                return new EmptyResponse.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazy parser creation with the null check repeated inside the lock, so racing
                // threads end up with the same parser.
                Parser<EmptyResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                // Any op below 1 or above 7.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Volatile, which makes the parser stored under the lock visible to later unlocked reads.
     */
    private static volatile Parser<EmptyResponse> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<EmptyResponse, EmptyResponse.Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(EmptyResponse.DEFAULT_INSTANCE);
        }
    }

    private EmptyResponse() {
    }
}
