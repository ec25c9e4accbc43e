/*
 * Wraps one message type, Request2, which holds a RouteHolder.Route and an int count. Its a(int,
 * Object) dispatches like ReplyProto's, except that the initialization state is stored per
 * instance in memoizedIsInitialized instead of being fixed.
 */
package com.google.android.libraries.navigation.internal.requestproto;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.route6.RouteHolder;

public final class RequestProto {

    public static final class Request2 extends ap_2.c_2<RequestProto.Request2, Request2.Builder> {
        public static final Request2 defaultInstance = new Request2();
        public RouteHolder.Route options;
        public int count;

        static {
            ap_2.a(Request2.class, defaultInstance);
        }

        public static final class Builder extends ap_2.d_2<RequestProto.Request2, Builder> {
            Builder() {
                super(defaultInstance);
            }
        }

        @Override
        protected final Object a(int method, Object arg) {
            // Method values are shifted down by one before the switch, so method 1 reads the
            // state, method 2 writes it, and method 7 returns the shared parser. Other values
            // throw UnsupportedOperationException.
            switch (method - 1) {
                // memoized initialization state
                case 0:
                    return memoizedIsInitialized;
                case 1:
                    // Any non-null arg records 1 and a null arg records 0; the value is stored,
                    // not returned. Example: a fresh instance answers 2 to method 1, and after
                    // a(2, null) it answers 0.
                    memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                    return null;
                // message info
                case 2: {
                    Object[] objects = new Object[]{
                            "",
                            "",
                    };
                    return ap_2.a(
                            defaultInstance, "", objects);
                }
                // new instance
                case 3:
                    return new Request2();
                // new builder
                case 4:
                    return new Builder();
                case 5:
                    return defaultInstance;
                // lazily created parser
                case 6:
                    ct_2<Request2> parser = Request2.parser;
                    if (parser == null) {
                        synchronized (Request2.class) {
                            parser = Request2.parser;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(defaultInstance);
                                Request2.parser = parser;
                            }
                        }
                    }
                    return parser;
            }
            throw new UnsupportedOperationException();
        }

        private volatile static ct_2<Request2> parser;

        /**
         * 2 means no state has been recorded yet; only case 1 overwrites it, with 0 or 1.
         */
        private byte memoizedIsInitialized = 2;

        private Request2() {
        }
    }

}
