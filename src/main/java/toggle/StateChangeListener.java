package toggle;

import listener2.StateListener;

/**
 * A watcher of the experiment results (ExperimentManager's state listener).
 */
public interface StateChangeListener extends StateListener {
}
