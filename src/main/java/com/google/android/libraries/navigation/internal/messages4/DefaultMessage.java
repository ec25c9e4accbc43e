/*
 * Defines a message with no fields, driven by ProtoMessage through the integer codes of
 * dynamicMethod. The static initializer creates and registers DEFAULT_INSTANCE. That instance is
 * returned by code 6, seeds each Builder, and is the starting point of the lazily created parser,
 * so it must be assigned before any of those run.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class DefaultMessage extends ProtoMessage<DefaultMessage, DefaultMessage.Builder> implements MessageLiteOrBuilder {
    public static final DefaultMessage DEFAULT_INSTANCE;
    private static volatile Parser2<DefaultMessage> PARSER;

    private DefaultMessage() {
    }

    @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
    protected final Object dynamicMethod(int method, Object arg1) {
        // Shifts the code down by one before dispatching. A code of 0 or above 7 reaches the
        // default branch and throws.
        switch (method - 1) {
            case 0:
                // Nothing to validate, so the state is always 1, and case 1 ignores its argument.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // An empty Object array, since the message declares no fields.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new DefaultMessage();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is created at most once per class: after the unlocked null check, the
                // field is read again under the class lock before a new parser is built and
                // published.
                Parser2<DefaultMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (DefaultMessage.class) {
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
        DefaultMessage defaultMessage = new DefaultMessage();
        DEFAULT_INSTANCE = defaultMessage;
        ProtoMessage.registerDefaultInstance(DefaultMessage.class, defaultMessage);
    }

    public static final class Builder extends GeneratedBuilder<DefaultMessage, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(DefaultMessage.DEFAULT_INSTANCE);
        }
    }
}
