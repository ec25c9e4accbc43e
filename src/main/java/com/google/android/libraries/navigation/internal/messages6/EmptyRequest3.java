/*
 * Provides an empty ProtoMessage type. There are no fields, the static block creates and registers
 * the one default instance, and dynamicMethod serves the base class's numbered requests, building
 * its parser lazily on first use.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class EmptyRequest3 extends ProtoMessage<EmptyRequest3, EmptyRequest3.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser2<EmptyRequest3> PARSER;
    public static final EmptyRequest3 DEFAULT_INSTANCE;

    /**
     * Private, so instances come only from this class: the static block and case 3 of
     * dynamicMethod.
     */
    private EmptyRequest3() {
    }

    static {
        EmptyRequest3 emptyRequest3 = new EmptyRequest3();
        DEFAULT_INSTANCE = emptyRequest3;
        ProtoMessage.registerDefaultInstance(EmptyRequest3.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                // The field table is an empty object array because the type declares no fields.
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new EmptyRequest3();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser2<EmptyRequest3> parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (EmptyRequest3.class) {
                        parser2 = PARSER;
                        if (parser2 == null) {
                            parser2 = new DefaultParser(DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                    }
                }
                return parser2;
            // Request numbers outside 1 to 7 end here.
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedBuilder<EmptyRequest3, Builder> implements MessageLiteOrBuilder {
        /**
         * Every Builder is seeded with DEFAULT_INSTANCE, so a new builder begins from the empty
         * message.
         */
        Builder() {
            super(EmptyRequest3.DEFAULT_INSTANCE);
        }
    }
}
