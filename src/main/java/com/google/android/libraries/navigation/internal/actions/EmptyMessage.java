/*
 * Declares a message type with no fields of its own. GeneratedMessageLite drives it through
 * dynamicMethod, which hands back a constant initialized flag, empty message info, fresh instances
 * and builders, the registered default instance and a parser built lazily on first request.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class EmptyMessage extends GeneratedMessageLite<EmptyMessage, EmptyMessage.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<EmptyMessage> parser;
    public static final EmptyMessage defaultInstance = new EmptyMessage();

    static {
        GeneratedMessageLite.registerDefaultInstance(EmptyMessage.class, defaultInstance);
    }

    /**
     * Private, so new instances come only from the default instance field and the new-instance
     * case below.
     */
    private EmptyMessage() {
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // An empty array is passed because there are no fields to describe.
                return GeneratedMessageLite.newMessageInfo(defaultInstance, "", new Object[0]);
            case 3:
                return new EmptyMessage();
            case 4:
                return new EmptyMessage.Builder();
            case 5:
                return defaultInstance;
            case 6:
                Parser<EmptyMessage> result = parser;
                if (result != null) {
                    return result;
                }
                // Rechecks under the class lock after the unlocked volatile read, so two threads
                // racing on the first request still create only one parser and both return it.
                synchronized (EmptyMessage.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<EmptyMessage, EmptyMessage.Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(defaultInstance);
        }
    }
}
