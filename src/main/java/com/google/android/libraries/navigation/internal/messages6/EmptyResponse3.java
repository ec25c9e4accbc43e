/*
 * Defines the fieldless ProtoMessage type EmptyResponse3. Loading the class builds and registers
 * one default instance, and dynamicMethod dispatches on a request number to return status, field
 * info, new objects, that instance, or a parser created once and then cached.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class EmptyResponse3 extends ProtoMessage<EmptyResponse3, EmptyResponse3.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser2<EmptyResponse3> PARSER;
    public static final EmptyResponse3 DEFAULT_INSTANCE;

    private EmptyResponse3() {
    }

    static {
        EmptyResponse3 emptyResponse3 = new EmptyResponse3();
        DEFAULT_INSTANCE = emptyResponse3;
        ProtoMessage.registerDefaultInstance(EmptyResponse3.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        // Subtracting one maps requests 1 through 7 onto cases 0 through 6; for example, request 4
        // lands on case 3 and returns a fresh EmptyResponse3.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new EmptyResponse3();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser2<EmptyResponse3> parser2 = PARSER;
                // The fast path skips the lock once PARSER is set. Inside the lock PARSER is read
                // again, so if two threads both saw null, only the first builds a DefaultParser.
                if (parser2 == null) {
                    synchronized (EmptyResponse3.class) {
                        parser2 = PARSER;
                        if (parser2 == null) {
                            parser2 = new DefaultParser(DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedBuilder<EmptyResponse3, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(EmptyResponse3.DEFAULT_INSTANCE);
        }
    }
}
