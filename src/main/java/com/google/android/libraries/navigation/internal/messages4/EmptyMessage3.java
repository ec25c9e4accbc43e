/*
 * Defines a field-less message whose creation, default instance, Builder and parser are all served
 * by dynamicMethod according to an integer code. The static initializer assigns and registers
 * DEFAULT_INSTANCE. Both the Builder and the lazily built parser take that instance as their
 * starting point.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class EmptyMessage3 extends ProtoMessage<EmptyMessage3, EmptyMessage3.Builder> implements MessageLiteOrBuilder {
    public static final EmptyMessage3 DEFAULT_INSTANCE;
    private static volatile Parser2<EmptyMessage3> PARSER;

    private EmptyMessage3() {
    }

    @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
    protected final Object dynamicMethod(int method, Object arg1) {
        // Subtracting one maps codes 1 to 7 onto cases 0 to 6. Other codes throw
        // UnsupportedOperationException.
        switch (method - 1) {
            case 0:
                // With no fields there is nothing to check, so this always reports 1.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // No field entries, hence the zero-length array.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new EmptyMessage3();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The local copy avoids a second volatile read when the parser already exists. The
                // locked re-check keeps concurrent first callers from each creating one.
                Parser2<EmptyMessage3> parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyMessage3.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        EmptyMessage3 emptyMessage3 = new EmptyMessage3();
        DEFAULT_INSTANCE = emptyMessage3;
        ProtoMessage.registerDefaultInstance(EmptyMessage3.class, emptyMessage3);
    }

    public static final class Builder extends GeneratedBuilder<EmptyMessage3, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(EmptyMessage3.DEFAULT_INSTANCE);
        }
    }
}
