package com.didiglobal.driver;

import com.didichuxing.driver.sdk.DriverApplication;

import pay.AppInfo2;

/**
 * The outside SDKs' keys of this app build, bound to pay.AppInfo2 in the service registry: its
 * callers take getVersionName as the Adjust app token and getChannel as the Facebook app id (from
 * the string resources); a debug build is a debuggable one.
 */
public final class ThirdPartyConfig implements AppInfo2 {

    @Override
    public String getVersionName() {
        return DriverApplication.getInstance().getString(R.string.app_adjust_app_token);
    }

    @Override
    public boolean isDebugBuild() {
        return DriverApplication.getInstance().isDebuggable();
    }

    @Override
    public String getChannel() {
        return DriverApplication.getInstance().getString(R.string.app_facebook_app_id);
    }
}
