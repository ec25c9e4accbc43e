/*
 * Supplies a notify-interval rate from the "rate" parameter of the
 * "locsdk_direct_notify_interval_rate" experiment, falling back to 0.95 when the experiment is
 * absent or disabled. The lazily built singleton holds no state, so the value is re-read on each
 * call.
 */
package location2;

import experiment.ExperimentManager;
import experiment.ExperimentResult;

public class NotifyRateConfig {

    private static NotifyRateConfig instance;

    private NotifyRateConfig() {
    }

    synchronized public static NotifyRateConfig getInstance() {
        if (instance == null) {
            instance = new NotifyRateConfig();
        }
        return instance;
    }

    public float getNotifyIntervalRate() {
        ExperimentResult result = ExperimentManager.getResult("locsdk_direct_notify_interval_rate");
        if (result != null && result.isEnabled()) {
            return result.getParams().getParam("rate", 0.95f);
        }

        return 0.95F;
    }

}
