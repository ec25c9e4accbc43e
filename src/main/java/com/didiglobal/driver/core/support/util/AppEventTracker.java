package com.didiglobal.driver.core.support.util;

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

/**
 * The app's own lifecycle events: the process launch and the moment its last activity is gone.
 */
public final class AppEventTracker {

    private AppEventTracker() {
    }

    public static void trackCodeLaunch() {
        OmegaSDKAdapter.trackEvent("tech_driver_app_code_launch");
    }

    public static void trackAllActivityDestroyed() {
        OmegaSDKAdapter.trackEvent("tech_driver_all_activity_destroyed");
    }
}
