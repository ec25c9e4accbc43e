/*
 * Holds one process-wide on/off flag in a lazily created singleton. The flag starts true and turns
 * false once `loadDowngradeToggle` finds the experiment toggle present and allowing; nothing here
 * sets it back to true.
 */
package app.tracking5;

import experiment.ExperimentManager;
import experiment.ExperimentResult;

public class BrariNorDowngrade {
    /**
     * Marked volatile so the double-checked locking in `getInstance` publishes a fully constructed
     * instance to other threads.
     */
    private static volatile BrariNorDowngrade instance;
    private boolean enabled = true;

    private BrariNorDowngrade() {
    }

    public static BrariNorDowngrade getInstance() {
        if (instance == null) {
            synchronized (BrariNorDowngrade.class) {
                if (instance == null) {
                    instance = new BrariNorDowngrade();
                }
            }
        }
        return instance;
    }

    /**
     * Only ever clears the flag: a null result or a disallowed toggle leaves the current value
     * untouched, so repeated calls cannot re-enable it.
     */
    public void loadDowngradeToggle() {
        ExperimentResult experimentResult = ExperimentManager.getToggle("global_driver_flutter_trip_picker_downgrade_toggle");
        if (experimentResult != null && experimentResult.allow()) {
            this.enabled = false;
        }
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
