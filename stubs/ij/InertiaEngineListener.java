// Stand-in for the navigation engine's inertia engine callbacks (the engine is not rebuilt).
package ij;

import com.didi.common.map.model.LatLng;
import com.map.sdk.nav.libc.common.DMKEventPoint;

public interface InertiaEngineListener {
    void onOffRoute(int code, int extra);

    void onNoOffRoute();

    void onLocationMatched(LatLng latLng, int segmentIndex, int offset, int extra, int gpsStatusType,
                           boolean flag, DMKEventPoint eventPoint);

    void onStatusChanged(EngineStatus status);
}
