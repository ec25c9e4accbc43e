/*
 * Bundles two flags with a DirectionsConfig into one ConfigMarker value; all three fields are
 * final and set only by the constructor, in the argument order locked, enabled, config.
 */
package com.google.android.libraries.navigation.internal.busevents;

import com.google.android.libraries.navigation.internal.directionsdata.DirectionsConfig;
import com.google.android.libraries.navigation.internal.markers.ConfigMarker;

public final class ConfigFlags implements ConfigMarker {
    /**
     * Both flags come from the caller; this class gives them no default or meaning of its own.
     */
    public final boolean locked, enabled;

    /**
     * Configuration values.
     */
    public final DirectionsConfig config;

    public ConfigFlags(boolean locked, boolean enabled, DirectionsConfig config) {
        this.locked = locked;
        this.enabled = enabled;
        this.config = config;
    }
}
