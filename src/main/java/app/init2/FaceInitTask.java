/*
 * Startup job, registered by annotation, that sets FaceRecognizer's debug mode for the application
 * on the main init thread.
 */
package app.init2;

import com.didichuxing.driver.sdk.ApplicationHost;

import registry.AutoRegistered;

import proxy.FaceRecognizer;

import app.startup3.InitJob;
import com.didiglobal.driver.core.init.InitThread;

@AutoRegistered
public class FaceInitTask extends InitJob {
    @Override
    public String getName() {
        return "Face";
    }

    @Override
    public InitThread getThread() {
        return InitThread.MAIN;
    }

    @Override
    public void init(ApplicationHost applicationHost) {
        // The flag is the constant false, so debug mode is turned off.
        FaceRecognizer.getInstance().setDebugMode(applicationHost.getApplication(), false);
    }
}
