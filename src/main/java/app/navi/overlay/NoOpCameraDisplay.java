/*
 * Implements ICameraDisplay with empty methods, so code that needs a camera display can be given
 * one that draws, stores and removes nothing. Every call returns at once without touching the map.
 */
package app.navi.overlay;

import com.didi.common.map.CommonMap;
import com.didi.map.outer.model.BusinessMarker;
import com.fenrano.navigation.core.overlay.ICameraDisplay;
import com.fenrano.navigation.engine.core.camera.INaviCamera;

import java.util.List;

/**
 * 测速绘制实现， NoOp
 */
public class NoOpCameraDisplay implements ICameraDisplay {

    /**
     * Kept from the constructor; none of the methods read it.
     */
    private final CommonMap map;

    /**
     * Accepts the same argument as CameraDisplay, so either class can be built from one map.
     */
    public NoOpCameraDisplay(CommonMap map) {
        this.map = map;
    }

    @Override
    public void addCamera(List<INaviCamera> list) {

    }

    @Override
    public void clearCamera() {

    }

    @Override
    public void handleCollide() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void removeCamera(INaviCamera camera) {

    }

    @Override
    public void setNavState(boolean value) {

    }

    @Override
    public void addExternalCollideMarker(BusinessMarker marker) {

    }

    @Override
    public void removeExternalCollideMarker(BusinessMarker marker) {

    }

    @Override
    public void setVisibleCamera(boolean visible) {

    }

    @Override
    public void toggleCameraDayNight(boolean nightMode) {

    }
}
