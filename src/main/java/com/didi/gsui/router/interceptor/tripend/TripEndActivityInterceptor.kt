/*
 * Routes trip end navigation by checking the SDK level and a remotely configured list of model and
 * SDK pairs, then redirecting the request to either the regular page or the variant for affected
 * devices.
 */
package com.didi.gsui.router.interceptor.tripend

import android.os.Build
import com.didi.drouter.router.IRouterInterceptor
import com.didi.drouter.router.Request
import com.didiglobal.driver.util.ViewTextUtils
import experiment.ExperimentManager
import org.json.JSONArray
import org.json.JSONObject

class TripEndActivityInterceptor : IRouterInterceptor {

    // True when the current device model and SDK level appear in the remotely configured crash list.
    private fun isCrashDevice(): Boolean {
        // The config is read only when the experiment is allowed; otherwise the value stays null.
        val result = ExperimentManager.getExperiment("global_driver_opt_crash_types").takeIf { it.isAllowed() }
        val config = result?.getConfig()
        val value = config?.getString("t_end_device", "")
        if (ViewTextUtils.isBlank(value)) {
            return false
        }
        // Malformed JSON or a non-object entry throws, which is treated as no match.
        try {
            val jsonArray = JSONArray(value)
            val jsonObjectSize = jsonArray.length()
            for (i in 0 until jsonObjectSize) {
                val jsonObject = jsonArray.getJSONObject(i)
                val model = jsonObject.optString("model", "")
                val osVersion = jsonObject.optInt("os_version", -1)
                // An entry without os_version gets -1, which never equals a real SDK level.
                if (Build.MODEL == model && Build.VERSION.SDK_INT == osVersion) {
                    return true
                }
            }
        } catch (e: Exception) {
            return false
        }
        return false
    }

    // Android 9 and listed devices are sent to the fixed trip end page.
    override fun handle(request: Request) {
        // Short-circuiting skips the config lookup entirely on SDK 28.
        if (Build.VERSION.SDK_INT != 28 && !isCrashDevice()) {
            request.interceptor.onRedirect("/main/tripEndV2", request.b)
        } else {
            request.interceptor.onRedirect("/main/tripEndV2_fix_28", request.b)
        }
    }
}
