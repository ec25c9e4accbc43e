/*
 * Adds a JSON ext query parameter to URLs and answers whether the app is shown on screen.
 * addExtToUrl and addExtToUrlSafe both start from the global attributes that FinOmegaSDK provides.
 * They rebuild the query with ext first and every other parameter copied in order, and return the
 * input URL when anything throws. parseExt turns an ext value back into a map. The remaining
 * methods check foreground state, limit logging to debug mode and read an experiment toggle.
 */
package ralrivan

import android.app.ActivityManager
import android.content.Context
import android.net.Uri
import android.util.Log
import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.base.utils.PayBaseConfigUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import experiment.ExperimentManager
import java.io.UnsupportedEncodingException

/**
 * app ext参数相关
 */
object JalvalioBridge {

    fun addExtToUrl(uri: String?): String {
        // Null or empty input gives an empty string, not null.
        if (uri.isNullOrEmpty()) {
            return ""
        }

        // Falls back to an empty map when the SDK returns null, so the merge below has a target.
        val extHashMap: MutableMap<String, Any> = FinOmegaSDK.getFinGlobalExtAttrs() ?: mutableMapOf()

        val originUri = Uri.parse(uri)
        // The query is cleared so the rebuilt ext can be placed first and the old ext value
        // dropped.
        val newUri = originUri.buildUpon().clearQuery()
        try {
            val originExt = originUri.getQueryParameter("ext")
            if (!originExt.isNullOrEmpty()) {
                val originExtValues = parseExt(originExt)
                if (originExtValues != null) {
                    // Keys from the URL's own ext overwrite global ones. For example, global
                    // {"a":"x"} and URL ext {"a":"y","b":"z"} give {"a":"y","b":"z"}.
                    extHashMap.putAll(originExtValues)
                }
            }

            // When there is nothing to send, ext is still appended, as an empty value.
            val newExt = if (extHashMap.isNotEmpty()) {
                Gson().toJson(extHashMap)
            } else {
                ""
            }

            newUri.appendQueryParameter("ext", newExt)

            // Repeated keys keep every value through getQueryParameters.
            for (key in originUri.queryParameterNames) {
                if (key != "ext") {
                    for (value in originUri.getQueryParameters(key)) {
                        newUri.appendQueryParameter(key, value)
                    }
                }
            }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            return uri
        } catch (e: Throwable) {
            e.printStackTrace()
            return uri
        }

        return newUri.build().toString()
    }

    /**
     * Like [addExtToUrl], but the ext already in the url is replaced, not merged.
     */
    fun addExtToUrlSafe(uri: String?): String {
        if (uri.isNullOrEmpty()) {
            return ""
        }

        val extHashMap: MutableMap<String, Any> = FinOmegaSDK.getFinGlobalExtAttrs() ?: mutableMapOf()

        val originUri = Uri.parse(uri)
        val newUri = originUri.buildUpon().clearQuery()
        try {
            val newExt = if (extHashMap.isNotEmpty()) {
                Gson().toJson(extHashMap)
            } else {
                ""
            }

            newUri.appendQueryParameter("ext", newExt)

            for (key in originUri.queryParameterNames) {
                if (key != "ext") {
                    for (value in originUri.getQueryParameters(key)) {
                        newUri.appendQueryParameter(key, value)
                    }
                }
            }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            return uri
        } catch (e: Throwable) {
            e.printStackTrace()
            return uri
        }

        return newUri.build().toString()
    }

    fun parseExt(ext: String): Map<String, Any>? {
        var result: Map<String, Any>? = null
        try {
            // The anonymous TypeToken subclass keeps the HashMap<String, Any> generic type for
            // Gson; malformed JSON is logged and null is returned.
            result = Gson().fromJson(ext, object : TypeToken<HashMap<String, Any>>() {

            }.type)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    fun isAppActive(context: Context): Boolean {
        // True only when both the top task and a foreground process belong to this package.
        return isTopActivityMine(context) && isAppInForeground(context)
    }

    fun isTopActivityMine(context: Context): Boolean {
        var isTopMine = false
        try {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Only the first task returned is inspected, and any exception counts as not mine.
            val tasks = am.getRunningTasks(1)
            if (tasks != null && tasks.isNotEmpty()) {
                val topActivity = tasks[0].topActivity
                isTopMine = topActivity != null && topActivity.packageName == context.packageName
            }
        } catch (e: Throwable) {
        }

        return isTopMine
    }

    fun isAppInForeground(context: Context): Boolean {
        try {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningProcesses = am.runningAppProcesses
            if (runningProcesses != null && runningProcesses.isNotEmpty()) {
                for (processInfo in runningProcesses) {
                    // The first process that is foreground with REASON_UNKNOWN decides the result,
                    // and only its first package name is compared.
                    if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                            && processInfo.importanceReasonCode == ActivityManager.RunningAppProcessInfo.REASON_UNKNOWN) {
                        return processInfo.pkgList[0] == context.packageName
                    }
                }
            }
        } catch (e: Throwable) {
        }

        return false
    }

    fun logDebug(str: String) {
        if (PayBaseConfigUtil.isDebugMode()) {
            Log.e("WalletJalvalio", str)
        }
    }

    fun isExtEnabled(): Boolean {
        return ExperimentManager.getToggle("global_wallet_jalvalio_ext").isEnabled()
    }
}
