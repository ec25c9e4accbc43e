package safemode;

import android.app.Application;

import com.zaldanix.safemodesdk.SafeModeConfig;
import com.zaldanix.safemodesdk.SafeModeManager;

import app.globalconfig.FeatureToggles;
import experiment.ExperimentManager;

/** Tells safe mode the server's config and switch, as the experiment global_driver_safemode_config gives them. */
public class SafeModeState implements SafeModeManager.State {

    private final Application application;

    public SafeModeState(Application application) {
        this.application = application;
    }

    @Override
    public SafeModeConfig getConfig() {
        return FeatureToggles.getInstance().getSafeModeConfig();
    }

    @Override
    public boolean isSafeModeEnabled() {
        return FeatureToggles.getInstance().isSafeModeEnabled();
    }

    @Override
    public void applyResult(Object lock) {
        ExperimentManager.refresh(() -> {
            synchronized (lock) {
                lock.notifyAll();
            }
        });
    }
}
