/*
 * Defines a message holding two public int fields, height and width, both zero in the shared
 * default instance. That instance is registered with ProtoMessage at class load. dynamicMethod
 * answers the base class's numbered requests (1 to 7, shifted down by one in the switch) for
 * instances, builders, message info and a parser created once. No memoized initialization state is
 * kept.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class IntPair extends ProtoMessage<IntPair, IntPair.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser2 PARSER = null;
    public static final IntPair DEFAULT_INSTANCE = new IntPair();
    public int height;
    public int width;

    static {
        // Runs after DEFAULT_INSTANCE is assigned, because static initializers run in textual
        // order, so the registered instance is never null.
        ProtoMessage.registerDefaultInstance(IntPair.class, DEFAULT_INSTANCE);
    }

    private IntPair() {
    }

    @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
    protected final Object dynamicMethod(int methodToInvoke, Object arg0) {
        switch (methodToInvoke - 1) {
            case 0:
                // Always reports initialized; the class has no memoized flag, and case 1 stores
                // nothing.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new IntPair();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reads the volatile field once, then re-checks it under the class lock, so only
                // one parser is ever stored.
                Parser2 parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (IntPair.class) {
                        parser2 = PARSER;
                        if (parser2 == null) {
                            parser2 = new ProtoMessage.DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends ProtoMessage.GeneratedBuilder<IntPair, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(IntPair.DEFAULT_INSTANCE);
        }
    }
}
