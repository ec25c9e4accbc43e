package app.init2;

import com.didichuxing.driver.sdk.ApplicationHost;

import registry.AutoRegistered;

import proxy.FaceRecognizer;

import startup.StartupTask;

/**
 * Registered automatically and run synchronously at startup under the name "Face".
 */
@AutoRegistered
public class FaceInitTask extends StartupTask {
    @Override
    public String getName() {
        return "Face";
    }

    @Override
    public boolean isSync() {
        return true;
    }

    @Override
    public void onInit(ApplicationHost applicationHost) {
        // Always turns debug mode off for the face recognizer.
        FaceRecognizer.getInstance().setDebugMode(applicationHost.getApplication(), false);
    }
}
