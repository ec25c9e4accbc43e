package navi.vision;

import experiment.ExperimentResult;

import camera.CameraHelper;

/**
 * Supplies per-key layer settings and enabled flags, and takes the camera helper that route state
 * is pushed into.
 */
public interface VisionConfigSource {
    ExperimentResult getLayerConfig(String key);

    Boolean isLayerEnabled(String key);

    void setRouteState(CameraHelper helper);
}
