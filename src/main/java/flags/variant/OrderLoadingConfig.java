/*
 * Lazily created singleton holding one flag that gates order-loading analytics; the holder idiom
 * reads the experiment toggle once, on first getInstance, so later toggle changes are not seen.
 */
package flags.variant;

import com.didi.common.map.util.DLog;

import experiment.ExperimentManager;
import experiment.ExperimentResult;

public class OrderLoadingConfig {

    private boolean enabled = false;

    private OrderLoadingConfig() {
        ExperimentResult result = ExperimentManager.getToggle("global_map_driver_order_loading_analytic");
        // Disabled unless the toggle exists, is allowed, has an experiment, and its upload
        // parameter is 1.
        if (null == result || !result.isAllowed() || null == result.getExperiment()) {
            DLog.d("global_map_driver_order_loading_analytic", " NOT allowed");
        } else {
            enabled = 1 == result.getExperiment().getParam("upload", 0);

            DLog.d("global_map_driver_order_loading_analytic", " allowed with: " + enabled);
        }
    }

    public static OrderLoadingConfig getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }

    private static class InstanceHolder {
        private static final OrderLoadingConfig INSTANCE = new OrderLoadingConfig();
    }
}
