/*
 * Declares EventInfo, a message with two int fields and a Payload sub-message. Its nested Payload
 * message keeps an int type_ and an untyped value_, and Payload's own nested Tag2 message holds a
 * single string label. All three follow the same ProtoMessage pattern: a registered default
 * instance, a Builder seeded from it, and a dispatch method. Dispatch answers operation codes with
 * new instances, builders, the default, a once-built parser or message info, and always reports
 * the message as initialized.
 */
package com.google.android.libraries.navigation.internal.telemetry2;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.style.ProtoMessage.GeneratedBuilder;

public final class EventInfo extends com.google.android.libraries.navigation.internal.style.ProtoMessage<EventInfo, EventInfo.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser2<EventInfo> PARSER;
    public static final EventInfo DEFAULT_INSTANCE = new EventInfo();
    public int count_;
    /**
     * Null on a new instance, DEFAULT_INSTANCE included, since the field has no initializer.
     */
    public Payload payload_;
    public int sequence_;

    static {
        // Runs after DEFAULT_INSTANCE is assigned because of text order. Payload and Tag2 register
        // their own defaults when their classes initialize, not here.
        ProtoMessage.registerDefaultInstance(EventInfo.class, DEFAULT_INSTANCE);
    }

    private EventInfo() {
    }

    @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
    protected final Object dispatch(int i, Object obj) {
        // For example, i = 5 gives case 4 and a new Builder seeded from DEFAULT_INSTANCE. Codes
        // outside 1 to 7 throw UnsupportedOperationException.
        switch (i - 1) {
            case 3:
                return new EventInfo();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation: only the first caller that still sees PARSER as null
                // while holding the class lock builds the parser. Every later call returns that
                // same object.
                Parser2<EventInfo> parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (EventInfo.class) {
                        parser2 = PARSER;
                        if (parser2 == null) {
                            parser2 = new ProtoMessage.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                    }
                }
                return parser2;
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Its package-private constructor starts from EventInfo.DEFAULT_INSTANCE.
     */
    public static final class Builder extends GeneratedBuilder<EventInfo, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(EventInfo.DEFAULT_INSTANCE);
        }
    }

    public static final class Payload extends com.google.android.libraries.navigation.internal.style.ProtoMessage<Payload, Payload.Builder> implements MessageLiteOrBuilder {
        private static volatile Parser2<Payload> PARSER;
        public static final Payload DEFAULT_INSTANCE = new Payload();
        public int type_;
        /**
         * Declared as Object, so the field carries no static type. Any cast a reader applies is
         * checked only at run time.
         */
        public Object value_;

        static {
            ProtoMessage.registerDefaultInstance(Payload.class, DEFAULT_INSTANCE);
        }

        private Payload() {
        }

        @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
        protected final Object dispatch(int i, Object obj) {
            // Shifts the code down by one like the parent; for example, i = 6 returns Payload's
            // own DEFAULT_INSTANCE, not EventInfo's.
            switch (i - 1) {
                case 3:
                    return new Payload();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser2<Payload> parser2 = PARSER;
                    if (parser2 == null) {
                        synchronized (Payload.class) {
                            parser2 = PARSER;
                            if (parser2 == null) {
                                parser2 = new ProtoMessage.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser2;
                            }
                        }
                    }
                    return parser2;
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // Unlike the parent's array, this one ends with Tag2.class, tying the nested
                    // Tag2 type into Payload's message info.
                    return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", Tag2.class});
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Tag2 extends com.google.android.libraries.navigation.internal.style.ProtoMessage<Tag2, Tag2.Builder> implements MessageLiteOrBuilder {
            private static volatile Parser2<Tag2> PARSER;
            public static final Tag2 DEFAULT_INSTANCE = new Tag2();
            /**
             * Starts non-null, so a fresh Tag2 and its default instance hold a non-null label
             * until one is set.
             */
            public String label_ = "";

            static {
                // Runs on Tag2's own first initialization. Naming Tag2.class in Payload's info
                // array does not trigger it, because a class literal does not initialize its
                // class.
                ProtoMessage.registerDefaultInstance(Tag2.class, DEFAULT_INSTANCE);
            }

            private Tag2() {
            }

            @Override // com.google.android.libraries.navigation.internal.style.ProtoMessage
            protected final Object dispatch(int i, Object obj) {
                switch (i - 1) {
                    case 3:
                        return new Tag2();
                    case 4:
                        return new Builder();
                    case 5:
                        return DEFAULT_INSTANCE;
                    case 6:
                        Parser2<Tag2> parser2 = PARSER;
                        if (parser2 == null) {
                            synchronized (Tag2.class) {
                                parser2 = PARSER;
                                if (parser2 == null) {
                                    parser2 = new ProtoMessage.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser2;
                                }
                            }
                        }
                        return parser2;
                    case 0:
                        return (byte) 1;
                    case 1:
                        return null;
                    case 2:
                        return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            public static final class Builder extends GeneratedBuilder<Tag2, Builder> implements MessageLiteOrBuilder {
                Builder() {
                    super(Tag2.DEFAULT_INSTANCE);
                }
            }
        }

        /**
         * Seeded from Payload.DEFAULT_INSTANCE, not from the enclosing EventInfo default.
         */
        public static final class Builder extends GeneratedBuilder<Payload, Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(Payload.DEFAULT_INSTANCE);
            }
        }
    }
}
