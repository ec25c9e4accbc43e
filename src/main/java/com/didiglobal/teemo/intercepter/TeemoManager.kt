/*
 * Checks HTTP traffic against a list of path configurations on a background handler thread and
 * passes what it finds to TrackManager.track. The public doCheck posts one task that runs the
 * private doCheck and then clear() for each PathConfig. The private doCheck first reads error
 * codes from a successful response and applies the response rules. Unless that step says to stop,
 * it then applies the body and query rules to the request and reads lambo info. Rule failures and
 * selected values collect in fields shared across these methods, so the work relies on running
 * only on the one handler thread.
 */
package com.didiglobal.teemo.intercepter

import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import com.didichuxing.foundation.net.rpc.http.HttpRequest
import com.didichuxing.foundation.net.rpc.http.HttpResponse2
import com.didiglobal.teemo.model.NetConfigData
import com.didiglobal.teemo.model.NetTrackData
import com.didiglobal.teemo.model.PathConfig
import com.didiglobal.teemo.model.Regx
import com.didiglobal.teemo.track.TrackManager
import com.didiglobal.teemo.util.FindAndGetUtils
import com.didiglobal.teemo.util.RegUtils
import org.json.JSONException
import org.json.JSONObject

class TeemoManager {

    /**
     * Set by checkResponse and read by doCheck when tracking. clear() resets it to null after each
     * config.
     */
    private var errMsg: String? = null
    private var errNo: String? = null
    private var lamboInfo: String? = null

    private val mHandlerThread = HandlerThread("TeemoManager")

    private val extraAttrsMap = HashMap<String, Any?>()
    private val errorAttrsList = mutableListOf<NetTrackData>()

    /**
     * Null only if the thread's looper was null at init; in that case doCheck posts nothing and no
     * checks run.
     */
    private var mHandler: Handler? = null

    init {
        mHandlerThread.start()
        val looper = mHandlerThread.looper
        if (looper != null) {
            mHandler = Handler(looper)
        }
    }

    @Retention(AnnotationRetention.RUNTIME)
    annotation class CheckType

    companion object {

        /**
         * Singleton created on first access; its handler thread starts at that moment.
         */
        val instance: TeemoManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TeemoManager() }

        const val TYPE_BFF = 1
        const val TYPE_GATE_WAY = 2
        const val TYPE_API = 3
    }

    fun doCheck(netCheckers: MutableList<PathConfig>, @CheckType type: Int, tag: String?, request: HttpRequest?, response: HttpResponse2?, requestBody: String?, responseBody: String?) {
        // The checks run later on the background thread, so the caller returns at once and the
        // list and bodies it passed are read when the task runs.
        mHandler?.post {
            netCheckers.forEach {
                doCheck(it.config, it.urlFlag, it.bffKeyPath, type, tag, request, response, requestBody, responseBody)
                // Resets the shared state so findings from one config never reach the next
                // config's track call.
                clear()
            }
        }
    }

    private fun doCheck(config: NetConfigData, urlFlag: String?, bffKeyPath: String?, @CheckType type: Int, tag: String?, request: HttpRequest?, response: HttpResponse2?, requestBody: String?, responseBody: String?) {
        // forward stays true when the response or body is null or the response is unsuccessful, so
        // request checks and tracking still run; httpCode stays 0 when either is null.
        var forward = true
        var httpCode = 0
        if (responseBody != null && response != null) {
            httpCode = response.status
            if (response.isSuccessful) {
                forward = checkResponse(type, responseBody, config, urlFlag, bffKeyPath)
            }
        }
        if (forward) {
            if (!config.requestBodyRegex.isNullOrEmpty()) {
                checkRequestBody(requestBody, config.requestBodyRegex, urlFlag)
            }
            if (!requestBody.isNullOrEmpty() && !config.requestQueryRegex.isNullOrEmpty()) {
                checkRequestQuery(requestBody, config.requestQueryRegex)
            }
            // BFF requests read lambo info from the body at lamboInfoPath; other types parse the
            // body as a query string.
            lamboInfo = if (type == TYPE_BFF) {
                FindAndGetUtils.getLamboInfoFromBody(requestBody, urlFlag, config.lamboInfoPath)
            } else {
                if (!requestBody.isNullOrEmpty()) {
                    FindAndGetUtils.getLamboInfoFromQuery(requestBody)
                } else {
                    null
                }
            }
            TrackManager.track(httpCode, lamboInfo, bffKeyPath, tag, errNo, errMsg, responseBody, extraAttrsMap, errorAttrsList)
        }
    }

    private fun checkRequestQuery(requestBody: String, requestQueryRegex: MutableList<Regx>?): Boolean {
        requestQueryRegex?.forEach {
            val keyPath = it.keyPath ?: return@forEach
            // Matches the key at the start or after an '&' and points at the key itself; for
            // "a=1&id=7&b=2" with keyPath "id", indexOf gives 3 and queryIndex becomes 4.
            val queryIndex = if (requestBody.startsWith("$keyPath=")) 0 else requestBody.indexOf("&$keyPath=").let { i -> if (i >= 0) i + 1 else i }
            var value: String? = null
            if (queryIndex >= 0) {
                val tempBody = requestBody.substring(queryIndex)
                val subStringIndex = tempBody.indexOf("&")
                value = if (subStringIndex >= 0) {
                    // Skips "keyPath=" and stops at the next '&'; in the example tempBody is
                    // "id=7&b=2" and value is "7".
                    tempBody.substring(keyPath.length + 1, subStringIndex)
                } else {
                    tempBody.substring(keyPath.length + 1)
                }
                if (it.regex?.isNotEmpty() == true && !RegUtils.regMatch(value, it.regex!!)) {
                    addToTrack(it.name, keyPath, value)
                }
            } else {
                // A missing parameter counts as a failure only when the rule has a regex.
                if (it.regex?.isNotEmpty() == true) {
                    addToTrack(it.name, keyPath, null)
                }
            }

            // With useAsExtraAttr 1, the value is stored under the rule name, and it is null when
            // the parameter is absent.
            if (it.useAsExtraAttr == 1) {
                val key = it.name
                if (!key.isNullOrEmpty()) {
                    extraAttrsMap[key] = value
                }
            }
        }
        // Always false; doCheck ignores the result.
        return false
    }

    private fun checkRequestBody(requestBody: String?, requestBodyRegex: MutableList<Regx>?, urlFlag: String?): Boolean {
        if (requestBody != null && requestBodyRegex != null) {
            for (regx in requestBodyRegex) {
                val value = FindAndGetUtils.findValueByPath(regx.keyPath, requestBody, urlFlag)
                if (value == null) {
                    if (regx.regex?.isNotEmpty() == true) {
                        addToTrack(regx.name, regx.keyPath, null)
                    }
                } else {
                    if (regx.regex?.isNotEmpty() == true && !RegUtils.regMatch(value.toString(), regx.regex!!)) {
                        addToTrack(regx.name, regx.keyPath, value.toString())
                    }
                }

                if (regx.useAsExtraAttr == 1) {
                    val key = regx.name
                    if (!key.isNullOrEmpty()) {
                        extraAttrsMap[key] = value
                    }
                }
            }
        }
        return false
    }

    private fun checkResponse(@CheckType type: Int, responseBody: String, config: NetConfigData, urlFlag: String?, bffKeyPath: String?): Boolean {
        var dataJson: JSONObject? = null
        try {
            // An unparseable body leaves dataJson null, and that null is still passed to the
            // lookups below.
            dataJson = JSONObject(responseBody)
        } catch (e: JSONException) {
            Log.w("TeemoManager", "checkResponse json error:${e.message}")
        }
        errNo = FindAndGetUtils.getErrNo(type, urlFlag, config, dataJson)
        errMsg = FindAndGetUtils.getErrMsg(type, urlFlag, config, dataJson)
        // Response rules run for a gateway with any errNo, or for other types when errNo is "0"; a
        // BFF errNo of "500" skips them but still returns true.
        if (errNo != null && (type == TYPE_GATE_WAY || errNo == "0")) {
            config.responseRegex?.forEach {
                // Each rule is guarded, so an exception in one lookup is logged and the remaining
                // rules still run.
                try {
                    val value = FindAndGetUtils.findValueByPathForList(it.keyPath, dataJson, urlFlag)
                    if (value.isNullOrEmpty()) {
                        if (it.regex?.isNotEmpty() == true) {
                            addToTrack(it.name, it.keyPath, null)
                        }
                    } else {
                        if (it.regex?.isNotEmpty() == true && !RegUtils.regMatch(value, it.regex!!)) {
                            addToTrack(it.name, it.keyPath, value)
                        }
                    }

                    if (it.useAsExtraAttr == 1) {
                        val key = it.name
                        if (!key.isNullOrEmpty()) {
                            extraAttrsMap[key] = value
                        }
                    }
                } catch (e: Exception) {
                    Log.e("TeemoManager", "checkResponse err:${e.message}")
                }
            }
            return true
        } else if (errNo == null && bffKeyPath?.contains("xEngine.") == true) {
            return false
        }
        return true
    }

    private fun addToTrack(name: String?, keyPath: String?, value: Any?) {
        errorAttrsList.add(NetTrackData(name, keyPath, value))
    }

    private fun clear() {
        extraAttrsMap.clear()
        errorAttrsList.clear()
        errNo = null
        errMsg = null
        lamboInfo = null
    }
}
