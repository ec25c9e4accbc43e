/*
 * Holds the nested type EnvelopeBody, a ProtoMessage.ExtendableMessage with an int count and a
 * ParkingSessionDetails payload, whose Builder extends ProtoMessage.ExtendableBuilder. Unlike the
 * fieldless types, it keeps a per-instance byte that case 1 of dynamicMethod writes and case 0
 * reads back, so the status returned depends on earlier calls. The default instance is built and
 * registered at class load, and the parser is built once on demand.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class Envelope {

    public static final class EnvelopeBody extends ProtoMessage.ExtendableMessage<EnvelopeBody, EnvelopeBody.Builder> {
        private static volatile Parser2<EnvelopeBody> PARSER;
        public static final EnvelopeBody DEFAULT_INSTANCE;
        private byte memoizedIsInitialized;
        public int count;
        public ParkingSessionDetails payload;

        private EnvelopeBody() {
            // Starts at 2, a value case 1 never writes, so case 0 reports 2 until case 1 has been
            // called.
            this.memoizedIsInitialized = (byte) 2;
        }

        static {
            EnvelopeBody envelopeBody = new EnvelopeBody();
            DEFAULT_INSTANCE = envelopeBody;
            ProtoMessage.registerDefaultInstance(EnvelopeBody.class, DEFAULT_INSTANCE);
        }

        @Override
        protected final Object dynamicMethod(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    return Byte.valueOf(this.memoizedIsInitialized);
                case 1:
                    // A null argument stores 0 and any other argument stores 1; for example, a
                    // call with obj null followed by case 0 returns 0.
                    this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                    return null;
                case 2:
                    return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
                case 3:
                    return new EnvelopeBody();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser2<EnvelopeBody> parser2 = PARSER;
                    if (parser2 == null) {
                        synchronized (EnvelopeBody.class) {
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

        public static final class Builder extends ProtoMessage.ExtendableBuilder<EnvelopeBody, Builder> {
            Builder() {
                super(EnvelopeBody.DEFAULT_INSTANCE);
            }
        }
    }
}
