/*
 * Defines IndexedMessage, a ProtoMessage subclass driven through handleOperation. That method
 * turns each integer code from the base class into a result: a stored byte, message info built
 * from the default instance, a fresh instance or builder, the default itself, or a parser created
 * once on first request. The static block builds and registers the default, and
 * IndexedMessageBuilder is constructed from it.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.style.ProtoMessage.GeneratedBuilder;

public final class IndexedMessageHolder {
    public static final class IndexedMessage extends ProtoMessage<IndexedMessage, IndexedMessage.IndexedMessageBuilder> implements MessageLiteOrBuilder {
        public static final IndexedMessage DEFAULT_INSTANCE;
        public int index;
        public ParkingSessionDetails payload;

        private static volatile Parser2<IndexedMessage> parser;
        /**
         * Holds 2 until code 2 first runs. Afterwards it is 1 or 0 depending on whether that
         * call's arg was non-null, and code 1 returns whichever value is current.
         */
        private byte isInitialized = 2;

        private IndexedMessage() {
        }

        // Answers the operation that ProtoMessage selects by the code i.
        @Override
        protected final Object handleOperation(int i, Object arg) {
            // Any code outside 1 to 7 lands on default: code 0 gives -1, code 9 gives 8, and both
            // throw UnsupportedOperationException.
            switch (i - 1) {
                case 0:
                    return isInitialized;
                case 1:
                    isInitialized = (byte) (arg == null ? 0 : 1);
                    return null;
                case 2:
                    return buildMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"", ""});
                case 3:
                    return new IndexedMessage();
                case 4:
                    return new IndexedMessageBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // The local copy avoids a second volatile read on the fast path. A thread
                    // locks the class and checks again only while no parser exists, so one parser
                    // is created and shared.
                    Parser2<IndexedMessage> parser2 = parser;
                    if (parser2 == null) {
                        synchronized (IndexedMessage.class) {
                            parser2 = parser;
                            if (parser2 == null) {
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
            IndexedMessage indexedMessage = new IndexedMessage();
            DEFAULT_INSTANCE = indexedMessage;
            registerDefaultInstance(IndexedMessage.class, indexedMessage);
        }

        public static final class IndexedMessageBuilder extends GeneratedBuilder<IndexedMessage, IndexedMessageBuilder> implements MessageLiteOrBuilder {
            IndexedMessageBuilder() {
                super(IndexedMessage.DEFAULT_INSTANCE);
            }
        }

    }


}
