/*
 * ConfigMarker event carrying one RouteSource, the same type NavSession keeps for free-nav
 * sessions, assigned unchecked to a final field.
 */
package com.google.android.libraries.navigation.internal.navstate3;

import com.google.android.libraries.navigation.internal.markers.ConfigMarker;
import com.google.android.libraries.navigation.internal.routesource.RouteSource;

public final class SensorEvent2 implements ConfigMarker {
    public final RouteSource source;

    public SensorEvent2(RouteSource source) {
        this.source = source;
    }
}
