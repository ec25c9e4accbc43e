package scenes;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Follows which screen (scene) the driver is on: each time a different kind of activity comes to
 * the front, the new scene is reported.
 */
public final class ActivityScenesManager {

    private static final ActivityScenesManager INSTANCE = new ActivityScenesManager();
    private boolean initialized;
    private String currentScene;

    private ActivityScenesManager() {
    }

    public static ActivityScenesManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        DriverApplication.getInstance().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                String scene = activity.getClass().getSimpleName();
                if (!scene.equals(currentScene)) {
                    currentScene = scene;
                    Map<String, Object> params = new HashMap<>();
                    params.put("scene", scene);
                    OmegaSDKAdapter.trackEvent("tech_driver_activity_scene", params);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
