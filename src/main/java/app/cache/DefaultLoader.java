/*
 * Implements Loader by handing each key and isTest flag unchanged to
 * ExperimentManager.loadExperiment.
 */
package app.cache;

import experiment.ExperimentManager;
import experiment.ExperimentResult;

public class DefaultLoader implements Loader {
    @Override
    public ExperimentResult load(String key, boolean isTest) {
        return ExperimentManager.loadExperiment(key, isTest);
    }
}
