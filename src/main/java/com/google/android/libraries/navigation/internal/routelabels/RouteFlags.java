/*
 * Defines RouteFlagsMessage, a lite message with no fields, whose message info is built from an
 * empty object array. A static block makes and registers the default instance that
 * RouteFlagsBuilder starts from. dynamicMethod serves the runtime's requests and creates the
 * parser on first use. Unlike PageList, it stores a memoized initialization byte that the runtime
 * reads and sets through dynamicMethod.
 */
package com.google.android.libraries.navigation.internal.routelabels;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class RouteFlags {

    public static final class RouteFlagsMessage extends ProtoMessage<RouteFlagsMessage, RouteFlagsMessage.RouteFlagsBuilder> implements MessageLiteOrBuilder {
        public static final RouteFlagsMessage DEFAULT_INSTANCE;
        private static volatile Parser2<RouteFlagsMessage> PARSER;
        /**
         * Starts at 2, a value the set request never writes, so the read request can tell a
         * not-yet-set state apart from the 0 and 1 results.
         */
        private byte initialized = 2;

        static {
            RouteFlagsMessage routeFlagsMessage = new RouteFlagsMessage();
            DEFAULT_INSTANCE = routeFlagsMessage;
            ProtoMessage.registerDefaultInstance(RouteFlagsMessage.class, routeFlagsMessage);
        }

        private RouteFlagsMessage() {
        }

        @Override
        protected final Object dynamicMethod(int methodToInvoke, Object other) {
            switch (methodToInvoke - 1) {
                case 0:
                    return initialized;
                case 1:
                    // Any non-null argument stores 1 and null stores 0; for example, passing the
                    // message itself records 1.
                    initialized = (byte) (other == null ? 0 : 1);
                    return null;
                case 2:
                    Object[] objects = new Object[0];
                    return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
                case 3:
                    return new RouteFlagsMessage();
                case 4:
                    return new RouteFlagsBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Parser made once under the class lock and cached in the volatile field for
                    // later requests.
                    Parser2<RouteFlagsMessage> parser2 = PARSER;
                    if (parser2 == null) {
                        synchronized (RouteFlagsMessage.class) {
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

        public static final class RouteFlagsBuilder extends ProtoMessage.GeneratedBuilder<RouteFlagsMessage, RouteFlagsBuilder> implements MessageLiteOrBuilder {
            RouteFlagsBuilder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }
}
