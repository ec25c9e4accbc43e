package homeinit;

import android.app.Activity;

import experiment.ExperimentManager;

/**
 * The home page's start-up work: it loads the experiment toggles the home reads for this driver,
 * then marks the home ready. An activity that is already finishing leaves the home not ready.
 */
public class HomeInitializer {

    public void init(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ExperimentManager.refresh(() -> HomeStateManager.getInstance().setReady(true));
    }
}
