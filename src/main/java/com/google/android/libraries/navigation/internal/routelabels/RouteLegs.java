/*
 * Defines RouteLegsMessage, which holds a version, a repeated list of RouteStopsMessage legs and a
 * single RouteStopsMessage named stops. It shares the default-instance, builder and lazy-parser
 * pattern of the other messages. Its message info lists RouteStopsMessage.class for the nested
 * types. It also keeps a memoized initialization byte that dynamicMethod reads and sets.
 */
package com.google.android.libraries.navigation.internal.routelabels;

import com.google.android.libraries.navigation.internal.style.EmptyList;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtobufList;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class RouteLegs {

    public static final class RouteLegsMessage extends ProtoMessage<RouteLegsMessage, RouteLegsMessage.RouteLegsBuilder> implements MessageLiteOrBuilder {
        public static final RouteLegsMessage DEFAULT_INSTANCE;
        private static volatile Parser2<RouteLegsMessage> PARSER;
        public int version;
        public ProtobufList<RouteStops.RouteStopsMessage> legs;
        public RouteStops.RouteStopsMessage stops;

        /**
         * legs is set in the constructor instead of at its declaration, so every instance,
         * including DEFAULT_INSTANCE, starts with the shared EMPTY_LIST. stops stays null.
         */
        private RouteLegsMessage() {
            this.legs = (ProtobufList<RouteStops.RouteStopsMessage>) (ProtobufList<?>) EmptyList.EMPTY_LIST;
        }

        static {
            RouteLegsMessage defaultInstance = new RouteLegsMessage();
            DEFAULT_INSTANCE = defaultInstance;
            ProtoMessage.registerDefaultInstance(RouteLegsMessage.class, defaultInstance);
        }

        public static final class RouteLegsBuilder extends ProtoMessage.GeneratedBuilder<RouteLegsMessage, RouteLegsBuilder> implements MessageLiteOrBuilder {
            RouteLegsBuilder() {
                super(DEFAULT_INSTANCE);
            }
        }

        /**
         * Declared after the static block, but instance field initializers still run on every
         * construction. So the DEFAULT_INSTANCE built there also starts at 2, the value the set
         * request never stores.
         */
        private byte initialized = 2;

        @Override
        protected final Object dynamicMethod(int methodToInvoke, Object other) {
            switch (methodToInvoke - 1) {
                case 0:
                    return (byte) this.initialized;
                case 1:
                    // Null records 0, any other argument records 1.
                    this.initialized = (byte) (other == null ? 0 : 1);
                    return null;
                case 2:
                    Object[] objects = {"", "", RouteStops.RouteStopsMessage.class, ""};
                    return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
                case 3:
                    return new RouteLegsMessage();
                case 4:
                    return new RouteLegsBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Lazily created and cached in the volatile PARSER. The check is repeated
                    // under the class lock so only one parser is stored.
                    Parser2<RouteLegsMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (RouteLegsMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new ProtoMessage.DefaultParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }
}
