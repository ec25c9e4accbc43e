/*
 * Memberless ConfigMarker whose private constructor blocks outside creation; class initialization
 * makes one instance and discards it.
 */
package com.google.android.libraries.navigation.internal.routeevents;

import com.google.android.libraries.navigation.internal.events.ConfigMarker;

public final class HighwayMarker implements ConfigMarker {
    static {
        new HighwayMarker();
    }

    private HighwayMarker() {}
}
