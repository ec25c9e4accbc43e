package navi.vision;

import experiment.ExperimentResult;

import listener2.StateListener;

/**
 * Supplies per-key layer settings and enabled flags, and takes the listener told when the
 * experiments change.
 */
public interface VisionConfigSource {
    ExperimentResult getLayerConfig(String key);

    Boolean isLayerEnabled(String key);

    void setRouteState(StateListener listener);
}
