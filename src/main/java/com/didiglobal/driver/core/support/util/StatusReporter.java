package com.didiglobal.driver.core.support.util;

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports the stage the app has reached (2: the home page is created) as an analytics event.
 */
public final class StatusReporter {

    private StatusReporter() {
    }

    public static void report(int status) {
        Map<String, Object> params = new HashMap<>();
        params.put("status", status);
        OmegaSDKAdapter.trackEvent("tech_driver_app_status", params);
    }
}
