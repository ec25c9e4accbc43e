package app.init2;

import com.didichuxing.driver.sdk.ApplicationHost;

import lifecycle.ActivityTracker;

import registry.AutoRegistered;

import startup.StartupTask;

/**
 * Registered automatically and run synchronously by name "DecoratorInject" to start activity
 * tracking.
 */
@AutoRegistered
public class DecoratorInitTask extends StartupTask {
    @Override
    public String getName() {
        return "DecoratorInject";
    }

    @Override
    public boolean isSync() {
        return true;
    }

    @Override
    public void onInit(ApplicationHost applicationHost) {
        // Needs the Application so it can track activities from startup onward.
        ActivityTracker.init(applicationHost.getApplication());
    }
}
