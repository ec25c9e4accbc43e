/*
 * Maps an int to its TrafficLevel constant, returning UNKNOWN_ENGINE_TYPE when forNumber finds no
 * match, so callers never receive null.
 */
package com.google.android.libraries.navigation.internal.cf;

import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.acd.TrafficLevel;

/**
 * Resolves engine types from their numeric values.
 */
public final class EngineTypeResolver {

    public static TrafficLevel engineTypeOf(int engineType) {
        // A number with no TrafficLevel constant gives null here and UNKNOWN_ENGINE_TYPE on
        // return.
        TrafficLevel type = TrafficLevel.forNumber(engineType);
        return type == null ? TrafficLevel.UNKNOWN_ENGINE_TYPE : type;
    }

    static {
        eb_2.a(TrafficLevel.FUEL_GASOLINE, TrafficLevel.FUEL_DIESEL, TrafficLevel.BATTERY_ELECTRIC, TrafficLevel.FUEL_HYBRID);
    }

}
