/*
 * Contract for loading an experiment result from a key and an isTest flag.
 */
package app.cache;

import experiment.ExperimentResult;

public interface Loader {
     ExperimentResult load(String key, boolean isTest);
}
