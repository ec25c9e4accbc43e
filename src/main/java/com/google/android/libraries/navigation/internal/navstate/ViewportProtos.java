/*
 * Defines ViewportOptions, a message that holds an int width and height plus four sub-messages
 * from the segment, marker, flag and response packages, inside the otherwise empty ViewportProtos
 * holder. It follows the scheme shared with the other types: a default instance passed to ap_2.a
 * at class initialization and a builder that starts from it. Its dispatch method a returns the
 * initialization byte, an ap_2.a result, new objects, the default instance or a lazily created
 * parser.
 */
package com.google.android.libraries.navigation.internal.navstate;

import com.google.android.libraries.navigation.internal.messages7.FlagMessage;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.response.ResponseProto;
import com.google.android.libraries.navigation.internal.segment.SegmentProto;
import com.google.android.libraries.navigation.internal.marker3.MarkerProto;

public final class ViewportProtos {
    public static final class ViewportOptions extends ap_2<ViewportProtos.ViewportOptions, ViewportProtos.ViewportOptions.ViewportOptionsBuilder> implements cl_2 {
        private static volatile ct_2<ViewportProtos.ViewportOptions> PARSER;
        public static final ViewportProtos.ViewportOptions DEFAULT_INSTANCE = new ViewportProtos.ViewportOptions();
        public int width_;
        public int height_;
        public SegmentProto.Segment2 primary_;
        public MarkerProto.Marker secondary_;
        public FlagMessage tertiary_;
        public ResponseProto.Response2 quaternary_;
        /**
         * Holds 2 until operation 2 runs; after that it holds 1 for a non-null argument or 0 for
         * null, and operation 1 returns that value.
         */
        private byte memoizedIsInitialized = 2;

        static {
            ap_2.a(ViewportProtos.ViewportOptions.class, DEFAULT_INSTANCE);
        }

        private ViewportOptions() {}

        // Generated-message operations, selected by index.
        @Override
        protected final Object a(int method, Object arg) {
            int initialized = 1;
            // Method 3, for example, lands on case 2; any value outside 1 to 7 reaches the default
            // and throws UnsupportedOperationException.
            switch (method - 1) {
                case 0:
                    return this.memoizedIsInitialized;
                case 1:
                    this.memoizedIsInitialized = (byte) (arg == null ? 0 : initialized);
                    return null;
                case 2:
                    {
                        // Six string entries for six fields, with no Class object among them; none
                        // of the fields is a list.
                        Object[] objects = {"", "", "", "", "", ""};
                        return ap_2.a(DEFAULT_INSTANCE,
                                "",
                                objects);
                    }
                case 3:
                    return new ViewportProtos.ViewportOptions();
                case 4:
                    return new ViewportOptionsBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    {
                        // Same double-checked creation, tied to this nested class's own PARSER and
                        // class lock.
                        ct_2 parser = ViewportProtos.ViewportOptions.PARSER;
                        if (parser == null) {
                            synchronized (ViewportProtos.ViewportOptions.class) {
                                parser = ViewportProtos.ViewportOptions.PARSER;
                                if (parser == null) {
                                    parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                                    ViewportProtos.ViewportOptions.PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class ViewportOptionsBuilder extends ap_2.b_2<ViewportProtos.ViewportOptions, ViewportOptionsBuilder> implements cl_2 {
            /**
             * Package-private, so code outside this package cannot create the builder directly.
             */
            ViewportOptionsBuilder() {
                super(ViewportProtos.ViewportOptions.DEFAULT_INSTANCE);
            }
        }
    }
}
