/*
 * Defines a field-free message: case 2 builds its table from an empty array and no instance fields
 * are declared. The base class calls dynamicMethod with request numbers 1 to 7 to get the flag,
 * table, new objects, the default instance or the parser, and the static block publishes and
 * registers DEFAULT_INSTANCE before any Builder can use it.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class Marker4 extends ProtoMessage<Marker4, Marker4.Builder> implements MessageLiteOrBuilder {
    public static final Marker4 DEFAULT_INSTANCE;
    private static volatile Parser2<Marker4> PARSER;

    private Marker4() {
    }

    @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
    protected final Object dynamicMethod(int methodToInvoke, Object arg0) {
        // Offset by one: request 1 is case 0, request 7 is case 6, and other numbers throw.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[0];
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new Marker4();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser2 parser2 = PARSER;
                // Lock only on first use: after PARSER is set the volatile read returns it
                // directly, and the recheck under the lock stops a racing thread from making
                // another.
                if (parser2 == null) {
                    synchronized (Marker4.class) {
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

    public static final class Builder extends GeneratedBuilder<Marker4, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(Marker4.DEFAULT_INSTANCE);
        }
    }

    static {
        Marker4 marker4 = new Marker4();
        Marker4 marker42 = marker4;
        DEFAULT_INSTANCE = marker4;
        registerDefaultInstance(Marker4.class, marker42);
    }
}
