/*
 * Supplies app, device and region data to the deviceinfo library, taken from the host app's
 * singletons and android.os.Build. getDeviceInfo gathers the separate getters into one DeviceInfo.
 * trackEvent ignores its input and getScale returns 0.0.
 */
package app.device2

import android.os.Build

import app.driver.proxy.AppInfo2
import app.router.RouterFacade
import app.tracking2.TrackingClock

import appstate.ActivityManager2

import com.didichuxing.driver.sdk.DriverApplication
import com.didiglobal.driver.core.support.util.SystemUtil2

import deviceinfo.DeviceInfo
import deviceinfo.DeviceInfoSource

import driver.support.ActivityStateChecker

open class DeviceInfoProvider: DeviceInfoSource {
    override fun trackEvent(event: String?, params: MutableMap<String, Any>?) {

    }

    override fun getVersionName(): String {
        return ActivityStateChecker.getVersionName(DriverApplication.getInstance())
    }

    override fun getTimestamp(): Long {
        return TrackingClock.now()
    }

    override fun openHomePage() {
        RouterFacade.getRouter("/main/homePageActivity").navigate()
    }

    /**
     * "brazil" maps to "1" and "australia" maps to "2". Any other region value keeps "0".
     */
    override fun getRegionCode(): String {
        var country="0";
        when(AppInfo2.getInstance().getRegion())
        {
            "brazil"->country="1";
            "australia"->country="2";
        }
        return country;
    }

    override fun getVersionCode(): String {
        return ActivityStateChecker.getVersionCode(DriverApplication.getInstance()).toString()
    }

    override fun isAppForeground(): Boolean {
        return ActivityManager2.getInstance().isForeground()
    }

    override fun getScale(): Double {
        return 0.0;
    }

    override fun getOsVersion(): String {
        // This is the API level as text, for example "33", not the release name.
        return Build.VERSION.SDK_INT.toString()
    }

    override fun getDeviceModel(): String {
        // For example, brand "google" and model "Pixel 7" give "google_Pixel 7".
        return Build.BRAND+"_"+ Build.MODEL
    }

    override fun getAppName(): String {
        return SystemUtil2.getAppName();
    }

    /**
     * Calls the open getters, so a subclass that overrides any of them also changes what goes into
     * this bundle.
     */
    override fun getDeviceInfo(): DeviceInfo {
        var info=DeviceInfo()
        info.setAppName(getAppName())
        info.setVersionCode(getVersionCode())
        info.setVersionName(getVersionName())
        info.setRegion(getRegionCode())
        info.setOsVersion(getOsVersion().toString())
        info.setDeviceModel(getDeviceModel())
        return info
    }

}
