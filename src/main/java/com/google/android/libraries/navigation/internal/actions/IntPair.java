/*
 * Holds a pair of int codes as a message type run by GeneratedMessageLite. The static block
 * registers the shared default instance, and dynamicMethod answers the base class's requests for
 * that default, new instances and builders, message info over the two fields, and a parser created
 * once on demand.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class IntPair extends GeneratedMessageLite<IntPair, IntPair.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<IntPair> parser;
    /**
     * Declared before the static block so it is already built when registered; the Builder also
     * starts from it.
     */
    public static final IntPair defaultInstance = new IntPair();
    public int majorCode;
    public int minorCode;

    static {
        GeneratedMessageLite.registerDefaultInstance(IntPair.class, defaultInstance);
    }

    private IntPair() {
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(defaultInstance, "", new Object[]{"", ""});
            case 3:
                return new IntPair();
            case 4:
                return new IntPair.Builder();
            case 5:
                return defaultInstance;
            // The volatile field lets the common path return without locking once a parser exists.
            case 6:
                Parser<IntPair> result = parser;
                if (result != null) {
                    return result;
                }
                synchronized (IntPair.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<IntPair, IntPair.Builder> implements MessageLiteOrBuilder {
        /**
         * Package-private, so builders are obtained through dynamicMethod or through code in this
         * package.
         */
        Builder() {
            super(defaultInstance);
        }
    }
}
