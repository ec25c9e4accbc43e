/*
 * Declares a ProtoMessage type that carries no fields. Class loading creates and registers its
 * single default instance, and dynamicMethod hands out that instance, fresh instances, a Builder,
 * field info or a shared parser, depending on the request number.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class EmptyHeader2 extends ProtoMessage<EmptyHeader2, EmptyHeader2.Builder> implements MessageLiteOrBuilder {
    /**
     * Null until the first case 6 request; volatile so other threads see the parser fully
     * constructed once it is published.
     */
    private static volatile Parser2<EmptyHeader2> PARSER;
    public static final EmptyHeader2 DEFAULT_INSTANCE;

    private EmptyHeader2() {
    }

    static {
        EmptyHeader2 emptyHeader2 = new EmptyHeader2();
        DEFAULT_INSTANCE = emptyHeader2;
        // Placed after the assignment because it passes the DEFAULT_INSTANCE field itself.
        ProtoMessage.registerDefaultInstance(EmptyHeader2.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                // No per-instance state is kept, so this answer is the constant 1 and case 1 has
                // nothing to record.
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new EmptyHeader2();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser2<EmptyHeader2> parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (EmptyHeader2.class) {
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

    public static final class Builder extends GeneratedBuilder<EmptyHeader2, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(EmptyHeader2.DEFAULT_INSTANCE);
        }
    }
}
