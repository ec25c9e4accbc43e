/*
 * Defines RouteStopsMessage, an extendable lite message with origin, destination and version
 * fields, whose builder extends ExtendableBuilder rather than GeneratedBuilder. Like the other
 * messages, it registers a static default instance and seeds builders from it. It serves runtime
 * requests through dynamicMethod and keeps a memoized initialization byte.
 */
package com.google.android.libraries.navigation.internal.routelabels;

import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class RouteStops {

    public static final class RouteStopsMessage extends ProtoMessage.ExtendableMessage<RouteStopsMessage, RouteStopsMessage.RouteStopsBuilder> {
        public static final RouteStopsMessage DEFAULT_INSTANCE;
        private static volatile Parser2<RouteStopsMessage> PARSER;
        /**
         * origin and destination have no initializer, so they are null on the default instance and
         * on new instances from case 3.
         */
        public RouteOrigin.RouteOriginMessage origin;
        public RouteDestination.RouteDestinationMessage destination;
        public int version;

        private RouteStopsMessage() {
        }

        public static final class RouteStopsBuilder extends ProtoMessage.ExtendableBuilder<RouteStopsMessage, RouteStopsBuilder> {
            RouteStopsBuilder() {
                super(DEFAULT_INSTANCE);
            }
        }

        static {
            RouteStopsMessage routeStopsMessage = new RouteStopsMessage();
            DEFAULT_INSTANCE = routeStopsMessage;
            ProtoMessage.registerDefaultInstance(RouteStopsMessage.class, routeStopsMessage);
        }

        /**
         * Starts at 2, which the set request below never writes, so it marks the state before any
         * set. It holds 2 on the DEFAULT_INSTANCE too, since field initializers run whatever their
         * position relative to the static block.
         */
        private byte initialized = 2;

        @Override
        protected final Object dynamicMethod(int methodToInvoke, Object other) {
            switch (methodToInvoke - 1) {
                case 0:
                    return (byte) this.initialized;
                case 1:
                    this.initialized = (byte) (other == null ? 0 : 1);
                    return null;
                case 2:
                    Object[] objects = {"", "", ""};
                    return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
                case 3:
                    return new RouteStopsMessage();
                case 4:
                    return new RouteStopsBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Unsynchronized read first so cached calls take no lock. The second read
                    // under the lock keeps two racing threads from each storing a parser.
                    Parser2<RouteStopsMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (RouteStopsMessage.class) {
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
