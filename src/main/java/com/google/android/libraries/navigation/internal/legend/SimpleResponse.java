/*
 * Defines a message type with no declared fields on ap_2.c_2, the same base EntryList uses,
 * together with a builder that adds no methods. The static initializer builds and registers the
 * default instance that builders and case 5 share. Case 6 creates the parser on the first request.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class SimpleResponse extends ap_2.c_2<SimpleResponse, SimpleResponse.SimpleResponseBuilder> {
    public static final SimpleResponse DEFAULT_INSTANCE;
    private static volatile ct_2<SimpleResponse> PARSER;
    /**
     * Starts at 2; case 1 later records 1 for a non-null argument and 0 for null, and case 0
     * reports the current value.
     */
    private byte memoizedIsInitialized = 2;

    public static final class SimpleResponseBuilder extends ap_2.d_2<SimpleResponse, SimpleResponseBuilder> {
        SimpleResponseBuilder() {
            super(SimpleResponse.DEFAULT_INSTANCE);
        }
    }

    static {
        SimpleResponse simpleResponse = new SimpleResponse();
        DEFAULT_INSTANCE = simpleResponse;
        a(SimpleResponse.class, simpleResponse);
    }

    private SimpleResponse() {
    }

    // Dispatches the message runtime's operations by index.
    @Override
    protected final Object a(int i, Object obj) {
        int methodIndex = i - 1;
        switch (methodIndex) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
                this.memoizedIsInitialized = (byte) (obj != null ? 1 : 0);
                return null;
            case 2:
                // No array is built here; null is passed where the other types pass an Object[].
                return a(DEFAULT_INSTANCE, "", null);
            case 3:
                return new SimpleResponse();
            case 4:
                return new SimpleResponseBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ct_2<SimpleResponse> parser = PARSER;
                // Only the first caller that finds PARSER null under the lock creates the parser,
                // and later callers return the stored one.
                if (parser == null) {
                    synchronized (com.google.android.libraries.navigation.internal.legend.SimpleResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
