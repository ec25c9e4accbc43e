/*
 * Wraps one TrafficIncidentMetadata in a final field named source; the constructor parameter is
 * named metadata but is stored there unchanged and without checks.
 */
package com.google.android.libraries.navigation.internal.busevents;

import com.google.android.libraries.navigation.internal.markers.ConfigMarker;
import com.google.android.libraries.navigation.internal.traffic.TrafficIncidentMetadata;

public final class SourceHolder implements ConfigMarker {
    public final TrafficIncidentMetadata source;

    public SourceHolder(TrafficIncidentMetadata metadata) {
        this.source = metadata;
    }
}
