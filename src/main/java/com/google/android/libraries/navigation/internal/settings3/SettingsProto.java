/*
 * Defines SettingsMessage, a lite message with no fields, so its message info is built from an
 * empty array. A static block registers the default instance that SettingsBuilder is seeded from.
 * dynamicMethod dispatches each runtime request by number and creates the parser on first use. It
 * keeps a memoized initialization byte like RouteFlagsMessage.
 */
package com.google.android.libraries.navigation.internal.settings3;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class SettingsProto {

    public static final class SettingsMessage extends ProtoMessage<SettingsMessage, SettingsMessage.SettingsBuilder> implements MessageLiteOrBuilder {
        public static final SettingsMessage DEFAULT_INSTANCE;
        private static volatile Parser2<SettingsMessage> PARSER;
        /**
         * 2 is the initial value. Since the set request only ever writes 0 or 1, reading 2 means
         * no set has happened yet on this instance.
         */
        private byte initialized = 2;

        static {
            SettingsMessage settingsMessage = new SettingsMessage();
            DEFAULT_INSTANCE = settingsMessage;
            ProtoMessage.registerDefaultInstance(SettingsMessage.class, settingsMessage);
        }

        private SettingsMessage() {
        }

        @Override
        protected final Object dynamicMethod(int methodToInvoke, Object other) {
            // Request numbers start at 1: request 2 sets the flag, request 6 returns
            // DEFAULT_INSTANCE, and values outside 1 to 7 throw UnsupportedOperationException.
            switch (methodToInvoke - 1) {
                case 0:
                    return initialized;
                case 1:
                    initialized = (byte) (other == null ? 0 : 1);
                    return null;
                case 2:
                    Object[] objects = new Object[0];
                    return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
                case 3:
                    return new SettingsMessage();
                case 4:
                    return new SettingsBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Lazy parser, made once under the class lock and cached in the volatile
                    // field.
                    Parser2<SettingsMessage> parser2 = PARSER;
                    if (parser2 == null) {
                        synchronized (SettingsMessage.class) {
                            parser2 = PARSER;
                            if (parser2 == null) {
                                parser2 = new ProtoMessage.DefaultParser<>(DEFAULT_INSTANCE);
                                PARSER = parser2;
                            }
                        }
                    }
                    return parser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class SettingsBuilder extends ProtoMessage.GeneratedBuilder<SettingsMessage, SettingsBuilder> implements MessageLiteOrBuilder {
            SettingsBuilder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }
}
