/*
 * Holds RouteInfo2, a lite message with label, text and note strings, an int code, an enabled
 * flag, two Models.Metrics references and a byte payload. Strings start empty, payload starts as
 * ByteString.EMPTY, and startPoint and endPoint start null, so readers must check those two. It
 * answers the runtime through a single dispatcher and builds its parser on first demand.
 */
package com.google.android.libraries.navigation.internal.routeinfo;

import com.google.android.libraries.navigation.internal.protobuf.ByteString;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.settings2.Models;

public final class RouteInfoOuter {

    public static final class RouteInfo2 extends GeneratedMessageLite<RouteInfo2, RouteInfo2.Builder> implements MessageLiteOrBuilder {
        public static final RouteInfo2 DEFAULT_INSTANCE;
        private static volatile Parser<RouteInfo2> parser;

        public String label = "";

        public String text = "";

        public int code;

        public boolean enabled;

        /**
         * Null until assigned; no default Metrics object is created for this field or for
         * endPoint.
         */
        public Models.Metrics startPoint;

        public Models.Metrics endPoint;

        public ByteString payload;

        public String note = "";

        private RouteInfo2() {
            // Set here so payload is non-null on every new instance, DEFAULT_INSTANCE included.
            this.payload = ByteString.EMPTY;
        }

        // Serves the runtime's requests; the number selects the operation.
        @Override
        protected final Object a(int method, Object arg) {
            // Subtracting one maps the selector onto cases 0 to 6; anything else ends in
            // UnsupportedOperationException.
            switch (method - 1) {
                case 0:
                    // Reports 1 as the memoized initialization state; case 1 accordingly ignores
                    // its argument.
                    return (byte) 1;

                case 1:
                    return null;

                case 2: {
                    // Eight entries, as many as the instance fields declared above.
                    Object[] objects = new Object[]{
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                    };
                    String info =
                            "";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }

                case 3:
                    return new RouteInfo2();

                case 4:
                    return new Builder();

                case 5:
                    return DEFAULT_INSTANCE;

                case 6: {
                    Parser<RouteInfo2> p = parser;
                    // The volatile read skips the lock once the parser exists; the recheck under
                    // the lock leaves one shared parser.
                    if (p == null) {
                        synchronized (RouteInfo2.class) {
                            p = parser;
                            if (p == null) {
                                p = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                parser = p;
                            }
                        }
                    }
                    return p;
                }

            }
            throw new UnsupportedOperationException();
        }

        static {
            // The default is built and assigned before registration, since Builder() passes
            // DEFAULT_INSTANCE to its superclass.
            final RouteInfo2 defaultInstance = new RouteInfo2();
            DEFAULT_INSTANCE = defaultInstance;
            registerDefaultInstance(RouteInfo2.class, defaultInstance);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<RouteInfo2, Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

    }
}
