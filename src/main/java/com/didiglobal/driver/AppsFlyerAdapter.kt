/*
 * Forwards the analytics and host interface calls to the AppsFlyerLib singleton or to
 * DDAppFlyerLib, and keeps no state of its own.
 */
package com.didiglobal.driver

import android.app.Application
import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.ms.appflyer.DDAppFlyerLib
import pay.AnalyticsApi
import app.driver.proxy.AppsFlyerHost
import registry.AutoRegistered

@AutoRegistered
class AppsFlyerAdapter : AnalyticsApi, AppsFlyerHost {

    /**
     * Uses the application context from DriverApplication. It asks the library for the UID twice
     * and returns an empty string when the first answer is null.
     */
    override fun getUid(): String {
        return if (AppsFlyerLib.getInstance().getAppsFlyerUID(DriverApplication.getInstance().applicationContext) != null) {
            AppsFlyerLib.getInstance().getAppsFlyerUID(DriverApplication.getInstance().applicationContext)!!
        } else ""
    }

    /**
     * Works like the no-argument overload but uses the caller's context.
     */
    override fun getUid(context: Context): String {
        return if (AppsFlyerLib.getInstance().getAppsFlyerUID(context) != null) {
            AppsFlyerLib.getInstance().getAppsFlyerUID(context)!!
        } else {
            ""
        }
    }

    override fun initialize(context: Context) {
        AppsFlyerLib.getInstance().start(context)
    }

    override fun trackEvent(context: Context, key: String, map: Map<String, Any?>?) {
        AppsFlyerLib.getInstance().logEvent(context, key, map)
    }

    /**
     * Passes the customer id on unchanged, including null.
     */
    override fun delayUploadCustomerId(app: Application, customerId: String?) {
        DDAppFlyerLib.delayUploadCustomerId(app, customerId)
    }

    override fun setDebuggable(isDebug: Boolean) {
        DDAppFlyerLib.setDebuggable(isDebug)
    }
}
