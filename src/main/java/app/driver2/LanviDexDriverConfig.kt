/*
 * Supplies the offline-package download library with its settings by implementing LanviDexOptions.
 * It covers the app name by region, a server URL for each environment, and the fetch interval and
 * report switch from ToggleConfig. The city and token come from the current UserSession. Each
 * getter reads its source again on every call, so nothing is cached here.
 */
package app.driver2

import android.app.Application
import android.content.pm.ApplicationInfo
import app.core.log.DriverLogger
import app.driver.proxy.UserSession
import app.driverconfig.ToggleConfig
import registry.AutoRegistered
import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.driver.sdk.RegionChecker
import com.didichuxing.pkg.download.http.IHttpAdapter
import com.didichuxing.pkg.download.log.Logger
import download.matcher.OfflineCache
import download.matcher.ResourceMatchAdapter
import torrilin.LanviDexOptions

@AutoRegistered
class LanviDexDriverConfig : LanviDexOptions {

    private val mLogger = DriverLogger.getInstance()
    private val BRAZIL_APP_NAME = "brazildriver"
    private val LATIN_APP_NAME = "zaldanix"
    private val AUS_APP_NAME = "ausdriver"

    override fun getAppName(): String {
        // Regions are checked in the order brazil, latin, australia, and the first match wins. A
        // region that matches none of them falls back to the Brazil name.
        return when {
            RegionChecker.isRegion("brazil") -> {
                BRAZIL_APP_NAME
            }

            RegionChecker.isRegion("latin") -> {
                LATIN_APP_NAME
            }

            RegionChecker.isRegion("australia") -> {
                AUS_APP_NAME
            }

            else -> {
                BRAZIL_APP_NAME
            }
        }
    }

    /**
     * Returning null here and in getHttpAdapter leaves the choice to the library's own handling of
     * a missing value.
     */
    override fun getMinVersion(): Int? = null

    override fun getPreUrl(): String? = "https://offline-pkg-pre.example"

    override fun getHttpAdapter(): IHttpAdapter? = null

    /**
     * The interval comes from the current ToggleConfig instance on each call.
     */
    override fun getFetchInterval(): Int {
        return ToggleConfig.getInstance().becomeActiveFetchInterval
    }

    override fun getLogger(): Logger {
        // Messages that carry a throwable go to the error log, and all others go to the debug log,
        // both under the tag "LanviDex".
        return object : Logger {
            override fun log(msg: String, throwable: Throwable?) {
                if (throwable != null) {
                    mLogger.errorWithThrowable("LanviDex", msg, throwable)
                } else {
                    mLogger.debugMessageWithTag("LanviDex", msg)
                }
            }
        }
    }


    /**
     * ResourceMatchAdapter's singleton serves as the offline cache.
     */
    override fun getOfflineCache(): OfflineCache? {
        return ResourceMatchAdapter.getInstance()
    }

    override fun getApplication(): Application {
        return DriverApplication.getInstance().application
    }

    override fun getCityId(): String? {
        return UserSession.getInstance().cityId
    }

    override fun getToken(): String? {
        return UserSession.getInstance().ticket
    }

    /**
     * Debug mode follows the installed app's FLAG_DEBUGGABLE bit. For example, a debug build has
     * the bit set, so the masked value is non-zero and the method returns true.
     */
    override fun isDebug(): Boolean {
        return (getApplication().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    override fun getProdUrl(): String? = "https://offline-pkg.example"

    override fun isNeedReport(): Boolean {
        return ToggleConfig.getInstance().isNeedReport
    }

    /**
     * Always false, whatever the environment or build type.
     */
    override fun isHttpsEnabled(): Boolean = false

    override fun getDevUrl(): String? = "https://offline-pkg-dev.example"
}
