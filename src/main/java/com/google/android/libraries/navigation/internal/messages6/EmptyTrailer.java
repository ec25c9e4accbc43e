/*
 * Holds an empty ProtoMessage type with its default instance, a Builder seeded from that instance,
 * and dynamicMethod, which maps the base class's numbered requests to results and builds one
 * DefaultParser on demand.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class EmptyTrailer extends ProtoMessage<EmptyTrailer, EmptyTrailer.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser2<EmptyTrailer> PARSER;
    public static final EmptyTrailer DEFAULT_INSTANCE;

    private EmptyTrailer() {
    }

    static {
        EmptyTrailer emptyTrailer = new EmptyTrailer();
        DEFAULT_INSTANCE = emptyTrailer;
        ProtoMessage.registerDefaultInstance(EmptyTrailer.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                // The type has no fields to track, so the status is the fixed byte 1 rather than a
                // stored value.
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                // Each case 3 request yields a new object, unlike case 5, which returns the shared
                // default.
                return new EmptyTrailer();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser2<EmptyTrailer> parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (EmptyTrailer.class) {
                        parser2 = PARSER;
                        if (parser2 == null) {
                            // Reached only by the first thread to take the lock while PARSER is
                            // still null; later threads return the stored parser.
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

    public static final class Builder extends GeneratedBuilder<EmptyTrailer, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(EmptyTrailer.DEFAULT_INSTANCE);
        }
    }
}
