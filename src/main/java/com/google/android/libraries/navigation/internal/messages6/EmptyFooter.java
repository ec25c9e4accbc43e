/*
 * Defines a ProtoMessage type with no fields. One default instance is built and registered when
 * the class loads, dynamicMethod answers the base class's numbered requests, and the nested
 * Builder starts from that default instance.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class EmptyFooter extends ProtoMessage<EmptyFooter, EmptyFooter.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser2<EmptyFooter> PARSER;
    public static final EmptyFooter DEFAULT_INSTANCE;

    private EmptyFooter() {
    }

    static {
        EmptyFooter emptyFooter = new EmptyFooter();
        DEFAULT_INSTANCE = emptyFooter;
        ProtoMessage.registerDefaultInstance(EmptyFooter.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        // The request number is shifted down by one, so i = 1 reaches case 0 and i = 7 reaches
        // case 6; any other value, including 0 and 8, throws UnsupportedOperationException.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new EmptyFooter();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser2<EmptyFooter> parser2 = PARSER;
                // Double-checked creation: the local copy spares a second volatile read once the
                // parser exists, and the re-read under the class lock stops two racing threads
                // from each installing one.
                if (parser2 == null) {
                    synchronized (EmptyFooter.class) {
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

    public static final class Builder extends GeneratedBuilder<EmptyFooter, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(EmptyFooter.DEFAULT_INSTANCE);
        }
    }
}
