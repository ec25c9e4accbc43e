/*
 * Writes country-code logs tagged CountryCode through DriverLogger, only in the latin region and
 * only when the global_driver_country_code_log toggle (off by default) allows it; if DriverLogger
 * throws, the message goes to Logcat instead.
 */
package com.didiglobal.driver.core.support.locale

import android.util.Log
import app.core.log.DriverLogger
import com.didichuxing.driver.sdk.RegionChecker
import experiment.ExperimentManager

/**
 * 国家码相关日志，通过DriverLogger输出到log2sd
 */
object LocaleLogger {

    private val isLogEnabled: Boolean
        get() = ExperimentManager.getToggleWithDefault("global_driver_country_code_log", false).allow()


    @JvmStatic
    fun log(msg: String) {
        if (RegionChecker.isRegion("latin") && isLogEnabled) {
            try {
                DriverLogger.getInstance().logTagged("CountryCode", msg)
            } catch (e: Exception) {
                Log.e("CountryCode", "log2sd error:\n $msg")
            }
        }
    }


}
