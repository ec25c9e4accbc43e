/*
 * Holds a route as public fields: a name, origin and destination Destination objects, a StopLabel
 * start, a list of Destination legs and a list of CueWrapper steps. It follows the same
 * DEFAULT_INSTANCE, Builder and a(int, Object) pattern as Destination, with Destination.class and
 * CueWrapper.class passed inside the array for ap_2.a. On a fresh instance, routeName is empty,
 * the three single objects are null, and both lists are the shared cx_2.a object.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class Route extends ap_2<Route, Route.Builder> implements cl_2 {
    private static volatile ct_2<Route> PARSER;
    public static final Route DEFAULT_INSTANCE = new Route();
    public int bitField;
    private byte memoizedIsInitialized = 2;
    public bk_2<Destination> legs;
    public Destination origin;
    public String routeName = "";
    public Destination destination;
    public bk_2<CueWrapper> steps;
    public StopLabel start;

    static {
        ap_2.a(Route.class, DEFAULT_INSTANCE);
    }

    private Route() {
        // steps and legs start as the very same object. Code that adds to either must first put a
        // separate list in that field, as ensureMutableTones does for AlertSettings.tones.
        bk_2 protoList = (bk_2) cx_2.a;
        this.steps = protoList;
        this.legs = protoList;
    }

    // Message operations requested by the runtime, selected by index.
    @Override
    protected final Object a(int m, Object o) {
        // m = 1 to 7 select cases 0 to 6, and any other m reaches the throw at the end.
        switch (m - 1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 1: {
                if (o == null) {
                    this.memoizedIsInitialized = (byte) 0;
                    return null;
                }
                this.memoizedIsInitialized = (byte) 1;
                return null;
            }
            case 2: {
                Object[] arrobject = new Object[]{"", "", "", "", "", "", Destination.class, "", CueWrapper.class};
                return ap_2.a(DEFAULT_INSTANCE, "", arrobject);
            }
            case 3: {
                return new Route();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                ct_2 parser;
                ct_2 parser2 = parser = PARSER;
                if (parser != null) return parser2;
                // Double-checked: PARSER is re-read under the class lock before a new one is made.
                synchronized (Route.class) {
                    ct_2 parser3;
                    ct_2 parser4 = parser3 = PARSER;
                    if (parser3 != null) return parser4;
                    PARSER = parser3 = new ap_2.a_2<>(DEFAULT_INSTANCE);
                    return parser3;
                }
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder
    extends ap_2.b_2<Route, Builder>
    implements cl_2 {
        Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

}
