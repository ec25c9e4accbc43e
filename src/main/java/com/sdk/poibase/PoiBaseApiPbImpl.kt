/*
 * Sends reverse-geocoding requests on a private coroutine scope to a base URL, which a non-empty
 * debug URL replaces at construction. reverseGeo checks the listener, the parameter and the
 * network before handing the request to doNetJob, and passes the call to HawaiiYawHandler when
 * debug mode is off.
 */
package com.sdk.poibase

import android.content.Context
import android.text.TextUtils
import com.didi.sdk.util.NetUtil
import com.sdk.poibase.kotlin.DoubleCheckedCreator
import com.sdk.poibase.kotlin.buildReverseGeoRequest
import com.sdk.poibase.kotlin.doNetJob
import com.sdk.poibase.kotlin.handleReverseGeoResponse
import com.sdk.poibase.kotlin.notifyFailureInScope
import com.sdk.poibase.model.reverse.ReverseGeoParam
import com.sdk.poibase.model.reverse.ReverseGeoResult
import callback.ReverseGeoListener
import debug.DebugConfig

import java.io.IOException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

internal class PoiBaseApiPbImpl private constructor(context: Context) : GenericNaviController {

    /**
     * Instances come from this companion, which wraps the private constructor in
     * DoubleCheckedCreator.
     */
    companion object : DoubleCheckedCreator<PoiBaseApiPbImpl, Context>(::PoiBaseApiPbImpl)

    private val appContext = context

    /**
     * SupervisorJob keeps one failed request from cancelling the others; uncaught exceptions go to
     * ExceptionHandler, keyed by CoroutineExceptionHandler's Key, which only logs them.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default + ExceptionHandler(CoroutineExceptionHandler))

    private var baseUrl: String = "https://poimap.example"

    private var requests = HashMap<String, Job>()


    init {
        val debugUrl = DebugConfig.debugUrl(context)
        if (!TextUtils.isEmpty(debugUrl)) {
            baseUrl = debugUrl
        }
    }

    override fun reverseGeo(param: ReverseGeoParam?, listener: ReverseGeoListener<ReverseGeoResult>?) {
        // This if has no braces, so it governs the whole checked chain below; the final else pairs
        // with it and runs only when debug mode is off.
        if (DebugConfig.isEnabled())
            // A null listener returns silently, a null param reports an IOException, and no
            // network reports a failure with a null cause; both failures are reported through the
            // scope.
            if (listener == null) {
                return
            }  else if (param == null) {
                notifyFailureInScope(scope, IOException("param can not be null!"), listener)
                return
            } else if (!NetUtil.isNetworkAvailable(appContext)) {
                notifyFailureInScope(scope, null, listener)
                return
            } else {
                doNetJob(
                    requests,
                    scope,
                    baseUrl + "/mapapi/reversegeo",
                    buildReverseGeoRequest(param, appContext),
                    listener
                ) { response, bytes ->
                    handleReverseGeoResponse(response, bytes, param, listener)
                }
            }
        else {
            HawaiiYawHandler.getInstance(appContext.applicationContext)?.reverseGeo(param, listener)
        }
    }
}
