package app.init2;

import com.didichuxing.driver.sdk.ApplicationHost;

import im2.IMUtils;

import registry.AutoRegistered;

import startup.StartupTask;

/**
 * Registered automatically and run synchronously to start the IM engine at startup.
 */
@AutoRegistered
public class IMInitTask extends StartupTask {
    @Override
    public String getName() {
        return "IM";
    }

    @Override
    public boolean isSync() {
        return true;
    }

    @Override
    public void onInit(ApplicationHost applicationHost) {
        IMUtils.initEngine();
    }
}
