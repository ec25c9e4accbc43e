/*
 * Sends order-banner show and click events, and delayed error reports, to analytics. Banner events
 * start from a map of driver id, phone and ticket taken from UserSession. They add fixed k, v and
 * tab fields plus the order id and push token, then go to OmegaSDKAdapter under a show or a click
 * event name. logError writes to Logcat at once and, ten seconds later, reports through the
 * TrackerProvider entry named by the tag. The adjust and velviVo helpers call logError with a
 * fixed tag.
 */
package app.tracking2

import android.util.Log
import app.context.TrackerProvider
import app.driver.proxy.UserSession
import com.didi.sdk.util.HandlerUtils
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter

object EventTracker2 {
    /**
     * Builds a new map on each call, so every event reads fresh session values and callers can add
     * keys freely.
     */
    private fun buildCommonParams(): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        map["driver_id"] = UserSession.getInstance().userId
        map["phone"] = UserSession.getInstance().phone
        map["ticket"] = UserSession.getInstance().ticket
        return map
    }

    @JvmStatic
    fun trackOrderBannerClick(orderId: String?, pushToken: String?) {
        val map = buildCommonParams()
        map["k"] = "click"
        map["v"] = "order_banner"
        map["tab"] = "app_out_page"
        map["otherid"] = orderId
        map["push_token"] = pushToken
        trackElementClick(map)
    }

    @JvmStatic
    fun trackOrderBannerShow(orderId: String?, pushToken: String?) {
        val map = buildCommonParams()
        map["k"] = "show"
        map["v"] = "order_banner"
        map["tab"] = "app_out_page"
        map["otherid"] = orderId
        map["push_token"] = pushToken
        OmegaSDKAdapter.trackEvent("ibt_gd_element_sw", map)
    }

    @JvmStatic
    fun logError(
        tag: String?,
        msg: String?,
        exceptionTrace: String? = "",
        isSentry: Boolean? = false
    ) {
        // A null or empty tag drops the call before anything is logged, since the tag also chooses
        // the tracker.
        if (tag.isNullOrEmpty()) return
        val msg = msg ?: ""
        Log.e(tag, msg + ": " + exceptionTrace)

        // Runs 10000 ms later; isSentry true selects reportError, otherwise report, and
        // exceptionTrace is put in a map only when it is non-empty, otherwise null is passed.
        HandlerUtils.postDelayed(
            {
                try {
                    if (!exceptionTrace.isNullOrEmpty()) {
                        val map: MutableMap<String?, Any?> = HashMap<String?, Any?>()
                        map["exceptionTrace"] = exceptionTrace
                        if (isSentry == true) {
                            TrackerProvider.byName(tag).reportError(msg, map)
                        } else {
                            TrackerProvider.byName(tag).report(msg, map)
                        }
                    } else {
                        if (isSentry == true) {
                            TrackerProvider.byName(tag).reportError(msg, null)
                        } else {
                            TrackerProvider.byName(tag).report(msg, null)
                        }
                    }
                } catch (ex: Exception) {
                    // Exceptions from the lookup or the report are only logged, so they do not
                    // escape the posted task.
                    Log.e(tag, "exception_trace: " + ex)
                }
            },
            10000L
        )
    }

    private fun trackElementClick(eventParamMap: HashMap<String, Any?>) {
        OmegaSDKAdapter.trackEvent("ibt_gd_element_ck", eventParamMap)
    }

    /**
     * adjust
     */
    @JvmStatic
    fun logAdjustSimple(detailInfo: String?) {
        logAdjustSdk(detailInfo)
    }

    @JvmStatic
    fun logAdjustSdk(detailInfo: String?, exceptionTrace: String? = "") {
        logError("igd_adjust_sdk", detailInfo, exceptionTrace)
    }

    /**
     * velviVo
     */
    @JvmStatic
    fun logVelviVo(detailInfo: String?, exceptionTrace: String?) {
        logVelviVoWithFlag(detailInfo, exceptionTrace)
    }

    @JvmStatic
    fun logVelviVoWithFlag(
        detailInfo: String?,
        exceptionTrace: String? = "",
        isSentry: Boolean? = false,
    ) {
        logError("igd_defer_link", detailInfo, exceptionTrace, isSentry)
    }
}
