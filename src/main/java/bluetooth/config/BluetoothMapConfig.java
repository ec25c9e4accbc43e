/*
 * Reads the engine valid-time interval from the experiment toggle's params. It falls back to 5000
 * when the toggle is missing or not allowed, when params are absent, or when the key is unset.
 */
package bluetooth.config;

import experiment.ConfigParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;

public class BluetoothMapConfig {
    public static long getEngineValidTime() {
        ExperimentResult result = ExperimentManager.getToggle("global_map_bluetooth_v2_parameter");
        if (result != null && result.isAllowed()) {
            ConfigParams params = result.getParams();
            if (params != null) {
                return params.getParam("engine_valid_time_interval", Integer.valueOf(5000)).intValue();
            }
        }
        return 5000;
    }
}
