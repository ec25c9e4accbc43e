/*
 * Defines a message type holding an int version and a LocationFix, built around one shared default
 * instance. The static block passes that instance to ap_2.a when the class initializes, and the
 * builder starts from the same instance. Everything else goes through a, which turns an operation
 * number into one of several results: the initialization byte, an ap_2.a result, a fresh instance
 * or builder, the default instance, or a parser that is built once and then reused.
 */
package com.google.android.libraries.navigation.internal.navstate;

import com.google.android.libraries.navigation.internal.abc.LocationFix;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class ClientInfo extends ap_2<ClientInfo, ClientInfo.ClientInfoBuilder> implements cl_2 {
    private static volatile ct_2<ClientInfo> PARSER;
    public static final ClientInfo DEFAULT_INSTANCE = new ClientInfo();
    public int version_;
    public LocationFix location_;
    /**
     * Begins at 2, a value that operation 2 never stores; after operation 2 runs, the byte is 1
     * for a non-null argument and 0 for null.
     */
    private byte memoizedIsInitialized = 2;

    static {
        ap_2.a(ClientInfo.class, DEFAULT_INSTANCE);
    }

    private ClientInfo() {}

    // Generated-message operations, selected by index.
    @Override
    protected final Object a(int method, Object arg) {
        int initialized = 1;
        // Operation numbers are one-based, so method 1 reaches case 0 and method 7 reaches case 6;
        // method 0 or anything above 7 throws.
        switch (method - 1) {
            case 0:
                return memoizedIsInitialized;
            case 1:
                memoizedIsInitialized = (byte) (arg == null ? 0 : initialized);
                return null;
            case 2:
                {
                    Object[] objects = {"", ""};
                    return ap_2.a(DEFAULT_INSTANCE, "", objects);
                }
            case 3:
                return new ClientInfo();
            case 4:
                return new ClientInfo.ClientInfoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                {
                    ct_2 parser = ClientInfo.PARSER;
                    if (parser == null) {
                        synchronized (ClientInfo.class) {
                            parser = ClientInfo.PARSER;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                                ClientInfo.PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class ClientInfoBuilder extends ap_2.b_2<ClientInfo, ClientInfo.ClientInfoBuilder> implements cl_2 {
        ClientInfoBuilder() {
            super(ClientInfo.DEFAULT_INSTANCE);
        }
    }
}
