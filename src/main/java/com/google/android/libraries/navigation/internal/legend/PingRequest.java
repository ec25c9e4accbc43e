/*
 * Defines a message type that declares no fields, with a builder that adds no methods of its own.
 * The static initializer creates and registers the single default instance, and both the builder's
 * constructor and case 5 use it.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class PingRequest extends ap_2<PingRequest, PingRequest.PingRequestBuilder> implements cl_2 {
    public static final PingRequest DEFAULT_INSTANCE;
    private static volatile ct_2<PingRequest> PARSER;

    public static final class PingRequestBuilder extends ap_2.b_2<PingRequest, PingRequestBuilder> implements cl_2 {
        PingRequestBuilder() {
            super(PingRequest.DEFAULT_INSTANCE);
        }
    }

    static {
        PingRequest pingRequest = new PingRequest();
        DEFAULT_INSTANCE = pingRequest;
        a(PingRequest.class, pingRequest);
    }

    private PingRequest() {
    }

    // Dispatches the message runtime's operations by index.
    @Override
    protected final Object a(int i, Object obj) {
        int methodIndex = i - 1;
        switch (methodIndex) {
            // This type keeps no stored flag, so case 0 always answers 1 and case 1 ignores its
            // argument.
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // An empty array is passed because the class declares no fields; SimpleResponse
                // passes null here instead.
                Object[] objects = new Object[0];
                return a(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new PingRequest();
            case 4:
                return new PingRequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation: PARSER is volatile, the lock is taken only while it is
                // null, and the read inside the lock keeps a second thread from replacing a parser
                // that is already stored.
                ct_2<PingRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (PingRequest.class) {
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
