/*
 * Resolves a deferred deep link for the driver app. Both public entries funnel into startVelviVo,
 * which waits for login when needed. requestVelviVoInfo then builds the request parameters and
 * races an advertising-id lookup against a 4000 ms fallback. Whichever of IdfaCallback and the
 * fallback reaches requestVelviVoApi first removes the request's start time from deferTimestamps
 * and sends the gateway call; the other finds nothing to remove and stops. LandPageCallback turns
 * the reply into a PageLinkBean for the caller's listener, while scheduleLandingJump delays a
 * landing-page jump until five seconds after recordAppOpenTime.
 */
package velvivo

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.android.didi.bfflib.Bff
import com.android.didi.bfflib.IBffProxy
import com.didi.sdk.util.HandlerUtils
import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.foundation.rpc.RpcCallbacks.ResponseCallback
import com.didiglobal.driver.core.sdk.velvivo.model.VelviVoConfigItem
import com.didiglobal.driver.core.support.config.ImConfigPreferences
import com.didiglobal.driver.core.support.manager.SchemeRouter
import com.didiglobal.driver.core.support.util.GsonProvider
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import login.ui.DeviceId
import com.didiglobal.driver.core.support.util.EventTracker2
import experiment.ConfigParams
import experiment.ExperimentManager
import kotlin.jvm.internal.Ref
import app.login.CancelCallback
import driver.pagelink.PageLinkCallback
import app.driver.proxy.CountryInfo
import app.driver.proxy.LocationFacade
import app.driver.proxy.LoginFacade
import app.login.LoginHub
import driver.support.DeviceInfo2
import driver.support.TimeUtils
import app.context.TrackerProvider
import java.io.IOException

/**
 * 深度延迟链接逻辑处理
 */
object VelviVoManager {

    /**
     * Set only by checkFirstTimeOpen and read by requestVelviVoInfo to send "first_open" instead
     * of "session_start"; once set it stays true for the rest of the process.
     */
    @JvmField
    var firstOpen =false
    /**
     * Written by recordAppOpenTime; -1 means no open recorded yet, which makes scheduleLandingJump
     * compute a negative delay and jump at once.
     */
    @JvmField
    var lastOpenTime: Long = -1
    /**
     * Set by the first scheduleLandingJump and never cleared in this object, so any later jump
     * needs the enable_multiple_url_jump switch.
     */
    @JvmField
    var landingJumpScheduled = false
    @JvmField
    var testEnv = false

    /**
     * Start times of requests whose gateway call has not been sent yet; each entry is consumed by
     * the first path to reach requestVelviVoApi. Two requests started in the same millisecond
     * share one entry, so only one of them sends.
     */
    private val deferTimestamps= java.util.HashSet<Long>()
    /**
     * The single login listener waiting to replay a request; a new request made while logged out
     * unregisters and replaces the previous one.
     */
    private var pendingLoginCallback: CancelCallback? = null

    /**
     * Keeps every argument of a request made while logged out and replays it through
     * requestVelviVoInfo after login.
     */
    class LoginCallback(private val context: Context,
                        private val  sourceName: String?,
                        private val  ddlCode: String?,
                        private val  cId: String?,
                        private val  type: String?,
                        private val  fbUrl: String?,
                        private val  ddlUrl: String?,
                        private val  fromUrl: String?,
                        private val  callback: PageLinkCallback.PageLinkLoadListener?):CancelCallback{
        /**
         * Cancelling leaves the callback registered and pendingLoginCallback unchanged, so a later
         * successful login still replays the request.
         */
        override fun onCancel() {

        }

        /**
         * Unregisters itself before replaying so one login sends the request once; any exception
         * is logged instead of reaching LoginHub.
         */
        override fun onSuccess(activity: Activity?, extra: String?) {
            try {
                LoginHub.removeResultCallback(this)
                pendingLoginCallback = null
                requestVelviVoInfo(context,sourceName,ddlCode,cId,type,fbUrl,ddlUrl, fromUrl,callback)
            } catch (e: Exception){
                EventTracker2.logVelviVoWithFlag("延迟深链登录成功回调", e.toString())
            }
        }
    }

    /**
     * Converts the gateway reply into a PageLinkBean for the listener; the listener is not called
     * when the reply is late, when an errno-0 reply has no "data" member, or when handling throws.
     */
    class LandPageCallback(private val startTime: Long,
                           private val cId: String?,
                           private val ddlCode: String?,
                           private val sourceName: String?,
                           private val fromUrl: String?,
                           private val callback:PageLinkCallback.PageLinkLoadListener?): ResponseCallback<JsonObject>{

        override fun onSuccess(data: JsonObject?) {
            try {
                // startTime here is the moment requestVelviVoApi sent the call, not when the
                // advertising-id lookup began, so only the gateway round trip counts.
                val diffTime = TimeUtils.now() - startTime
                // The config value is in seconds and defaults to 8 when the experiment or
                // parameter is absent, giving 8000 ms; a config of 3 gives 3000.
                val timeout = (getVelviVoConfig()?.getParam("api_timeout_millisecond", 8) ?: 8) * 1000L
                // Example: with the 8000 ms default, a reply after 9200 ms is tracked and dropped
                // with no listener call, while one after 7900 ms goes on.
                if(diffTime > timeout ){
                    TrackerProvider.byName("igd_defer_link").trackMap("延迟深链接口返回超时不跳转", hashMapOf<String, Any?>("timeout_millisecond" to timeout,"api_spend_millisecond" to diffTime,"cid" to cId,"from_url" to fromUrl))
                    return
                }

                TrackerProvider.byName("igd_defer_link").trackMap("延迟深链接口返回未超时跳转", hashMapOf<String, Any?>("timeout_millisecond" to timeout,"api_spend_millisecond" to diffTime,"cid" to cId,"from_url" to fromUrl))
                // A missing errno yields null, which is not 0, so the reply takes the error branch
                // with source "null".
                val code = data?.get("errno")?.asInt
                val event = buildVelviVoEvent()
                event.deepLink =cId
                event.route=ddlCode
                event.name =sourceName
                event.id =fromUrl
                // Any non-zero errno is passed to the listener as the source string, with no page
                // link.
                if (code != 0) {
                    event.source=code.toString()
                    callback?.onLoaded(event)
                    return
                }

                // A successful reply without "data" ends here without notifying the listener.
                val dataElement = data?.get("data") ?: return
                val info = parseVelviVoConfig(dataElement as? JsonObject)

                var landingPageLink = info?.landingPageLink
                // "-12845" marks a reply whose config has no landing link or could not be parsed;
                // the event still carries that link and the raw data as extras.
                if( TextUtils.isEmpty(landingPageLink) ){
                    event.source="-12845"
                }
                event.pageLink=landingPageLink
                event.setExtras(dataElement as? JsonObject)

                callback?.onLoaded(event)
            }catch (e:Exception){
                EventTracker2.logVelviVoWithFlag("请求延迟深链requestLandPage接口返回解析异常", e.toString())
            }
        }

        /**
         * A request failure reaches the listener with source "-1" and the same identifying fields
         * as a reply.
         */
        override fun onFailure(exception: IOException?) {
            try {
                TrackerProvider.byName("igd_defer_link").trackMap("请求延迟深链requestLandPage接口请求失败回调", hashMapOf<String, Any?>("exception_trace" to exception?.toString()))
                val event = buildVelviVoEvent()
                event.deepLink=cId
                event.route=ddlCode
                event.name=sourceName
                event.id=fromUrl
                event.source="-1"
                callback?.onLoaded(event)
            }catch (e:Exception){
                EventTracker2.logVelviVoWithFlag("请求延迟深链requestLandPage接口请求失败回调异常", e.toString())
            }
        }
    }

    /**
     * Entry for callers that supply a source name, code, fbUrl and fromUrl; type and ddlUrl are
     * left out of the request.
     */
    @JvmStatic
    fun requestDeferredDeeplinkWithUrl(sourceName: String?,
                                       ddlCode: String?,
                                       cId: String?,
                                       fbUrl: String?,
                                       fromUrl: String?,
                                       callback:PageLinkCallback.PageLinkLoadListener?)=startVelviVo(sourceName,ddlCode,cId,null,fbUrl,null,fromUrl,callback)


    /**
     * Entry for the plain case, with fixed source name "Deferred Deeplink" and code "0"; fbUrl and
     * fromUrl are left out.
     */
    @JvmStatic
    fun requestDeferredDeeplink(type: String?,
                                ddlUrl: String?,
                                cId: String?,
                                callback:PageLinkCallback.PageLinkLoadListener?)=startVelviVo("Deferred Deeplink","0",cId,type,null,ddlUrl,null,callback)

    /**
     * Nothing is sent without an application context; while logged out, the request is parked in a
     * LoginCallback instead of being sent.
     */
    private fun startVelviVo(sourceName:String?,
                               ddlCode:String?,
                               cId:String?,
                               type:String?,
                               fbUrl:String?,
                               ddlUrl:String?,
                               fromUrl:String?,
                               callback:PageLinkCallback.PageLinkLoadListener?){

        val context = DriverApplication.getInstance()?.applicationContext
        if (context == null) {
            EventTracker2.logVelviVoWithFlag("请求延迟深链接口Context为空")
            return
        }

        if (!LoginFacade.getInstance().isLogin) {
            pendingLoginCallback?.let {
                LoginHub.removeResultCallback(it)
            }
            // Only the latest request survives while logged out; earlier ones are dropped, not
            // queued.
            pendingLoginCallback = LoginCallback(context,sourceName,ddlCode,cId,type,fbUrl,ddlUrl, fromUrl,callback)
            pendingLoginCallback?.let { LoginHub.addResultCallback(it) }
        }else {
            requestVelviVoInfo(context,sourceName,ddlCode,cId,type,fbUrl,ddlUrl, fromUrl,callback)
        }
    }

    /**
     * Builds the parameter map once; the advertising-id callback and the timeout fallback share
     * it, and only the path that wins in requestVelviVoApi adds timestamp and rdid.
     */
    private fun requestVelviVoInfo(context: Context,sourceName:String?,ddlCode:String?,cId:String?,type:String?,fbUrl:String?,ddlUrl:String?,fromUrl:String?,callback:PageLinkCallback.PageLinkLoadListener?) {
        val params = HashMap<String,Any?> ()
        // A null ddlCode or cId is sent as "0", while type, fbUrl and ddlUrl are put only when
        // non-null, so absent ones are omitted rather than sent as null.
        params["ddlCode"] = ddlCode ?: "0"
        params["cId"] = cId ?: "0"
        params["appId"] =getAppPackageName()
        params["lat"] =0
        params["userAgent"] ="AdMob/7.10.1 (Android ${Build.VERSION.RELEASE}; ${CountryInfo.getInstance().locale}; ${Build.BOARD})"
        params["appEventType"] =if (firstOpen) "first_open" else "session_start"
        type?.let { params["type"] = it }
        fbUrl?.let { params["fbUrl"] = it }
        ddlUrl?.let { params["ddlUrl"] = it }

        try {
            val startTime = System.currentTimeMillis()
            // Registers this request so that exactly one of the two later paths can claim it.
            deferTimestamps.add(startTime)
            // Set by runVelviVoRequest; it can be true here only if the id callback ran before
            // getAdvertisingIdAsync returned.
            val idfaSync = Ref.BooleanRef()
            DeviceInfo2.getAdvertisingIdAsync(
                DriverApplication.getInstance(),
                IdfaCallback(startTime,context,sourceName,ddlCode,cId,fbUrl,fromUrl,callback,params,idfaSync)
            )
            // Fall back to requesting without the advertising id if it did not arrive synchronously
            if (!idfaSync.element) {
                // After 4000 ms this sends without an advertising id; if the callback already
                // sent, the start time is gone and this does nothing, and an id arriving after the
                // fallback likewise sends nothing.
                HandlerUtils.postDelayed(
                    {runVelviVoRequestOnTimeout(startTime,context,sourceName,ddlCode,cId,fbUrl,fromUrl,callback,params)},
                    4000L)
            }
        } catch (e: Exception) {
            // If the lookup throws before its callback runs, no fallback is posted and the start
            // time stays in deferTimestamps, so this request is never sent.
            EventTracker2.logVelviVoWithFlag("延迟深链请求获取idfa异常")
        }

    }

    /**
     * Sets the flag after the request so a synchronous callback is seen by requestVelviVoInfo
     * when it returns.
     */
    fun runVelviVoRequest(startTime: Long, context: Context, sourceName:String?,ddlCode:String?,
                                    cId:String?,fbUrl:String?,fromUrl: String?,callback:PageLinkCallback.PageLinkLoadListener?, params :HashMap<String,Any?> , idfaSync: Ref.BooleanRef, rdid: String?) {
        requestVelviVoApi(startTime, false, rdid, context, sourceName,ddlCode,cId,fbUrl,fromUrl,callback,params)
        idfaSync.element = true
    }

    private fun runVelviVoRequestOnTimeout(startTime: Long,context: Context,sourceName:String?,ddlCode:String?,cId:String?,fbUrl:String?,fromUrl: String?,callback:PageLinkCallback.PageLinkLoadListener?, params :HashMap<String,Any?>) {
        requestVelviVoApi(startTime, true, null, context, sourceName,ddlCode,cId,fbUrl,fromUrl,callback,params)
    }

    /**
     * Shared by both paths; isTimeout only adds a log line, and rdid is null on the timeout path.
     */
    private fun requestVelviVoApi(startTime: Long,
                                    isTimeout: Boolean,
                                    rdid: String?,
                                    context: Context,
                                    sourceName:String?,
                                    ddlCode:String?,
                                    cId:String?,
                                    fbUrl:String?,
                                    fromUrl: String?,
                                    callback:PageLinkCallback.PageLinkLoadListener?,
                                    params :HashMap<String,Any?>){
        try {
            // Only the first of the id callback and the timeout fallback sends the request
            if (deferTimestamps.remove(startTime)) {
                if (isTimeout) {
                    EventTracker2.logVelviVoWithFlag("延迟深链请求获取idfa回调超时", "",true )
                }
                // Seconds at send time: 1234567 ms becomes 1234.
                params["timestamp"] = System.currentTimeMillis() / 1000
                // Always written, so the timeout path sends the rdid key with a null value.
                params["rdid"] = rdid
                // Shadows the startTime parameter, which has already served as the deferTimestamps
                // key; LandPageCallback measures elapsed time from here.
                val startTime = TimeUtils.now()
                Bff.callImmediately(
                    IBffProxy.Ability.Builder(context, "ibt-guarana-mis-ads_data_gateway/getDeferredDeepLink")
                        .setParams(params)
                        .setCallback(
                            LandPageCallback(startTime,cId,ddlCode,sourceName,fromUrl,callback)
                        )
                        .build()
                )
            }
        }catch (e:Exception){
            EventTracker2.logVelviVoWithFlag("延迟深链请求获取idfa回调异常")
        }
    }

    /**
     * Fills the fields shared by every reported event: latitude into type, longitude into icon and
     * the device id into url; callers set the rest.
     */
    private fun buildVelviVoEvent():PageLinkCallback.PageLinkBean = PageLinkCallback.PageLinkBean().apply {
        type =LocationFacade.getInstance().latitude.toString()
        icon =LocationFacade.getInstance().longitude.toString()
        url =DeviceId.getDeviceId()
    }

    private fun parseVelviVoConfig(json: JsonElement?) :VelviVoConfigItem? {
        if (json == null) return null
        var info:VelviVoConfigItem?=null
        try {
            info = GsonProvider.getGson().fromJson(json.toString(), VelviVoConfigItem::class.java)
        }catch (e:Exception){
            EventTracker2.logVelviVoWithFlag("延迟深链接口json解析异常",e.toString())
        }
        return info
    }

    /**
     * A url that Uri.parse or the router rejects is logged, not thrown; nothing happens when there
     * is no application.
     */
    private fun jumpToLandingPage(url: String?) {
        try {
            DriverApplication.getInstance()?.application?.let {
                SchemeRouter.getInstance().processSchemeUri(it, Uri.parse(url), false)
            }
        }catch (e:Exception){
            EventTracker2.logVelviVoWithFlag("深度延迟链接落地页重复跳转异常",e.toString())
        }
    }

    /**
     * Tracks only "unidriver" links carrying ddl=new; null and other links are ignored.
     */
    @JvmStatic
    fun reportUriSchemeLog(uri: Uri?, success: Boolean?) {
        try {
            if(uri == null) return
            if("unidriver" == uri.scheme && "new" ==uri.getQueryParameter("ddl") ){
                val event = buildVelviVoEvent().apply {
                    name="URL Scheme"
                    id=uri.toString()
                }
                // A null success counts as failure and is reported as "-12846".
                val result =if(success == true) "0" else "-12846"
                VelviVoTracker.trackOpenResult(event,result)
            }
        }catch (e:Exception){
            EventTracker2.logVelviVoWithFlag("延迟深链URLScheme埋点上报异常",e.toString() )
        }
    }

    /**
     * Jumps at most once per process unless enable_multiple_url_jump is 1; a missing config counts
     * as off.
     */
    fun scheduleLandingJump(url: String?) {
        if (TextUtils.isEmpty(url)) {
            return
        }

        if (landingJumpScheduled) {
            val config = getVelviVoConfig()
            val isMultipleJump = config?.getParam("enable_multiple_url_jump", 0) == 1
            if (!isMultipleJump) {
                try {
                    TrackerProvider.byName("igd_defer_link").trackParams("深度延迟链接落地页重复跳转", hashMapOf<String, Any?>("duplicate_landing_url" to url ))
                } catch (e:Exception) {
                    Log.e("igd_defer_link","深度延迟链接落地页重复跳转Lambo埋点异常" )
                }
                return
            }
        }

        landingJumpScheduled = true
        val now = TimeUtils.now()
        // Waits until five seconds after the last recorded open: an open 1200 ms ago gives 3800
        // ms.
        val delay = 5000 - (now - lastOpenTime)
        // Clamps to 0..5000: an open 7000 ms ago gives -2000 and so 0, and a now earlier than
        // lastOpenTime would exceed 5000 and is capped.
        val finalDelay = delay.coerceAtLeast(0L).coerceAtMost(5000L)

        HandlerUtils.postDelayed(Runnable { jumpToLandingPage(url) }, finalDelay)

    }

    @JvmStatic
    fun markFirstOpen() = checkFirstTimeOpen()

    /**
     * The stored flag is written on the first call, so firstOpen becomes true only in the run
     * where the preference was still absent or false.
     */
    fun checkFirstTimeOpen() {
        if (!ImConfigPreferences.getInstance().getBoolean("IS_NOT_FIRST_TIME_OPEN_APP_FOR_DEFER_LINK", false)) {
            firstOpen = true
            ImConfigPreferences.getInstance().putBoolean("IS_NOT_FIRST_TIME_OPEN_APP_FOR_DEFER_LINK", true)
        }
    }

    /**
     * If the application lookup throws, the initial value is returned and the request still goes
     * out with it as appId.
     */
    private fun getAppPackageName(): String {
        var packageName=""
        try {
            packageName = DriverApplication.getInstance().packageName
        }catch (e:java.lang.Exception){
            EventTracker2.logVelviVoWithFlag("延迟深链请求获取包名异常")
        }
        return packageName
    }


    @JvmStatic
    fun recordAppOpenTime() {
        lastOpenTime = TimeUtils.now()
    }

    /**
     * Returns null when the experiment is absent; each caller shown then uses its own default.
     */
    fun getVelviVoConfig(): ConfigParams? {
        val config = ExperimentManager.getExperiment("igd_defer_deeplink_config")
        return config?.getParams()
    }
}
