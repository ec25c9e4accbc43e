/*
 * Adapts ExperimentManager to VisionConfigSource. Layer config and enabled state come from the
 * experiment looked up by key, and route state listeners are registered with ExperimentManager.
 */
package navigation.adapter;

import experiment.ExperimentManager;
import experiment.ExperimentResult;
import listener2.StateListener;
import navi.vision.VisionConfigSource;

public class NaviBridge implements VisionConfigSource {

    @Override
    public ExperimentResult getLayerConfig(String key) {
        return ExperimentManager.getExperiment(key);
    }

    @Override
    public Boolean isLayerEnabled(String key) {
        ExperimentResult e = ExperimentManager.getExperiment(key);
        return e.isEnabled();
    }

    @Override
    public void setRouteState(StateListener listener) {
        ExperimentManager.addStateListener(listener);
    }
}
