/*
 * Declares a message type with no fields, whose work is done by GeneratedMessageLite through
 * dynamicMethod. The selector picks between a constant initialized flag, empty message info, a new
 * instance, a new builder, the default instance registered in the static block, and a parser that
 * is built on first request and cached.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class Placeholder2 extends GeneratedMessageLite<Placeholder2, Placeholder2.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<Placeholder2> parser;
    public static final Placeholder2 defaultInstance = new Placeholder2();

    static {
        GeneratedMessageLite.registerDefaultInstance(Placeholder2.class, defaultInstance);
    }

    private Placeholder2() {
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                // Always 1 here; the write case below ignores its argument, so the flag cannot
                // change.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(defaultInstance, "", new Object[0]);
            case 3:
                return new Placeholder2();
            case 4:
                return new Placeholder2.Builder();
            case 5:
                return defaultInstance;
            case 6:
                Parser<Placeholder2> result = parser;
                if (result != null) {
                    return result;
                }
                // A second check under the class lock stops two first callers from each creating a
                // parser.
                synchronized (Placeholder2.class) {
                    result = parser;
                    if (result == null) {
                        result = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                        parser = result;
                    }
                }
                return result;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Starts from the default instance passed to the base builder.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<Placeholder2, Placeholder2.Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(defaultInstance);
        }
    }
}
