/*
 * Defines an ap_2 subtype with no fields of its own. A static block creates defaultInstance and
 * registers it with ap_2.a, the dispatch method a answers numbered requests, and RouteBuilder
 * starts from defaultInstance. RouteList uses this class as the element type of its routes list.
 */
package com.google.android.libraries.navigation.internal.enumcheck;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class Route extends ap_2<Route, Route.RouteBuilder> implements cl_2 {
    public static final Route defaultInstance;
    private static volatile ct_2<Route> PARSER;

    static {
        final Route defaultRequest = defaultInstance = new Route();
        ap_2.a(Route.class, defaultRequest);
    }

    @Override
    protected final Object a(int i, Object obj) {
        // Request i selects case i - 1, so i = 3 reaches the ap_2.a call and i = 7 the parser; any
        // i whose i - 1 falls outside 0 to 6 throws.
        switch (i -1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2: {
                // With no fields declared, the array handed to ap_2.a is empty.
                Object[] objArr = new Object[0];
                return ap_2.a(defaultInstance, "", objArr);
            }
            case 3: {
                return new Route();
            }
            case 4: {
                return new RouteBuilder();
            }
            case 5: {
                return defaultInstance;
            }
            case 6: {
                // Double-checked creation: the volatile read skips the lock once PARSER is set,
                // and the second read inside the lock keeps racing threads from each building a
                // parser.
                ct_2 localPARSER = PARSER;
                if (localPARSER == null) {
                    Class localClass = Route.class;
                    synchronized (localClass) {
                        localPARSER = PARSER;
                        if (localPARSER == null) {
                            PARSER = localPARSER = new ap_2.a_2<>(defaultInstance);
                        }
                    }
                }
                return localPARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    private Route() {
    }

    public static final class RouteBuilder extends ap_2.b_2<Route, RouteBuilder> implements cl_2 {
        RouteBuilder() {
            super(defaultInstance);
        }
    }
}
