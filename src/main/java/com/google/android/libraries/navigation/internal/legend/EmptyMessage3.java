/*
 * Defines a message with no fields: its table in case 2 comes from an empty array and it declares
 * no instance state. dynamicMethod answers the base class's numbered requests, and the static
 * block creates and registers the single DEFAULT_INSTANCE that new Builders start from.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class EmptyMessage3 extends ProtoMessage<EmptyMessage3, EmptyMessage3.Builder> implements MessageLiteOrBuilder {
    public static final EmptyMessage3 DEFAULT_INSTANCE;
    private static volatile Parser2<EmptyMessage3> PARSER;

    private EmptyMessage3() {
    }

    @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
    protected final Object dynamicMethod(int methodToInvoke, Object arg0) {
        // Subtracting 1 turns requests 1 to 7 into cases 0 to 6; any other number throws.
        switch (methodToInvoke - 1) {
            case 0:
                // Constant 1, and case 1 records nothing, so every instance reports the same flag.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[0];
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new EmptyMessage3();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser2 parser2 = PARSER;
                // PARSER is volatile, so the unlocked check sees a finished parser; the repeat
                // check under the class lock keeps a second thread from replacing one already
                // built.
                if (parser2 == null) {
                    synchronized (EmptyMessage3.class) {
                        parser2 = PARSER;
                        if (parser2 == null) {
                            parser2 = new ParserWrapper(DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedBuilder<EmptyMessage3, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(EmptyMessage3.DEFAULT_INSTANCE);
        }
    }

    static {
        EmptyMessage3 emptyMessage3 = new EmptyMessage3();
        EmptyMessage3 emptyMessage32 = emptyMessage3;
        DEFAULT_INSTANCE = emptyMessage3;
        registerDefaultInstance(EmptyMessage3.class, emptyMessage32);
    }
}
