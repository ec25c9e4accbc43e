/*
 * Defines a message tying together a kind, a list of LocationStats.Stats tags, a list of
 * AudienceConfig steps, an ObservationList of details and a Fix header. In its field-info array,
 * the element classes of the two lists appear as LocationStats.Stats.class and
 * AudienceConfig.class. The method a otherwise serves new instances, Builders, the default
 * instance and a lazily cached parser.
 */
package com.google.android.libraries.navigation.internal.location.telemetry;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class Route extends ap_2<Route, Route.Builder> implements cl_2 {
    public int kind;
    public bk_2<LocationStats.Stats> routeTags;
    public bk_2<AudienceConfig> routeSteps;
    public ObservationList details;
    public Fix header;
    private static volatile ct_2<Route> parser;
    public static final Route defaultInstance = new Route();
    private Route() {
        super();
        // routeTags and routeSteps are assigned one shared cx_2.a reference through a raw bk_2, so
        // both start as the same object; details and header stay null.
        bk_2 emptyList = (bk_2) cx_2.a;
        this.routeTags = emptyList;
        this.routeSteps = emptyList;
    }
    static {
        ap_2.a(Route.class, defaultInstance);
    }
    // Answers the message runtime's requests, selected by operation id.
    @Override
    protected final Object a(int method, Object arg) {
        // Id 3 maps to case 2 and builds the field-info array; ids beyond 7 reach the exception.
        switch(method - 1) {
            case 0: {
                return Byte.valueOf(((byte)1));
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] fieldInfo = new Object[]{"", "", "", LocationStats.Stats.class, "", AudienceConfig.class, ""};
                return ap_2.a(Route.defaultInstance, "", ((Object[])fieldInfo));
            }
            case 3: {
                return new Route();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return Route.defaultInstance;
            }
            case 6: {
                ct_2<Route> result = Route.parser;
                if(result == null) {
                    // Rereading under the lock keeps the parser single, even when threads pass the
                    // first null check together.
                    synchronized(Route.class) {
                        result = Route.parser;
                        if(result == null) {
                            result = new ap_2.a_2<>(Route.defaultInstance);
                            Route.parser = result;
                        }
                    }
                }
                return result;
            }
        }

        throw new UnsupportedOperationException();
    }

    public static final class Builder extends ap_2.b_2<Route, Route.Builder> implements cl_2 {
        Builder() {
            super(Route.defaultInstance);
        }
    }

}
