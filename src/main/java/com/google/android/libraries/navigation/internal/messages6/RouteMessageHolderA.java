/*
 * Wraps a single nested message type, RouteMessageA, which carries a route count and a reference
 * to a ParkingSessionDetails from messages4. It keeps a per-instance byte that selector 1 reads
 * and selector 2 overwrites, so its answer to selector 1 can change after construction. The static
 * initializer builds DEFAULT_INSTANCE, which both the builder and the lazily created parser start
 * from.
 */
package com.google.android.libraries.navigation.internal.messages6;

public final class RouteMessageHolderA {

    public static final class RouteMessageA extends com.google.android.libraries.navigation.internal.agt.ap_2<RouteMessageA, RouteMessageA.RouteMessageABuilder> implements com.google.android.libraries.navigation.internal.agt.cl_2 
    {
        private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<RouteMessageA> PARSER;
        /**
         * Has three states: it is 2 until selector 2 runs, then 1 if the value passed was non-null
         * and 0 if it was null. For example, a(2, null) leaves 0 here, and a later a(1, null)
         * returns 0.
         */
        private byte memoizedIsInitialized = 2;
        public static final RouteMessageA DEFAULT_INSTANCE;

        private RouteMessageA() {
        }

        @Override
        protected final Object a(final int method, final Object newVal) {

            switch (method - 1) {

                case 0:
                    return memoizedIsInitialized;
                case 1:
                    memoizedIsInitialized = (byte)((newVal == null) ? 0 : 1);
                    return null;
                case 2: {
                    final Object[] objects = { "", "" };
                    return com.google.android.libraries.navigation.internal.agt.ap_2.a(RouteMessageA.DEFAULT_INSTANCE, "", objects);
                }
                case 3:
                    return new RouteMessageA();
                case 4:
                    return new RouteMessageABuilder();
                case 5:
                    return RouteMessageA.DEFAULT_INSTANCE;
                case 6: {
                    com.google.android.libraries.navigation.internal.agt.ct_2<RouteMessageA> parser;
                    // Only the first caller that finds PARSER empty takes the class lock; later
                    // callers return the cached parser without synchronizing.
                    if ((parser = RouteMessageA.PARSER) == null) {
                        synchronized (RouteMessageA.class) {
                            parser = RouteMessageA.PARSER;
                            if (parser == null) {
                                parser = (RouteMessageA.PARSER = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2(RouteMessageA.DEFAULT_INSTANCE));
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
            com.google.android.libraries.navigation.internal.agt.ap_2.a(RouteMessageA.class, DEFAULT_INSTANCE = new RouteMessageA());
        }

        public static final class RouteMessageABuilder extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<RouteMessageA, RouteMessageABuilder> implements com.google.android.libraries.navigation.internal.agt.cl_2 
        {
            RouteMessageABuilder() {
                super(RouteMessageA.DEFAULT_INSTANCE);
            }
        }
        public int routeCount;
        /**
         * The constructor sets neither field, so instances start with routeCount 0 and routeRef
         * null.
         */
        public com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails routeRef;
    }
}
