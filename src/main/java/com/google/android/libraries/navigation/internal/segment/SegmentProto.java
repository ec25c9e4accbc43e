/*
 * Declares Segment2, a message type with an int index and two long fields, startTime and endTime,
 * plus its Builder. Its a method serves operations 1 through 7: it reads and writes an
 * initialization flag, hands the default instance and a three-entry object array to ap_2.a, makes
 * new instances and builders, returns DEFAULT_INSTANCE, and builds the parser once. Any other
 * number throws UnsupportedOperationException.
 */
package com.google.android.libraries.navigation.internal.segment;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class SegmentProto {

    public static final class Segment2 extends ap_2<Segment2, Segment2.Builder>
            implements cl_2 {
        public int index;
        public long startTime;
        public long endTime;

        /**
         * The fields keep their Java defaults, so a new Segment2 has index 0 and both times 0.
         */
        private Segment2() {
        }

        public static final class Builder extends ap_2.b_2<Segment2, Builder>
                implements cl_2 {
            Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        // Runtime hooks, chosen by the operation number passed in by the message runtime.
        @Override
        protected final Object a(int method, Object arg0) {
            switch (method - 1) {
                case 0:
                    return memoizedIsInitialized;
                case 1:
                    // The flag starts at 2, so a call with null stores 0 and a call with any
                    // object stores 1. After that, case 0 returns the stored byte instead of 2.
                    memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
                    return null;
                case 2:
                    Object[] objects = new Object[]{"", "", ""};
                    return ap_2.a(DEFAULT_INSTANCE, "", objects);
                case 3:
                    return new Segment2();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    ct_2<Segment2> parser = PARSER;
                    if (parser == null) {
                        synchronized (Segment2.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }

                    return parser;
            }
            throw new UnsupportedOperationException();
        }

        public static final Segment2 DEFAULT_INSTANCE = new Segment2();
        private static volatile ct_2<Segment2> PARSER;

        private byte memoizedIsInitialized = 2;

        static {
            ap_2.a(Segment2.class, DEFAULT_INSTANCE);
        }
    }
}
