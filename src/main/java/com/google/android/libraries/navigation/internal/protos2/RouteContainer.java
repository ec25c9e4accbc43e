/*
 * Serves only as an outer holder for RouteEntry, a message type with a name, a description, a
 * timestamp and a RouteWaypoints location. Unlike the other message types here, RouteEntry keeps
 * memoized initialization state in a byte, which its case 0 request reads and its case 1 request
 * overwrites. Everything else follows the shared pattern: a DEFAULT_INSTANCE that every Builder
 * starts from and that is passed to ap_2.a when the class loads, plus a parser created lazily with
 * double-checked locking.
 */
package com.google.android.libraries.navigation.internal.protos2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.messages6.RouteWaypoints;

public final class RouteContainer {
    public static final class RouteEntry extends ap_2<RouteEntry, RouteEntry.Builder> implements cl_2 {
        private static volatile ct_2<RouteEntry> PARSER;
        public static final RouteEntry DEFAULT_INSTANCE = new RouteEntry();
        public int bitField;
        /**
         * Starts as a non-null empty string, and so does description_ below.
         */
        public String name_ = "";
        public String description_ = "";
        public long timestamp;
        /**
         * Left null by the constructor, so DEFAULT_INSTANCE has no location.
         */
        public RouteWaypoints location;
        /**
         * Starts at 2 and changes only when case 1 of a stores 0 or 1.
         */
        private byte memoizedIsInitialized = 2;

        private RouteEntry() {
        }

        // Answers the message runtime's requests: initialization state, message info, instances, builder and parser.
        @Override
        protected final Object a(int method, Object arg) {
            // The value that case 1 stores when arg is non-null.
            int initialized = 1;
            switch (method - 1) {
                case 0:
                    // Returns the stored byte, which stays 2 until case 1 has run.
                    return this.memoizedIsInitialized;
                case 1:
                    // A null arg stores 0, and any non-null arg stores 1, so the next case 0 call
                    // returns that value.
                    this.memoizedIsInitialized = (byte) (arg == null ? 0 : initialized);
                    return null;
                case 2: {
                    Object[] objects = {"", "", "", "", ""};
                    return ap_2.a(DEFAULT_INSTANCE, "", objects);
                }
                case 3:
                    return new RouteEntry();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6: {
                    // Same double-checked pattern as the other message types: read the volatile
                    // once, then recheck under the class lock.
                    ct_2 parser = PARSER;
                    if (parser == null) {
                        synchronized (RouteEntry.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends ap_2.b_2<RouteEntry, Builder> implements cl_2 {
            Builder() {
                super(RouteEntry.DEFAULT_INSTANCE);
            }
        }

        static {
            ap_2.a(RouteEntry.class, DEFAULT_INSTANCE);
        }
    }
}
