package driver.modules;

import app.startup3.InitJob;

import com.didiglobal.driver.core.support.util.hook.ContextHookHelper;
import com.didichuxing.driver.sdk.ApplicationHost;

import registry.AutoRegistered;

import experiment.ExperimentManager;
import experiment.ExperimentResult;

@AutoRegistered

public class SharedPreferencesHookPlugin extends InitJob {
    @Override
    public void init(final ApplicationHost host) {
        // A missing toggle result counts as not allowed, so MMKV is disabled unless the experiment
        // explicitly permits it.
        ExperimentResult result = ExperimentManager.getToggle("ibt_driver_mmkv_toggle");
        if (result != null && result.isAllowed()) {
            ContextHookHelper.setMmkvEnabled(true);
        } else {
            ContextHookHelper.setMmkvEnabled(false);
        }
    }


    @Override
    public String getName() {
        return "SharedPreferencesHook";
    }
}
