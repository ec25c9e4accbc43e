/*
 * Startup job that runs on the main init thread and initialises the FCM manager. It runs inline,
 * or on the background executor when the async experiment toggle is allowed.
 */
package app.init;

import com.didiglobal.driver.core.init.InitThread;
import com.didiglobal.driver.core.support.manager.FcmManager;
import com.didichuxing.driver.sdk.ApplicationHost;
import app.concurrent.BackgroundExecutor;
import experiment.ExperimentManager;
import experiment.ExperimentResult;
import app.startup3.InitJob;
import registry.AutoRegistered;

/**
 * FCM初始化
 */
@AutoRegistered
public class FcmInit extends InitJob {

    @Override
    public void init(final ApplicationHost applicationHost) {
        ExperimentResult experimentResult = ExperimentManager.getToggle("global_driver_anr_fcm_init_async");
        // A null toggle result counts as off, so FcmManager.init then runs synchronously on the
        // calling thread.
        if (experimentResult != null && experimentResult.isAllowed()) {
            BackgroundExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    FcmManager.getInstance().init();
                }
            });
        } else {
            FcmManager.getInstance().init();
        }
    }

    /**
     * The job itself runs on the main thread, so only the async branch moves FCM setup off it.
     */
    @Override
    public InitThread getThread() {
        return InitThread.MAIN;
    }

    @Override
    public String getName() {
        return "FCM";
    }
}
