/*
 * Outer holder for one message, ViewState, whose data is a bitField0_ int and an ExportRequest
 * reference named position. Unlike the other messages here, ViewState keeps the answer to
 * operation code 1 in memoizedIsInitialized, and code 2 overwrites it from its argument. The rest
 * of its dispatch matches the other messages: default instance, new instance, builder, and a
 * parser created on first use and shared by all callers.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.styling.ExportRequest;

public final class ViewStateProtos {

    public static final class ViewState
            extends ap_2<ViewState, ViewState.ViewStateBuilder>
            implements cl_2 {
        private ViewState() {
        }

        public static final ViewState DEFAULT_INSTANCE;

        static {
            ViewState defaultInstance = new ViewState();
            DEFAULT_INSTANCE = defaultInstance;
            ap_2.a(ViewState.class, defaultInstance);
        }

        public int bitField0_;
        /**
         * Null on DEFAULT_INSTANCE and on each new instance until something assigns it.
         */
        public ExportRequest position;

        // Operation codes passed in by the message runtime start at 1.
        @Override
        protected final Object a(
                final int methodToInvoke,
                final Object arg1) {
            switch (methodToInvoke - 1) {
                case 0:
                    // Returns the stored byte, which is 2 until code 2 has run on this instance,
                    // and 0 or 1 afterwards.
                    return memoizedIsInitialized;
                case 1:
                    // A null arg1 stores 0 and any non-null arg1 stores 1. For example, a(2, null)
                    // followed by a(1, null) returns 0.
                    this.memoizedIsInitialized = (byte) ((arg1 == null) ? 0 : 1);
                    return null;
                case 2: {
                    final Object[] objects = new Object[]{
                            "",
                            ""
                    };
                    // The array has two entries and no verifier, since ViewState holds no enum
                    // number.
                    return ap_2.a(
                            DEFAULT_INSTANCE,
                            "",
                            objects);
                }
                case 3:
                    return new ViewState();
                case 4:
                    return new ViewState.ViewStateBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6: {
                    ct_2<ViewState> parser = PARSER;
                    if (parser == null) {
                        // The class lock and second check ensure that only one parser is ever
                        // stored in PARSER.
                        synchronized (ViewState.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new ap_2.a_2<ViewState>(
                                        DEFAULT_INSTANCE);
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

        /**
         * Builder for {@link ViewState}.
         */
        public static final class ViewStateBuilder
                extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<ViewState, ViewState.ViewStateBuilder>
                implements cl_2 {
            ViewStateBuilder() {
                super(ViewState.DEFAULT_INSTANCE);
            }
        }

        /**
         * Starts at 2, a value code 2 never writes, so it shows that code 2 has not yet run on
         * this instance.
         */
        private byte memoizedIsInitialized = 2;

        private static volatile ct_2<ViewState> PARSER;
    }
}
