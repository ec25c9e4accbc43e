/*
 * Provides RouteMessageC, a message type with an int route count, a ParkingSessionDetails
 * reference from messages4 that starts as null, and a memoized byte on each instance. Requests
 * arrive at method a as a selector number. Depending on the selector, a reports or sets that byte,
 * builds a new instance or builder, hands out DEFAULT_INSTANCE, or returns the one shared parser.
 */
package com.google.android.libraries.navigation.internal.messages6;

public final class RouteMessageHolderC {

    public static final class RouteMessageC extends com.google.android.libraries.navigation.internal.agt.ap_2<RouteMessageC, RouteMessageC.RouteMessageCBuilder> implements com.google.android.libraries.navigation.internal.agt.cl_2 
    {
        private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<RouteMessageC> PARSER;
        private byte memoizedIsInitialized = 2;
        public static final RouteMessageC DEFAULT_INSTANCE;

        private RouteMessageC() {
        }

        @Override
        protected final Object a(final int method, final Object newVal) {

            // Selector k lands in case k-1. For example, selector 5 returns a new
            // RouteMessageCBuilder, while selector 8 or selector 0 throws
            // UnsupportedOperationException.
            switch (method - 1) {

                case 0:
                    return memoizedIsInitialized;
                case 1:
                    // Each instance keeps its own flag, so setting it on one instance leaves
                    // DEFAULT_INSTANCE and every other instance unchanged.
                    memoizedIsInitialized = (byte)((newVal == null) ? 0 : 1);
                    return null;
                case 2: {
                    final Object[] objects = { "", "" };
                    return com.google.android.libraries.navigation.internal.agt.ap_2.a(RouteMessageC.DEFAULT_INSTANCE, "", objects);
                }
                case 3:
                    return new RouteMessageC();
                case 4:
                    return new RouteMessageCBuilder();
                case 5:
                    return RouteMessageC.DEFAULT_INSTANCE;
                case 6: {
                    com.google.android.libraries.navigation.internal.agt.ct_2<RouteMessageC> parser;
                    if ((parser = RouteMessageC.PARSER) == null) {
                        synchronized (RouteMessageC.class) {
                            parser = RouteMessageC.PARSER;
                            if (parser == null) {
                                // The parser is built around DEFAULT_INSTANCE. That instance
                                // already exists here, because a runs on an instance and class
                                // initialization completes before any instance is made.
                                parser = (RouteMessageC.PARSER = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2(RouteMessageC.DEFAULT_INSTANCE));
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            com.google.android.libraries.navigation.internal.agt.ap_2.a(RouteMessageC.class, DEFAULT_INSTANCE = new RouteMessageC());
        }

        public static final class RouteMessageCBuilder extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<RouteMessageC, RouteMessageCBuilder> implements com.google.android.libraries.navigation.internal.agt.cl_2 
        {
            RouteMessageCBuilder() {
                super(RouteMessageC.DEFAULT_INSTANCE);
            }
        }
        public int routeCount;
        public com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails routeRef;
    }
}
