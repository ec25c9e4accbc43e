/*
 * Adapts an experiment result to the network toggle interface: isEnabled delegates to allow(), and
 * parameters are read through the result's config, with the empty experiment used when the result
 * has no config.
 */
package com.didichuxing.driver.sdk;

import experiment.ConfigParams;
import experiment.ExperimentResult;

public class ExperimentAdapter implements didinet.ToggleFactory.Toggle {

    private final ExperimentResult provider;

    public ExperimentAdapter(ExperimentResult provider) {
        this.provider = provider;
    }

    @Override
    public boolean isEnabled() {
        return provider.allow();
    }

    @Override
    public didinet.ToggleFactory.Experiment getExperiment() {
        final ConfigParams config = this.provider.getConfig();
        if (config == null) {
            return didinet.ToggleFactory.Experiment.EMPTY;
        }
        return new didinet.ToggleFactory.Experiment() {
            @Override
            public <T> T getParam(String key, T defaultValue) {
                return config.get(key, defaultValue);
            }
        };
    }
}
