/*
 * Holds a field-less message type, EmptyMessage, as a nested class of an otherwise empty holder.
 * Its static initializer creates and registers the default instance, which the builder starts from
 * and the lazily created parser is built around. The base class reaches all of this through
 * dynamicMethod, choosing each behavior by an integer code.
 */
package com.google.android.libraries.navigation.internal.protoholders;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class MessageHolder {
    public static final class EmptyMessage extends ProtoMessage<EmptyMessage, EmptyMessage.EmptyMessageBuilder> implements MessageLiteOrBuilder {
        public static final EmptyMessage DEFAULT_INSTANCE;

        static {
            EmptyMessage emptyMessage = new EmptyMessage();
            DEFAULT_INSTANCE = emptyMessage;
            com.google.android.libraries.navigation.internal.style.ProtoMessage.registerDefaultInstance(EmptyMessage.class, emptyMessage);
        }

        private EmptyMessage() {
        }

        /**
         * Unlike the messages with fields, it keeps no initialization flag: i = 1 always returns
         * 1, and i = 2 ignores arg and returns null. i = 3 passes an empty object array as message
         * info, matching a type with no fields. i = 4 to 7 return a new message, a new builder,
         * the default instance and the parser, and other values throw.
         */
        @Override
        protected final Object dynamicMethod(int i, Object arg) {
            Object result;
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
                case 3:
                    return new EmptyMessage();
                case 4:
                    return new EmptyMessageBuilder();
                case 5:
                    result = DEFAULT_INSTANCE;
                    break;
                case 6:
                    // Unlocked volatile read first. Only when no parser exists yet does it lock on
                    // the class and check again, so concurrent callers share the one parser that
                    // gets created.
                    Parser2<EmptyMessage> currentParser = parser;
                    if (currentParser != null) {
                        return currentParser;
                    }
                    synchronized (EmptyMessage.class) {
                        result = parser;
                        if (result == null) {
                            DefaultInstanceParser<EmptyMessage> newParser = new DefaultInstanceParser<>(DEFAULT_INSTANCE);
                            parser = newParser;
                            result = newParser;
                        }
                    }
                    return result;
                default:
                    throw new UnsupportedOperationException();
            }
            return result;
        }

        public static final class EmptyMessageBuilder extends com.google.android.libraries.navigation.internal.style.ProtoMessage.GeneratedBuilder<EmptyMessage, EmptyMessageBuilder> implements MessageLiteOrBuilder {
            EmptyMessageBuilder() {
                super(EmptyMessage.DEFAULT_INSTANCE);
            }
        }

        /**
         * Volatile so the parser written under the lock is seen correctly by the unlocked read in
         * dynamicMethod.
         */
        private static volatile Parser2<EmptyMessage> parser;
    }
}
