/*
 * Startup job, registered by annotation, that runs on the main init thread and hands the
 * Application to ActivityTracker.init.
 */
package app.init2;

import com.didichuxing.driver.sdk.ApplicationHost;

import lifecycle.ActivityTracker;

import registry.AutoRegistered;

import app.startup3.InitJob;
import com.didiglobal.driver.core.init.InitThread;

@AutoRegistered
public class DecoratorInitTask extends InitJob {
    @Override
    public String getName() {
        return "DecoratorInject";
    }

    @Override
    public InitThread getThread() {
        return InitThread.MAIN;
    }

    @Override
    public void init(ApplicationHost applicationHost) {
        // The host supplies the Application instance.
        ActivityTracker.init(applicationHost.getApplication());
    }
}
