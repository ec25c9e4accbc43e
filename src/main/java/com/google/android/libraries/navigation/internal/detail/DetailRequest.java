/*
 * Defines a message holding a list of entries, plus a nested DetailEntry that pairs a raw
 * DetailLevel number with a CompositeRequest. DetailEntry's bits field records which of those two
 * fields are set. Each class answers one dispatcher, a(method, args), which switches on method
 * minus one. It returns the initialization flag, the message layout, a new instance, a new
 * builder, the shared default instance or a lazily made parser, and throws for any other number.
 * DetailParcelable fills a DetailEntry through a builder that starts from DEFAULT_INSTANCE, then
 * writes the entry's bytes.
 */
package com.google.android.libraries.navigation.internal.detail;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;
import com.google.android.libraries.navigation.internal.messages2.CompositeRequest;

public final class DetailRequest extends ap_2<DetailRequest, DetailRequest.DetailRequestBuilder> implements cl_2 {

    public static final DetailRequest DEFAULT_INSTANCE = new DetailRequest();
    /**
     * Holds 2 until the SET case runs, after which it holds 0 or 1. The GET case returns the
     * current value unchanged.
     */
    private byte memoizedIsInitialized = 2;
    public bk_2<DetailEntry> entries = (bk_2)cx_2.a;
    private static volatile ct_2<DetailRequest> PARSER;

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already assigned when
        // it is passed here.
        ap_2.a(DetailRequest.class, DEFAULT_INSTANCE);
    }

    private DetailRequest() {
    }

    @Override
    protected final Object a(int method, Object args) {
        // Because of the shift, method 1 reaches case 0 and method 7 reaches case 6. Method 0,
        // method 8 and any other value fall through to the UnsupportedOperationException.
        switch (method - 1) {
            case 0 /*GET_MEMOIZED_IS_INITIALIZED*/: {
                return (byte) memoizedIsInitialized;
            }
            case 1 /*SET_MEMOIZED_IS_INITIALIZED*/: {
                // Only whether args is null matters: any non-null object, even Boolean.FALSE,
                // stores 1.
                byte b = args == null ? (byte) 0 : (byte) 1;
                memoizedIsInitialized = b;
                return null;
            }
            case 2 /*BUILD_MESSAGE_INFO*/: {
                // DetailEntry.class is the only class listed here, and it matches the element type
                // of entries.
                Object[] objects = new Object[]{"", DetailRequest.DetailEntry.class};
                return ap_2.a(DEFAULT_INSTANCE, "", objects);
            }
            case 3 /*NEW_MUTABLE_INSTANCE*/: {
                return new DetailRequest();
            }
            case 4 /*NEW_BUILDER*/: {
                return new DetailRequestBuilder();
            }
            case 5 /*GET_DEFAULT_INSTANCE*/: {
                return DEFAULT_INSTANCE;
            }
            case 6 /*GET_PARSER*/: {
                // Reads the volatile field once into a local, so calls made after the parser
                // exists take no lock.
                ct_2<DetailRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (DetailRequest.class) {
                        // Rereads the field under the lock because another thread may have created
                        // the parser between the first check and taking the lock. Without this
                        // recheck, two parsers could be assigned.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final class DetailEntry extends ap_2<DetailEntry, DetailEntry.DetailEntryBuilder> implements cl_2 {

        public static final DetailEntry DEFAULT_INSTANCE = new DetailEntry();
        /**
         * Bit 1 marks detailLevel as set and bit 2 marks detail as set, matching how
         * DetailParcelable.writeToParcel sets them.
         */
        public int bits;
        /**
         * Holds the raw number rather than a DetailLevel, so values outside 0 to 3 can arrive from
         * parsed bytes. Readers map it back with DetailLevel.forNumber.
         */
        public int detailLevel;
        private byte memoizedIsInitialized = 2;
        public CompositeRequest detail;
        private static volatile ct_2<DetailEntry> PARSER;

        static {
            ap_2.a(DetailEntry.class, DEFAULT_INSTANCE);
        }

        private DetailEntry() {
        }

        @Override
        protected final Object a(int method, Object args) {
            switch (method - 1) {
                case 0 /*GET_MEMOIZED_IS_INITIALIZED*/: {
                    return (byte) memoizedIsInitialized;
                }
                case 1 /*SET_MEMOIZED_IS_INITIALIZED*/: {
                    byte b = args == null ? (byte) 0 : (byte) 1;
                    memoizedIsInitialized = b;
                    return null;
                }
                case 2 /*BUILD_MESSAGE_INFO*/: {
                    // The verifier listed here is DetailLevel's, which accepts only 0 through 3.
                    Object[] objects = new Object[]{"", "", DetailLevel.getVerifier(), ""};
                    return ap_2.a(DEFAULT_INSTANCE, "", objects);
                }
                case 3 /*NEW_MUTABLE_INSTANCE*/: {
                    return new DetailEntry();
                }
                case 4 /*NEW_BUILDER*/: {
                    return new DetailEntryBuilder();
                }
                case 5 /*GET_DEFAULT_INSTANCE*/: {
                    return DEFAULT_INSTANCE;
                }
                case 6 /*GET_PARSER*/: {
                    ct_2<DetailEntry> parser = PARSER;
                    if (parser == null) {
                        // Locks on DetailEntry.class rather than DetailRequest.class, so the two
                        // lazy parser setups never wait on each other.
                        synchronized (DetailEntry.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            }
            throw new UnsupportedOperationException();
        }

        public static final class DetailEntryBuilder extends ap_2.b_2<DetailEntry, DetailEntryBuilder> implements cl_2 {
            DetailEntryBuilder() {
                super(DetailEntry.DEFAULT_INSTANCE);
            }
        }

    }

    public static final class DetailRequestBuilder extends ap_2.b_2<DetailRequest, DetailRequestBuilder> implements cl_2 {
        DetailRequestBuilder() {
            super(DetailRequest.DEFAULT_INSTANCE);
        }
    }

}
