/*
 * Holds a list of Route values in routes on top of ap_2. A static block creates defaultInstance
 * and registers it with ap_2.a. The dispatch method a returns new instances, a RouteListBuilder,
 * that default, a lazily built parser, or the result of ap_2.a over an argument array that names
 * Route as the element class.
 */
package com.google.android.libraries.navigation.internal.enumcheck;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class RouteList extends ap_2<RouteList, RouteList.RouteListBuilder> implements cl_2 {
    public static final RouteList defaultInstance;
    /**
     * Volatile because case 6 writes it under the class lock while other threads read it without
     * the lock.
     */
    private static volatile ct_2<RouteList> PARSER;
    public bk_2<Route> routes;

    static {
        final RouteList defaultRequest = defaultInstance = new RouteList();
        ap_2.a(RouteList.class, defaultRequest);
    }

    private RouteList() {
        // Every instance, defaultInstance included, starts with routes pointing at the same static
        // cx_2.a object.
        this.routes = (bk_2<Route>) (bk_2) cx_2.a;
    }

    @Override
    protected final Object a(int i, Object obj) {
        // Request i selects case i - 1, so i = 3 reaches the ap_2.a call, i = 5 builds a
        // RouteListBuilder and i = 8 throws.
        switch (i -1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2: {
                // Index 1 names Route, the element class of routes, after one string entry.
                Object args[] = new Object[2];
                args[0] = "";
                args[1] = Route.class;
                return ap_2.a(defaultInstance, "", args);
            }
            case 3: {
                return new RouteList();
            }
            case 4: {
                return new RouteListBuilder();
            }
            case 5: {
                return defaultInstance;
            }
            case 6: {
                // Double-checked creation: once PARSER is set no lock is taken, and the second
                // read inside the lock stops two racing threads from each building a parser.
                ct_2 localPARSER = PARSER;
                if (localPARSER == null) {
                    Class localClass = RouteList.class;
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

    public static final class RouteListBuilder extends ap_2.b_2<RouteList, RouteListBuilder> implements cl_2 {
        RouteListBuilder() {
            super(defaultInstance);
        }
    }
}
