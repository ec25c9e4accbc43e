/*
 * Defines FieldMessage, a ProtoMessage subclass whose handleOperation answers the base class by
 * integer code. Unlike the field-less messages, it keeps a per-instance byte recording whether the
 * last code-2 call passed an argument. A static block builds and registers the shared default
 * instance. FieldMessageBuilder starts from that default, and the lazily created parser is made
 * from it.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.style.ProtoMessage.GeneratedBuilder;

public final class FieldMessageHolder {
    public static final class FieldMessage extends ProtoMessage<FieldMessage, FieldMessage.FieldMessageBuilder> implements MessageLiteOrBuilder {
        public static final FieldMessage DEFAULT_INSTANCE;
        public int index_;
        public ParkingSessionDetails payload_;

        private static volatile Parser2<FieldMessage> parser;
        /**
         * Starts at 2, a value code 2 never writes, so reading 2 through code 1 shows code 2 has
         * not yet run on this instance.
         */
        private byte isInitialized = 2;

        private FieldMessage() {
        }

        // Answers the operation that ProtoMessage selects by the code i.
        @Override
        protected final Object handleOperation(int i, Object arg) {
            switch (i - 1) {
                case 0:
                    return isInitialized;
                case 1:
                    // Stores 1 for any non-null arg and 0 for null. For example, passing a
                    // non-null arg makes the next code 1 return 1 instead of the initial 2.
                    isInitialized = (byte) (arg == null ? 0 : 1);
                    return null;
                case 2:
                    Object[] objects = new Object[2];
                    objects[0] = "";
                    objects[1] = "";
                    return buildMessageInfo(DEFAULT_INSTANCE, "", objects);
                case 3:
                    return new FieldMessage();
                case 4:
                    return new FieldMessageBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Double-checked creation: the volatile field makes a parser built by one
                    // thread visible to the rest, and the re-read under the class lock keeps
                    // racing threads from each building one.
                    Parser2<FieldMessage> parser2 = parser;
                    if (parser2 == null) {
                        synchronized (FieldMessage.class) {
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
            FieldMessage fieldMessage = new FieldMessage();
            // Assigned before registering, so code 6 and the builder constructor see a non-null
            // default.
            DEFAULT_INSTANCE = fieldMessage;
            registerDefaultInstance(FieldMessage.class, fieldMessage);
        }

        public static final class FieldMessageBuilder extends GeneratedBuilder<FieldMessage, FieldMessageBuilder> implements MessageLiteOrBuilder {
            FieldMessageBuilder() {
                super(FieldMessage.DEFAULT_INSTANCE);
            }
        }

    }


}
