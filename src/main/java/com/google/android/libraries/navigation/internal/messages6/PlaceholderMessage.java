/*
 * Defines a message type with no fields and no enum checks. Its only shared state is the
 * registered default instance and a lazily created parser. dynamicMethod maps each numbered
 * selector to a result: a fixed initialization byte of 1, an empty message info, a new instance or
 * builder, the default instance, or the parser.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class PlaceholderMessage extends GeneratedMessageLite<PlaceholderMessage, PlaceholderMessage.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<PlaceholderMessage> PARSER = null;
    public static final PlaceholderMessage defaultInstance;

    private PlaceholderMessage() {
    }

    static {
        // Registration happens in the static block so the default instance exists before any
        // Builder, which hands it to its superclass constructor.
        PlaceholderMessage placeholderMessage = new PlaceholderMessage();
        defaultInstance = placeholderMessage;
        GeneratedMessageLite.registerDefaultInstance(PlaceholderMessage.class, placeholderMessage);
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(defaultInstance, "", new Object[0]);
            case 3:
                return new PlaceholderMessage();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                // Reading the volatile field once into a local keeps the fast path to a single
                // read, and the recheck inside the lock stops two first callers from each storing
                // a parser.
                Parser<PlaceholderMessage> placeholderMessageParser2 = PARSER;
                if (placeholderMessageParser2 == null) {
                    synchronized (PlaceholderMessage.class) {
                        placeholderMessageParser2 = PARSER;
                        if (placeholderMessageParser2 == null) {
                            placeholderMessageParser2 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                            PARSER = placeholderMessageParser2;
                        }
                    }
                }
                return placeholderMessageParser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PlaceholderMessage, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(PlaceholderMessage.defaultInstance);
        }
    }
}
