/*
 * Envelope is a message with no fields: it takes part in the same default-instance, builder and
 * lazy-parser setup as the route types, so every instance carries the same empty content.
 */
package com.google.android.libraries.navigation.internal.protos;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

/**
 * Only a container for Envelope.
 */
public final class Wrapper {

    /**
     * No fields and no memo, so every Envelope is equal in content to DEFAULT_INSTANCE.
     */
    public static final class Envelope extends ProtoMessage<Envelope, EnvelopeBuilder> implements MessageLiteOrBuilder {
        private static volatile Parser2<Envelope> PARSER;
        public static final Envelope DEFAULT_INSTANCE = new Envelope();

        static {
            ProtoMessage.registerDefaultInstance(Envelope.class, DEFAULT_INSTANCE);
        }

        @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
        protected final Object dynamicMethod(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    // A fixed 1, since there is no per-instance state.
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // Zero entries, matching zero fields.
                    Object[] objArr = new Object[0];
                    return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
                case 3:
                    return new Envelope();
                case 4:
                    return new EnvelopeBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser2<Envelope> parser2 = PARSER;
                    if (parser2 == null) {
                        synchronized (Envelope.class) {
                            Parser2<Envelope> parser22 = PARSER;
                            parser2 = parser22;
                            if (parser22 == null) {
                                // Built at most once under the class lock, then reused by all
                                // callers through the volatile PARSER.
                                parser2 = new DefaultParser<>(DEFAULT_INSTANCE);
                                PARSER = parser2;
                            }
                        }
                    }
                    return parser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private Envelope() {
        }

        public static final class EnvelopeBuilder extends GeneratedBuilder<Envelope, EnvelopeBuilder> implements MessageLiteOrBuilder {
            EnvelopeBuilder() {
                // Starts from the shared empty default.
                super(Envelope.DEFAULT_INSTANCE);
            }
        }
    }
}
