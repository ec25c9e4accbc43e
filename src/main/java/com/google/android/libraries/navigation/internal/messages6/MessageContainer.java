/*
 * Holds a single nested message type, ContainedMessage, which declares no fields and rests on
 * ProtoMessage. The outer class has no members of its own; all behavior sits in ContainedMessage's
 * dynamicMethod, which answers requests 1 to 7 and throws for the rest, and in its default
 * instance, built and registered when the nested class initializes.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class MessageContainer {
        public static final class ContainedMessage extends ProtoMessage<ContainedMessage, ContainedMessage.Builder> implements MessageLiteOrBuilder {
        private ContainedMessage() {}
        
        @Override
        protected final Object dynamicMethod(int method, Object arg) {
            // Shifting by one maps requests 1 to 7 onto cases 0 to 6; for example request 6
            // becomes case 5 and returns defaultInstance.
            switch (method - 1) {
                case 0: return (byte) 1;
                case 1: return null;
                case 2: {
                    Object[] objects = new Object[] {
                    };
                    return ProtoMessage.newMessageInfo(defaultInstance, "", objects);
                }
                case 3: return new ContainedMessage();
                case 4: return new Builder();
                case 5: return defaultInstance;
                case 6: {
                    Parser2<ContainedMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (ContainedMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                // Read, lock, read again: only the first caller to find PARSER
                                // null under the lock creates the parser, and later calls return
                                // it without locking.
                                PARSER = parser = new ProtoMessage.DefaultInstanceParser<>(defaultInstance);
                            }
                        }
                    }
                    return parser;
                }
            }
            throw new UnsupportedOperationException();
        }

        public static final class Builder extends ProtoMessage.GeneratedBuilder<ContainedMessage, Builder>
            implements MessageLiteOrBuilder {
            Builder() {
                super(defaultInstance);
            }
        }

        private static volatile Parser2<ContainedMessage> PARSER;
        public static final ContainedMessage defaultInstance;
        static {
            // Registration follows construction directly, so ProtoMessage has the instance before
            // any Builder passes it to super.
            defaultInstance = new ContainedMessage();
            ProtoMessage.registerDefaultInstance(ContainedMessage.class, defaultInstance);
        }
    }
}
