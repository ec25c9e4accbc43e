/*
 * Wraps one nested message type, Payload, which carries an int level and a ParkingSessionDetails
 * details and is built on ProtoMessage. Payload's dynamicMethod serves requests 1 to 7 and throws
 * otherwise; rather than a fixed status it keeps one in memoizedIsInitialized, read by request 1
 * and written by request 2. A single default instance, registered in the static block, seeds every
 * Builder and the lazily created parser.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class PayloadHolder {
        public static final class Payload extends ProtoMessage<Payload, Payload.Builder> implements MessageLiteOrBuilder {
        private Payload() {}
        
        @Override
        protected final Object dynamicMethod(int method, Object arg) {
            switch (method - 1) {
                case 0: return memoizedIsInitialized;
                case 1: {
                    // Only null versus non-null matters: null stores 0, anything else stores 1,
                    // and the call returns null in both cases.
                    memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                    return null;
                }
                case 2: {
                    Object[] objects = new Object[] {
                        "", "",
                    };
                    return ProtoMessage.newMessageInfo(defaultInstance, "", objects);
                }
                case 3: return new Payload();
                case 4: return new Builder();
                case 5: return defaultInstance;
                case 6: {
                    Parser2<Payload> parser = PARSER;
                    if (parser == null) {
                        synchronized (Payload.class) {
                            parser = PARSER;
                            if (parser == null) {
                                // Double-checked under Payload.class with a volatile PARSER, so
                                // concurrent first requests share one parser.
                                PARSER = parser = new ProtoMessage.DefaultInstanceParser<>(defaultInstance);
                            }
                        }
                    }
                    return parser;
                }
            }
            throw new UnsupportedOperationException();
        }

        public static final class Builder extends ProtoMessage.GeneratedBuilder<Payload, Builder>
            implements MessageLiteOrBuilder {
            Builder() {
                super(defaultInstance);
            }
        }

        /**
         * 2 is the starting value and is never written by request 2, so it shows that no status
         * has been stored.
         */
        private byte memoizedIsInitialized = 2;
        public int level;
        public ParkingSessionDetails details;
        private static volatile Parser2<Payload> PARSER;
        public static final Payload defaultInstance;
        static {
            defaultInstance = new Payload();
            ProtoMessage.registerDefaultInstance(Payload.class, defaultInstance);
        }
    }
}
