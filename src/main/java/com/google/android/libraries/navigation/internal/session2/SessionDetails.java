/*
 * Defines a lite protocol-buffer message with three strings, two ints and a repeated list of
 * nested SessionEvent messages, plus a builder for each of the two types. Each class answers seven
 * numbered requests in dynamicMethod: it always reports initialization as 1 and returns message
 * info, a new instance, a builder, its own default instance, or a parser created once under its
 * own class lock. The message info of SessionDetails lists SessionEvent.class, so describing the
 * outer message refers to the nested type. Each class builds and registers its own default
 * instance in its own static block.
 */
package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufList;

public final class SessionDetails extends GeneratedMessageLite<SessionDetails, SessionDetails.SessionDetailsBuilder> implements MessageLiteOrBuilder {
    /**
     * New instances, including the default instance, start with the empty string here rather than
     * null.
     */
    public String title = "";
    public int priority;
    public String subtitle = "";
    public String description = "";
    /**
     * Starts as the shared ProtobufArrayList.EMPTY_LIST object rather than a new list for each
     * message, and the cast through the raw ProtobufList type is what lets that constant be
     * assigned to a field typed for SessionEvent.
     */
    public ProtobufList<SessionEvent> events = (ProtobufList<SessionEvent>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;
    public int revision;

    public static final SessionDetails DEFAULT_INSTANCE;
    private static volatile Parser<SessionDetails> PARSER;

    private SessionDetails() {
    }

    // Handles the generated-message operation selected by i (1-based).
    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                // The answer is a constant because this message keeps no initialization byte, and
                // case 1 below stores nothing.
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                // Six string entries, as many as the class declares instance fields, followed by
                // SessionEvent.class, the element type of events.
                Object[] objArr = {"", "", "", "", "", "", SessionEvent.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new SessionDetails();
            case 4:
                return new SessionDetailsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field makes a parser stored by one thread visible to the others,
                // and the recheck under the lock keeps a second parser from replacing the first.
                Parser<SessionDetails> parser = PARSER;
                if (parser == null) {
                    synchronized (SessionDetails.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Builder for SessionDetails.
     */
    public static final class SessionDetailsBuilder extends GeneratedMessageLite.Builder<SessionDetails, SessionDetailsBuilder> implements MessageLiteOrBuilder {
        SessionDetailsBuilder() {
            super(SessionDetails.DEFAULT_INSTANCE);
        }
    }

    /**
     * Nested message for one element of events, with its own default instance, parser and builder,
     * none of them shared with the outer class.
     */
    public static final class SessionEvent extends GeneratedMessageLite<SessionEvent, SessionEvent.SessionEventBuilder> implements MessageLiteOrBuilder {
        public String kind = "";
        public int count;
        public int index;
        /**
         * Typed as Object and null on new instances.
         */
        public Object payload;

        public static final SessionEvent DEFAULT_INSTANCE;
        private static volatile Parser<SessionEvent> PARSER;

        private SessionEvent() {}

        // Handles the generated-message operation selected by i (1-based).
        @Override
        protected final Object dynamicMethod(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    return Byte.valueOf((byte) 1);
                case 1:
                    return null;
                case 2:
                    // Four string entries, as many as SessionEvent declares instance fields.
                    Object[] objArr = {"", "", "", ""};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
                case 3:
                    return new SessionEvent();
                case 4:
                    return new SessionEventBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Uses the same lazy, locked parser creation as the outer class, but with
                    // SessionEvent's own field and class lock.
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (SessionEvent.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Builder for SessionEvent.
         */
        public static final class SessionEventBuilder extends GeneratedMessageLite.Builder<SessionEvent, SessionEventBuilder> implements MessageLiteOrBuilder {
            SessionEventBuilder() {
                super(SessionEvent.DEFAULT_INSTANCE);
            }
        }

        static {
            // Runs when SessionEvent itself is initialized, which is separate from the
            // initialization of SessionDetails.
            SessionEvent instance = new SessionEvent();
            DEFAULT_INSTANCE = instance;
            GeneratedMessageLite.registerDefaultInstance(SessionEvent.class, instance);
        }
    }

    static {
        // Creates the instance first, so registration receives the same object that
        // DEFAULT_INSTANCE holds.
        SessionDetails instance = new SessionDetails();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(SessionDetails.class, instance);
    }
}
