/*
 * Stand-in for the navigation SDK's camera display contract (the engine is not rebuilt): what the
 * navigation asks of the layer that draws road cameras on the map.
 */
package com.fenrano.navigation.core.overlay;

import com.didi.map.outer.model.BusinessMarker;
import com.fenrano.navigation.engine.core.camera.INaviCamera;

import java.util.List;

public interface ICameraDisplay {
    void addCamera(List<INaviCamera> list);

    void clearCamera();

    void handleCollide();

    void onDestroy();

    void removeCamera(INaviCamera camera);

    void setNavState(boolean value);

    void addExternalCollideMarker(BusinessMarker marker);

    void removeExternalCollideMarker(BusinessMarker marker);

    void setVisibleCamera(boolean visible);

    void toggleCameraDayNight(boolean nightMode);
}
