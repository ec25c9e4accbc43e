/*
 * Event pairing a boolean flag with a long timestamp, both final and fixed at construction.
 */
package com.google.android.libraries.navigation.internal.busevents;

import com.google.android.libraries.navigation.internal.markers.ConfigMarker;

public final class NavigationStatusEvent implements ConfigMarker {
    public final long timestamp;

    public final boolean flag;

    /**
     * Takes the flag first and the timestamp second, the reverse of the field declaration order.
     */
    public NavigationStatusEvent(boolean flag, long timestamp) {
        this.flag = flag;
        this.timestamp = timestamp;
    }
}
