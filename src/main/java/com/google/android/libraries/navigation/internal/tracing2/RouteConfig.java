/*
 * Defines RouteConfig, a message type with a single labels field, together with its builder. Its a
 * method returns, by index, the flag, fresh objects, the default instance or a cached parser. Its
 * option data includes the verifier that Step.Traffic supplies, the same type TrafficVerifier
 * checks numbers against.
 */
package com.google.android.libraries.navigation.internal.tracing2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.as_2;
import com.google.android.libraries.navigation.internal.style.ba_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class RouteConfig extends ap_2<RouteConfig, RouteConfig.RouteConfigBuilder>
        implements cl_2 {
    private static volatile ct_2<RouteConfig> PARSER;
    public static final RouteConfig DEFAULT_INSTANCE = new RouteConfig();
    /**
     * Every new RouteConfig, the default instance included, starts with this field pointing at the
     * same static as_2.a object.
     */
    public ba_2 labels = as_2.a;

    static {
        ap_2.a(RouteConfig.class, DEFAULT_INSTANCE);
    }

    private RouteConfig() {
    }

    // Generated-message operations, selected by index.
    @Override
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                {
                    // The verifier sits in the second slot, and Step.Traffic.internalGetVerifier
                    // is called again on every case 2 request rather than cached here.
                    Object[] options = {"", Step.Traffic.internalGetVerifier()};
                    return ap_2.a(DEFAULT_INSTANCE, "", options);
                }
            case 3:
                return new RouteConfig();
            case 4:
                return new RouteConfig.RouteConfigBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                {
                    ct_2 parser = PARSER;
                    if (parser == null) {
                        // Double-checked under the class lock so that concurrent first callers end
                        // up sharing one parser.
                        synchronized (RouteConfig.class) {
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

    /**
     * A builder for {@link RouteConfig} instances.
     */
    public static final class RouteConfigBuilder
            extends ap_2.b_2<RouteConfig, RouteConfigBuilder>
            implements cl_2 {
        /**
         * Package-private, so builders come from case 4 or from other code in this package.
         */
        RouteConfigBuilder() {
            super(RouteConfig.DEFAULT_INSTANCE);
        }
    }
}
