/*
 * Builds an event from a native NaviCameraList by wrapping each native camera in a
 * SimpleNaviCamera. It carries the update type and style integers unchanged.
 */
package com.fenrano.navigation.engine.event;

import com.fenrano.navigation.engine.core.camera.INaviCamera;
import com.fenrano.navigation.engine.simple.SimpleNaviCamera;
import com.fenrano.navigation.jni.swig.NaviCamera;
import com.fenrano.navigation.jni.swig.NaviCameraList;

import java.util.ArrayList;
import java.util.List;

public class CameraEvent extends NaviEvent {

    private final int style;

    private final List<INaviCamera> cameras;

    private final int updateType;

    /**
     * Cameras keep list order. An empty list leaves cameras null instead of empty, so callers of
     * getCameras must handle null. The native size is narrowed from long to int before the loop.
     */
    public CameraEvent(int updateType, NaviCameraList list, int style) {
        this.updateType = updateType;
        final int size = (int) list.size();
        if (size > 0) {
            cameras = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                NaviCamera camera = list.get(i);
                cameras.add(new SimpleNaviCamera(camera));
            }
        } else {
            cameras = null;
        }
        this.style = style;
    }

    public List<INaviCamera> getCameras() {
        return cameras;
    }

    public int getStyle() {
        return style;
    }

    public int getUpdateType() {
        return updateType;
    }

    @Override
    public String toString() {
        return "CameraEvent{" +
            "updateType=" + updateType +
            ", cameras=" + cameras +
            ", style=" + style +
            '}';
    }
}
