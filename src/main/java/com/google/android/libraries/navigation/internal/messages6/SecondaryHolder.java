/*
 * Contains one nested message type, SecondaryPayload, built on ProtoMessage with an int mode, a
 * CompositeRequest extras and a stored status byte. Its dynamicMethod routes request numbers 1 to
 * 7 to status reads and writes, message info, new instances, builders, the default instance and a
 * lazily made parser; other numbers throw UnsupportedOperationException. The default instance is
 * made and registered once, in the static block, and Builder passes it to its superclass.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.messages4.CompositeRequest;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class SecondaryHolder {
        public static final class SecondaryPayload extends ProtoMessage<SecondaryPayload, SecondaryPayload.Builder> implements MessageLiteOrBuilder {
        private SecondaryPayload() {}
        
        @Override
        protected final Object dynamicMethod(int method, Object arg) {
            // Subtracting one turns request 1 into case 0 and request 7 into case 6; request 0
            // becomes -1 and reaches the throw.
            switch (method - 1) {
                case 0: return memoizedIsInitialized;
                case 1: {
                    // Records 1 for a non-null arg and 0 for null, replacing the starting 2.
                    memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                    return null;
                }
                case 2: {
                    Object[] objects = new Object[] {
                        "", "",
                    };
                    return ProtoMessage.newMessageInfo(defaultInstance, "", objects);
                }
                case 3: return new SecondaryPayload();
                case 4: return new Builder();
                case 5: return defaultInstance;
                case 6: {
                    Parser2<SecondaryPayload> parser = PARSER;
                    if (parser == null) {
                        synchronized (SecondaryPayload.class) {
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

        public static final class Builder extends ProtoMessage.GeneratedBuilder<SecondaryPayload, Builder>
            implements MessageLiteOrBuilder {
            Builder() {
                super(defaultInstance);
            }
        }

        private byte memoizedIsInitialized = 2;
        public int mode;
        /**
         * CompositeRequest reference; null on every instance until assigned.
         */
        public CompositeRequest extras;
        private static volatile Parser2<SecondaryPayload> PARSER;
        public static final SecondaryPayload defaultInstance;
        static {
            defaultInstance = new SecondaryPayload();
            ProtoMessage.registerDefaultInstance(SecondaryPayload.class, defaultInstance);
        }
    }
}
