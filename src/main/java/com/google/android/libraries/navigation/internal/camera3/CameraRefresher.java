/*
 * Reissues the map view's current camera target and zoom as a camera update while holding the
 * object lock, and marks the view as needing a refresh before the request is applied.
 */
package com.google.android.libraries.navigation.internal.camera3;

import android.content.res.Resources;

import com.google.android.libraries.geo.mapcore.api.model.LatLngRect;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.camera2.CameraUpdateRequest;
import com.google.android.libraries.navigation.internal.camera2.CameraUpdates;
import com.google.android.libraries.navigation.internal.camera6.CameraPosition2;
import com.google.android.libraries.navigation.internal.mapview.MapViewController;

public class CameraRefresher {
    private static final Logger2 logger = Logger2.getLogger("com/google/android/libraries/navigation/internal/vf/n");
    private MapViewController mapView;
    private Resources resources;
    private LatLngRect cameraTarget;

    synchronized void applyCameraUpdate() {
        LatLngRect boundsVal = this.cameraTarget;
        if (boundsVal != null) {
            throw new NoSuchMethodError();
        }
        this.cameraTarget = boundsVal;
        CameraUpdateRequest update;
        if (boundsVal == null) {
            // Target and zoom come from the live map state, so the update keeps the camera where
            // it already is.
            CameraPosition2 position = this.mapView.getMapState().getCameraPosition();
            update = CameraUpdates.fromTarget(position.target, position.zoom);
        } else {
            update = CameraUpdates.fromBounds(boundsVal, this.resources.getDisplayMetrics().widthPixels, this.resources.getDisplayMetrics().heightPixels, 0);
        }
        MapViewController mapView = this.mapView;
        // Set before applyRequest, so the view already carries the flag when the request runs.
        mapView.needsRefresh = true;
        mapView.applyRequest(update, null);
    }
}
