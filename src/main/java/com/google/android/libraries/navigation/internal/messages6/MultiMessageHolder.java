/*
 * Groups two nested message types on ProtoMessage: EmptyNested, with no fields and a fixed
 * initialization status, and IndexedPayload, with an int index and a ParkingSessionDetails value.
 * Each answers numbered requests through dynamicMethod, keeps a single registered default instance
 * that its Builder starts from, and creates its parser lazily under its own class lock. They
 * differ in status handling: EmptyNested always reports 1, while IndexedPayload stores whatever
 * request 2 records.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class MultiMessageHolder {
        public static final class EmptyNested extends ProtoMessage<EmptyNested, EmptyNested.Builder> implements MessageLiteOrBuilder {
        private EmptyNested() {}
        
        @Override
        protected final Object dynamicMethod(int method, Object arg) {
            switch (method - 1) {
                // Constant status 1; the next case ignores arg and records nothing.
                case 0: return (byte) 1;
                case 1: return null;
                case 2: {
                    Object[] objects = new Object[] {
                    };
                    return ProtoMessage.newMessageInfo(defaultInstance, "", objects);
                }
                case 3: return new EmptyNested();
                case 4: return new Builder();
                case 5: return defaultInstance;
                case 6: {
                    Parser2<EmptyNested> parser = PARSER;
                    if (parser == null) {
                        synchronized (EmptyNested.class) {
                            parser = PARSER;
                            if (parser == null) {
                                // The inner null check stops two threads that both passed the
                                // outer check from each creating a parser.
                                PARSER = parser = new ProtoMessage.DefaultInstanceParser<>(defaultInstance);
                            }
                        }
                    }
                    return parser;
                }
            }
            throw new UnsupportedOperationException();
        }

        public static final class Builder extends ProtoMessage.GeneratedBuilder<EmptyNested, Builder>
            implements MessageLiteOrBuilder {
            Builder() {
                super(defaultInstance);
            }
        }

        private static volatile Parser2<EmptyNested> PARSER;
        public static final EmptyNested defaultInstance;
        static {
            defaultInstance = new EmptyNested();
            ProtoMessage.registerDefaultInstance(EmptyNested.class, defaultInstance);
        }
    }
    public static final class IndexedPayload extends ProtoMessage<IndexedPayload, IndexedPayload.Builder> implements MessageLiteOrBuilder {
        private IndexedPayload() {}
        
        @Override
        protected final Object dynamicMethod(int method, Object arg) {
            switch (method - 1) {
                // Returns the stored status byte: 2 before request 2 has ever run, otherwise the 0
                // or 1 it recorded.
                case 0: return memoizedIsInitialized;
                case 1: {
                    // A null arg records 0 and any non-null arg records 1; for example passing a
                    // non-null object moves the byte from 2 to 1, and a later null moves it to 0.
                    memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                    return null;
                }
                case 2: {
                    Object[] objects = new Object[] {
                        "", "",
                    };
                    return ProtoMessage.newMessageInfo(defaultInstance, "", objects);
                }
                // Fresh instances start with index 0, value null and status 2, independent of
                // defaultInstance.
                case 3: return new IndexedPayload();
                case 4: return new Builder();
                case 5: return defaultInstance;
                case 6: {
                    Parser2<IndexedPayload> parser = PARSER;
                    if (parser == null) {
                        synchronized (IndexedPayload.class) {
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

        public static final class Builder extends ProtoMessage.GeneratedBuilder<IndexedPayload, Builder>
            implements MessageLiteOrBuilder {
            Builder() {
                super(defaultInstance);
            }
        }

        /**
         * Starts at 2, a value request 2 never writes, so it marks that no status has been
         * recorded yet for this instance.
         */
        private byte memoizedIsInitialized = 2;
        public int index;
        /**
         * A nested message reference, null until assigned.
         */
        public ParkingSessionDetails value;
        private static volatile Parser2<IndexedPayload> PARSER;
        public static final IndexedPayload defaultInstance;
        static {
            defaultInstance = new IndexedPayload();
            // Registered when the nested class initializes; the Builder's super call needs this
            // instance.
            ProtoMessage.registerDefaultInstance(IndexedPayload.class, defaultInstance);
        }
    }
}
