/*
 * Declares RouteMessageB, a message type inside an otherwise empty holder class, with a route
 * count and a messages4 ParkingSessionDetails reference as its fields. All operations pass through
 * the selector method a. Selectors 1 and 2 read and write a memoized byte on the instance, and the
 * rest create or return instances, the builder and the parser. DEFAULT_INSTANCE, set up in the
 * static initializer, seeds both the builder and the parser.
 */
package com.google.android.libraries.navigation.internal.messages6;

public final class RouteMessageHolderB {

    public static final class RouteMessageB extends com.google.android.libraries.navigation.internal.agt.ap_2<RouteMessageB, RouteMessageB.RouteMessageBBuilder> implements com.google.android.libraries.navigation.internal.agt.cl_2 
    {
        private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<RouteMessageB> PARSER;
        /**
         * Starts at 2, a value that selector 2 never writes back, so reading 2 from selector 1
         * means selector 2 has not yet run on this instance.
         */
        private byte memoizedIsInitialized = 2;
        public static final RouteMessageB DEFAULT_INSTANCE;

        private RouteMessageB() {
        }

        @Override
        protected final Object a(final int method, final Object newVal) {

            switch (method - 1) {

                case 0:
                    return memoizedIsInitialized;
                case 1:
                    // Any non-null newVal counts as 1, whatever its type or contents; only null
                    // gives 0.
                    memoizedIsInitialized = (byte)((newVal == null) ? 0 : 1);
                    return null;
                case 2: {
                    // Two entries, matching the two instance fields routeCount and routeRef.
                    final Object[] objects = { "", "" };
                    return com.google.android.libraries.navigation.internal.agt.ap_2.a(RouteMessageB.DEFAULT_INSTANCE, "", objects);
                }
                case 3:
                    return new RouteMessageB();
                case 4:
                    return new RouteMessageBBuilder();
                case 5:
                    return RouteMessageB.DEFAULT_INSTANCE;
                case 6: {
                    com.google.android.libraries.navigation.internal.agt.ct_2<RouteMessageB> parser;
                    if ((parser = RouteMessageB.PARSER) == null) {
                        synchronized (RouteMessageB.class) {
                            parser = RouteMessageB.PARSER;
                            if (parser == null) {
                                parser = (RouteMessageB.PARSER = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2(RouteMessageB.DEFAULT_INSTANCE));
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
            // The assignment inside the call sets DEFAULT_INSTANCE before ap_2.a receives it, so
            // this final field is set exactly once, during class initialization.
            com.google.android.libraries.navigation.internal.agt.ap_2.a(RouteMessageB.class, DEFAULT_INSTANCE = new RouteMessageB());
        }

        public static final class RouteMessageBBuilder extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<RouteMessageB, RouteMessageBBuilder> implements com.google.android.libraries.navigation.internal.agt.cl_2 
        {
            RouteMessageBBuilder() {
                super(RouteMessageB.DEFAULT_INSTANCE);
            }
        }
        public int routeCount;
        public com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails routeRef;
    }
}
