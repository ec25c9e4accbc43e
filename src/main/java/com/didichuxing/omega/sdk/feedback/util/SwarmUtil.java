package com.didichuxing.omega.sdk.feedback.util;

import android.app.Application;

import com.didichuxing.driver.sdk.DriverApplication;

/**
 * The feedback SDK's view of the program it runs in.
 */
public final class SwarmUtil {

    private SwarmUtil() {
    }

    public static Application getApplication() {
        return DriverApplication.getInstance();
    }
}
