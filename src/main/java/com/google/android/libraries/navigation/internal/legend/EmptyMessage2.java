/*
 * Defines a message type with no fields; its dispatch answers the framework's numbered requests,
 * and its default instance is registered when the class initializes.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.style.ProtoMessage.DefaultInstanceParser;
import com.google.android.libraries.navigation.internal.style.ProtoMessage.GeneratedBuilder;

public final class EmptyMessage2 extends ProtoMessage<EmptyMessage2, EmptyMessage2.Builder> implements MessageLiteOrBuilder {
    public static final EmptyMessage2 defaultInstance = new EmptyMessage2();
    private static volatile Parser2<EmptyMessage2> parser;

    public static final class Builder extends GeneratedBuilder<EmptyMessage2, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(EmptyMessage2.defaultInstance);
        }
    }

    @Override
    protected final Object dispatch(int i, Object obj) {
        switch (i - 1) {
            case 0:
                // With no fields there is no stored initialization state, so i == 1 always reports
                // 1, and i == 2 ignores its argument and records nothing.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // An empty object array, because there are no fields to describe.
                return ProtoMessage.newMessageInfo(defaultInstance, "", new Object[0]);
            case 3:
                return new EmptyMessage2();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                // The parser is created lazily from defaultInstance under a lock on the class,
                // with a second read inside the lock so that only one is ever stored.
                Parser2<EmptyMessage2> parser2 = parser;
                if (parser2 == null) {
                    synchronized (EmptyMessage2.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new DefaultInstanceParser<EmptyMessage2>(defaultInstance);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private EmptyMessage2() {
    }

    static {
        ProtoMessage.registerDefaultInstance(EmptyMessage2.class, defaultInstance);
    }
}
