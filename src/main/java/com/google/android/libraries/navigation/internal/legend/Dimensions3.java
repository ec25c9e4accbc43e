/*
 * Holds a message with one int bit field and three int values, width_, x_ and y_, each zero on a
 * new instance. The base class drives it through dynamicMethod, which answers a numbered request
 * with the initialized flag, the field table, a new instance, a Builder, the shared default or a
 * lazily built parser. The static block sets and registers DEFAULT_INSTANCE, which every Builder
 * starts from.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class Dimensions3 extends ProtoMessage<Dimensions3, Dimensions3.Builder> implements MessageLiteOrBuilder {
    public static final Dimensions3 DEFAULT_INSTANCE;
    private static volatile Parser2<Dimensions3> PARSER;
    public int bitField0_;
    public int width_;
    public int x_;
    public int y_;

    private Dimensions3() {
    }

    @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
    protected final Object dynamicMethod(int methodToInvoke, Object arg0) {
        // Request numbers start at 1, so request 1 lands in case 0 and request 7 in case 6;
        // anything else, including 0, throws UnsupportedOperationException.
        switch (methodToInvoke - 1) {
            case 0:
                // The flag is the constant 1 here, and case 1 stores nothing, so no call can
                // change it.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new Dimensions3();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile read skips the lock once PARSER is set, and
                // the second read inside the lock stops two threads from each building and
                // publishing a parser.
                Parser2 parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (Dimensions3.class) {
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

    public static final class Builder extends GeneratedBuilder<Dimensions3, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(Dimensions3.DEFAULT_INSTANCE);
        }
    }

    static {
        Dimensions3 dimensions3 = new Dimensions3();
        Dimensions3 dimensions32 = dimensions3;
        DEFAULT_INSTANCE = dimensions3;
        registerDefaultInstance(Dimensions3.class, dimensions32);
    }
}
