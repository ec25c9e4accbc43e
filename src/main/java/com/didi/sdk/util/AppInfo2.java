package com.didi.sdk.util;

import com.didichuxing.driver.sdk.DriverApplication;

/**
 * The running app's own facts.
 */
public final class AppInfo2 {

    private AppInfo2() {
    }

    /** The app's version name. */
    public static String getAppVersion() {
        return SystemUtil.getVersionName(DriverApplication.getInstance());
    }
}
