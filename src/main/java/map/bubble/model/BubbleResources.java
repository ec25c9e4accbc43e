/*
 * Plain holder pairing a name with ExperimentResult values keyed by string; both fields are public
 * and mutable.
 */
package map.bubble.model;

import java.util.Map;

import experiment.ExperimentResult;

public class BubbleResources {
    public String name;
    public Map<String, ExperimentResult> resources;

    public BubbleResources(String name, Map<String, ExperimentResult> resources) {
        this.name = name;
        this.resources = resources;
    }
}
