/*
 * Event carrying one Geometry, fixed at construction in a public final field, and typed as a
 * ConfigMarker so it fits wherever that type is accepted.
 */
package com.google.android.libraries.navigation.internal.busevents;

import com.google.android.libraries.navigation.internal.geometry.Geometry;
import com.google.android.libraries.navigation.internal.markers.ConfigMarker;

public final class ActivityEvent implements ConfigMarker {
    public final Geometry geometry;

    public ActivityEvent(Geometry geometry) {
        this.geometry = geometry;
    }
}
