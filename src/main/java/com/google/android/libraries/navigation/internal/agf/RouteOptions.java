/*
 * Defines a type with two public fields, location of type Details and the int version, plus a
 * builder and a shared default instance created once in the static block. It keeps no cached
 * initialization byte: request 1 always answers 1, and request 2 ignores its argument. The other
 * requests to a(int, Object) return a new instance, a new builder, DEFAULT_INSTANCE, or the
 * parser, which is built on first demand.
 */
package com.google.android.libraries.navigation.internal.agf;

import com.google.android.libraries.navigation.internal.details.Details;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class RouteOptions extends ap_2<RouteOptions, RouteOptions.RouteOptionsBuilder> implements cl_2 {
    public static final RouteOptions DEFAULT_INSTANCE;
    private static volatile ct_2<RouteOptions> PARSER = null;
    /**
     * Null in DEFAULT_INSTANCE and in each instance from case 3, since the private constructor
     * assigns nothing; version likewise starts at 0.
     */
    public Details location;
    public int version;

    static {
        RouteOptions routeOptions = new RouteOptions();
        DEFAULT_INSTANCE = routeOptions;
        ap_2.a(RouteOptions.class, routeOptions);
    }

    private RouteOptions() {
    }

    public static final class RouteOptionsBuilder extends ap_2.b_2<RouteOptions, RouteOptionsBuilder> implements cl_2 {
        RouteOptionsBuilder() {
            super(RouteOptions.DEFAULT_INSTANCE);
        }
    }

    // Handles the runtime's per-operation requests, selected by index.
    @Override
    protected final Object a(int methodToInvoke, Object argument) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new RouteOptions();
            case 4:
                return new RouteOptionsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reads the volatile field once, and the recheck under the class lock keeps two
                // racing threads from each building a parser.
                ct_2<RouteOptions> parser = PARSER;
                if (parser == null) {
                    synchronized (RouteOptions.class) {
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
