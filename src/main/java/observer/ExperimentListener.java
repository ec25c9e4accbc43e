package observer;

import listener2.StateListener;

/**
 * Hears of each update of the stored experiment results (ExperimentManager.registerListener).
 */
public interface ExperimentListener extends StateListener {

    void onExperimentUpdated();

    @Override
    default void onStateChanged() {
        onExperimentUpdated();
    }
}
