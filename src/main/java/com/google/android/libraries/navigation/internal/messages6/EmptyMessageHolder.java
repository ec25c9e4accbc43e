/*
 * Defines EmptyMessage, a ProtoMessage subclass that keeps no per-instance data, so each answer it
 * gives the base class is either fixed or built from one shared default instance. The static block
 * creates and registers that default. handleOperation hands out new instances, builders, the
 * default, or a shared parser made on first request. EmptyMessageBuilder starts from the default.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.style.ProtoMessage.GeneratedBuilder;

public final class EmptyMessageHolder {
    public static final class EmptyMessage extends ProtoMessage<EmptyMessage, EmptyMessage.EmptyMessageBuilder> implements MessageLiteOrBuilder {
        public static final EmptyMessage DEFAULT_INSTANCE;
        private static volatile Parser2<EmptyMessage> parser;

        /**
         * Private, so instances come only from the static block and from code 4.
         */
        private EmptyMessage() {
        }

        // Answers the operation that ProtoMessage selects by the code i.
        @Override
        protected final Object handleOperation(int i, Object arg) {
            // Subtracting 1 maps codes 1 to 7 onto cases 0 to 6. Code 0 becomes -1 and code 8
            // becomes 7, and both fall to default and throw.
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return buildMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
                case 3:
                    return new EmptyMessage();
                case 4:
                    return new EmptyMessageBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser2<EmptyMessage> parser2 = parser;
                    if (parser2 == null) {
                        synchronized (EmptyMessage.class) {
                            parser2 = parser;
                            if (parser2 == null) {
                                // The field is re-read inside the lock. If two threads both saw
                                // null, the second finds the parser the first stored, so all
                                // callers share one instance.
                                parser2 = new DefaultInstanceParser<>(DEFAULT_INSTANCE);
                                parser = parser2;
                            }
                        }
                    }
                    return parser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            EmptyMessage emptyMessage = new EmptyMessage();
            DEFAULT_INSTANCE = emptyMessage;
            registerDefaultInstance(EmptyMessage.class, emptyMessage);
        }

        public static final class EmptyMessageBuilder extends GeneratedBuilder<EmptyMessage, EmptyMessageBuilder> implements MessageLiteOrBuilder {
            EmptyMessageBuilder() {
                super(EmptyMessage.DEFAULT_INSTANCE);
            }
        }

    }


}
