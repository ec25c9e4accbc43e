/*
 * Holds WrapperBody, a ProtoMessage with an int count and a ParkingSessionDetails payload, and a
 * Builder seeded from its default instance. It has the same fields as EnvelopeBody but extends
 * plain ProtoMessage and GeneratedBuilder rather than the extendable classes. dynamicMethod keeps
 * a per-instance status byte that case 1 sets and case 0 reads, and it builds its parser once on
 * demand.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class Wrapper {

    public static final class WrapperBody extends ProtoMessage<WrapperBody, WrapperBody.Builder> implements MessageLiteOrBuilder {
        private static volatile Parser2<WrapperBody> PARSER;
        public static final WrapperBody DEFAULT_INSTANCE;
        private byte memoizedIsInitialized;
        public int count;
        public ParkingSessionDetails payload;

        private WrapperBody() {
            // Case 1 never writes 2, so this value marks an instance on which case 1 has not yet
            // run.
            this.memoizedIsInitialized = (byte) 2;
        }

        static {
            WrapperBody wrapperBody = new WrapperBody();
            DEFAULT_INSTANCE = wrapperBody;
            ProtoMessage.registerDefaultInstance(WrapperBody.class, DEFAULT_INSTANCE);
        }

        @Override
        protected final Object dynamicMethod(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    return Byte.valueOf(this.memoizedIsInitialized);
                case 1:
                    // Stores 0 for a null argument and 1 otherwise; case 0 then returns that byte.
                    this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                    return null;
                case 2:
                    return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
                case 3:
                    return new WrapperBody();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser2<WrapperBody> parser2 = PARSER;
                    // The lock is taken only while PARSER is unset; the second read inside it
                    // keeps a single DefaultParser even when several threads race past the first
                    // check.
                    if (parser2 == null) {
                        synchronized (WrapperBody.class) {
                            parser2 = PARSER;
                            if (parser2 == null) {
                                parser2 = new DefaultParser(DEFAULT_INSTANCE);
                                PARSER = parser2;
                            }
                        }
                    }
                    return parser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedBuilder<WrapperBody, Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(WrapperBody.DEFAULT_INSTANCE);
            }
        }
    }
}
