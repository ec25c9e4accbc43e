package com.didi.map.common.accessibility;

import androidx.annotation.Keep;

import com.didi.map.outer.map.DMarker;

/**
 * Event source provider. For instance: Marker (DMarker)
 *
 */
@Keep
public interface MapAccessibilityEventSource {

    /**
     * Send marker event.
     * @param marker
     */
    void sendMarkerEvent(DMarker marker);

    /**
     * Remove marker event.
     * @param marker
     */
    void removeMarkerEvent(DMarker marker);
}
