/*
 * Declares an empty protobuf-lite message and a singular extension that attaches it to
 * RoutingOuterClass.Route. The static block first builds and registers the default instance, and
 * only then creates the extension. The extension takes that instance both as its default value and
 * as its message type.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.FieldType;

public final class ExtensionMessage extends GeneratedMessageLite<ExtensionMessage, ExtensionMessage.Builder> implements MessageLiteOrBuilder {
    public static final ExtensionMessage DEFAULT_INSTANCE;
    /**
     * Singular, so a Route carries at most one ExtensionMessage under this extension rather than a
     * list.
     */
    public static final GeneratedExtension<RoutingOuterClass.Route, ExtensionMessage> messageExtension;
    private static volatile Parser<ExtensionMessage> PARSER;

    private ExtensionMessage() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ExtensionMessage, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(ExtensionMessage.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        // Codes 1 to 7 select cases 0 to 6, and any other value throws.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ExtensionMessage();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<ExtensionMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ExtensionMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
        ExtensionMessage defaultInstance = new ExtensionMessage();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(ExtensionMessage.class, defaultInstance);
        // defaultInstance must already be set because it is passed twice, and reading
        // Route.DEFAULT_INSTANCE here forces Route's class initialization first. The value 355 is
        // passed as the extension's field number, with MESSAGE as its field type and no enum map.
        messageExtension = newSingularGeneratedExtension(RoutingOuterClass.Route.DEFAULT_INSTANCE, defaultInstance, defaultInstance, null, 355, FieldType.MESSAGE, ExtensionMessage.class);
    }
}
