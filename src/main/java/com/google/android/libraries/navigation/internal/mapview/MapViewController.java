/*
 * Gives access to the MapCamera, moves the view to a CameraTarget with a snap flag, and gets and
 * sets a ViewportListener.
 */
package com.google.android.libraries.navigation.internal.mapview;

import com.google.android.libraries.navigation.internal.camera.CameraTarget;
import com.google.android.libraries.navigation.internal.viewport.ViewportListener;

public interface MapViewController {
    MapCamera getCamera();

    void moveTo(CameraTarget target, boolean snap);

    void setListener(ViewportListener viewportListener);

    ViewportListener getListener();
}
