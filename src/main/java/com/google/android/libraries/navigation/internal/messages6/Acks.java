/*
 * Holds Ack, a message type with no fields, inside a holder class. Its dynamicMethod answers
 * numbered requests with a fresh instance, a builder, the shared default instance, the message
 * info or a parser that is created once. The static block registers the default instance with
 * ProtoMessage when the class loads.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class Acks {
    public static final class Ack extends ProtoMessage<Ack, Ack.Builder> implements MessageLiteOrBuilder {
        private Ack() {}
        public static final class Builder extends ProtoMessage.GeneratedBuilder<Ack, Ack.Builder> implements MessageLiteOrBuilder {Builder() {super(DEFAULT_INSTANCE);}}
        @Override
        protected final Object dynamicMethod(int methodToInvoke, Object object) {
            // The request number is shifted down by one, so request 1 reaches case 0 and request 7
            // reaches case 6. Request 0, request 8 and any other number fall through to the
            // exception.
            switch (methodToInvoke - 1) {
                case 1: {
                    return null;
                }
                case 2: {
                    Object[] objects = {};
                    return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
                }
                case 3: {
                    return new Ack();
                }
                case 4: {
                    return new Builder();
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 0: {
                    return (byte) 1;
                }
                case 6: {
                    Parser2<Ack> parser2 = PARSER;
                    // The unlocked read covers the usual case. The second read under the class
                    // lock stops two racing threads from each building a parser. PARSER is
                    // volatile, so a thread that skips the lock still sees a fully built parser.
                    if (parser2 == null) {
                        Class<Ack> clazz = Ack.class;
                        synchronized (clazz) {
                            parser2 = PARSER;
                            if (parser2 == null) {
                                parser2 = new InstanceParser<>(DEFAULT_INSTANCE);
                                PARSER = parser2;
                            }
                        }
                    }
                    return parser2;
                }
            }
            throw new UnsupportedOperationException();
        }
        private static volatile Parser2<Ack> PARSER;
        /**
         * This field is declared before the static block, so the registration there receives a
         * non-null instance.
         */
        public static final Ack DEFAULT_INSTANCE = new Ack();
        static {
            ProtoMessage.registerDefaultInstance(Ack.class, DEFAULT_INSTANCE);
        }
    }
}
