/*
 * Defines TokenMessage, a ProtoMessage subclass without instance fields. It answers the base
 * class's numbered requests in handleOperation with constants, fresh objects, the shared default
 * or a lazily made parser. Class initialization builds and registers the default instance, and
 * TokenMessageBuilder is constructed around it.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.style.ProtoMessage.GeneratedBuilder;

public final class TokenMessageHolder {
    public static final class TokenMessage extends ProtoMessage<TokenMessage, TokenMessage.TokenMessageBuilder> implements MessageLiteOrBuilder {
        public static final TokenMessage DEFAULT_INSTANCE;
        private static volatile Parser2<TokenMessage> parser;

        private TokenMessage() {
        }

        // Answers the operation that ProtoMessage selects by the code i.
        @Override
        protected final Object handleOperation(int i, Object arg) {
            switch (i - 1) {
                case 0:
                    // Always byte 1, since there is no field to check. Code 2 below likewise
                    // records nothing and returns null.
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return buildMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
                case 3:
                    return new TokenMessage();
                case 4:
                    return new TokenMessageBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // First callers may race here. Each one that sees null takes the class lock
                    // and re-reads the volatile field, and only the one still seeing null builds
                    // the parser, which all later calls return.
                    Parser2<TokenMessage> parser2 = parser;
                    if (parser2 == null) {
                        synchronized (TokenMessage.class) {
                            parser2 = parser;
                            if (parser2 == null) {
                                parser2 = new DefaultInstanceParser<>(DEFAULT_INSTANCE);
                                parser = parser2;
                            }
                        }
                    }
                    return parser2;
                default:
                    // Codes outside 1 to 7, such as 0 or 8, throw.
                    throw new UnsupportedOperationException();
            }
        }

        static {
            TokenMessage tokenMessage = new TokenMessage();
            // Assigned before registering, so DEFAULT_INSTANCE is already non-null when codes 3, 6
            // and 7 or the builder constructor read it.
            DEFAULT_INSTANCE = tokenMessage;
            registerDefaultInstance(TokenMessage.class, tokenMessage);
        }

        public static final class TokenMessageBuilder extends GeneratedBuilder<TokenMessage, TokenMessageBuilder> implements MessageLiteOrBuilder {
            TokenMessageBuilder() {
                super(TokenMessage.DEFAULT_INSTANCE);
            }
        }

    }

}
