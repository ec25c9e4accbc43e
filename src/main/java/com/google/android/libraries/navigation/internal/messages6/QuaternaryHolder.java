/*
 * Holds one nested message type, QuaternaryPayload, a ProtoMessage with an int level, a
 * ParkingSessionDetails details and a per-instance status byte. Calls to dynamicMethod pick a case
 * by request number minus one: status read and write, message info, new instance, new Builder,
 * default instance or the shared parser, with numbers outside 1 to 7 throwing. The static block
 * builds the default instance and registers it before any Builder can use it.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class QuaternaryHolder {
        public static final class QuaternaryPayload extends ProtoMessage<QuaternaryPayload, QuaternaryPayload.Builder> implements MessageLiteOrBuilder {
        private QuaternaryPayload() {}
        
        @Override
        protected final Object dynamicMethod(int method, Object arg) {
            switch (method - 1) {
                // Request 1 returns the stored byte as is, so callers see 2 until request 2 has
                // recorded 0 or 1.
                case 0: return memoizedIsInitialized;
                case 1: {
                    // Example: after a call with a non-null arg the byte is 1; a call with null
                    // then lowers it to 0.
                    memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                    return null;
                }
                case 2: {
                    Object[] objects = new Object[] {
                        "", "",
                    };
                    return ProtoMessage.newMessageInfo(defaultInstance, "", objects);
                }
                case 3: return new QuaternaryPayload();
                case 4: return new Builder();
                case 5: return defaultInstance;
                case 6: {
                    Parser2<QuaternaryPayload> parser = PARSER;
                    if (parser == null) {
                        synchronized (QuaternaryPayload.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser = new ProtoMessage.DefaultInstanceParser<>(defaultInstance);
                            }
                        }
                    }
                    return parser;
                }
            }
            throw new UnsupportedOperationException();
        }

        public static final class Builder extends ProtoMessage.GeneratedBuilder<QuaternaryPayload, Builder>
            implements MessageLiteOrBuilder {
            Builder() {
                super(defaultInstance);
            }
        }

        private byte memoizedIsInitialized = 2;
        public int level;
        /**
         * Java leaves this reference null and level 0, on new instances and on the default
         * instance alike.
         */
        public ParkingSessionDetails details;
        private static volatile Parser2<QuaternaryPayload> PARSER;
        public static final QuaternaryPayload defaultInstance;
        static {
            defaultInstance = new QuaternaryPayload();
            ProtoMessage.registerDefaultInstance(QuaternaryPayload.class, defaultInstance);
        }
    }
}
