/*
 * Receives page-timing timestamps from a WebView page over a JavaScript bridge and turns them into
 * phase durations. It stores several of these durations on the runtime's render info and sends
 * them as one tracking event. The page calls sendPerformance with its URL and a JSON string whose
 * keys follow the W3C Navigation Timing field names. Each duration is the difference of two
 * timestamps. The offline-cache hit counter held in FusionRuntimeInfo is copied into the event and
 * then reset to zero, so each report counts only the hits since the previous one.
 */
package app.performance.fusion

import android.webkit.JavascriptInterface
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import app.meldazo.MeldaZo
import tracking.Tracker
import java.util.HashMap
import org.json.JSONObject

class PerformanceReporter(private val runtimeInfo: FusionRuntimeInfo) {

    private val tag = "PerformanceModule"

    /**
     * WebView calls this from a background thread, not the UI thread. Any parse or tracking
     * failure is caught and printed, so in that case nothing is tracked and the hit counter is not
     * reset.
     */
    @JavascriptInterface
    fun sendPerformance(url: String, result: String) {
        MeldaZo.logWithTag(tag, "url is " + " " + url)
        try {
            val json = JSONObject(result)
            MeldaZo.logWithTag(tag, json.toString())
            val info = runtimeInfo.renderInfo()

            // optLong returns 0 for a missing key, so an absent field turns its durations into the
            // other timestamp or its negative; a page with no redirect has both redirect fields at
            // 0, giving fk_redirect 0.
            val navigationStart = json.optLong("navigationStart")
            val redirectStart = json.optLong("redirectStart")
            val redirectEnd = json.optLong("redirectEnd")
            val fetchStart = json.optLong("fetchStart")
            val domainLookupStart = json.optLong("domainLookupStart")
            val domainLookupEnd = json.optLong("domainLookupEnd")
            val connectStart = json.optLong("connectStart")
            val connectEnd = json.optLong("connectEnd")
            val requestStart = json.optLong("requestStart")
            val responseStart = json.optLong("responseStart")
            val responseEnd = json.optLong("responseEnd")
            val domLoading = json.optLong("domLoading")
            val domComplete = json.optLong("domComplete")
            val domInteractive = json.optLong("domInteractive")
            val domContentLoadedEventEnd =
                json.optLong("domContentLoadedEventEnd")
            val loadEventStart = json.optLong("loadEventStart")
            val loadEventEnd = json.optLong("loadEventEnd")

            // Each phase is the later timestamp minus the earlier one; for example,
            // navigationStart 1000 and domainLookupStart 1012 give lookupTime 12.
            info.lookupTime = domainLookupStart - navigationStart
            info.dnsTime = domainLookupEnd - domainLookupStart // dns解析用时
            info.tcpTime = connectEnd - connectStart // TCP建立用时
            info.requestTime = responseStart - requestStart // 请求数据用时
            info.responseTime = responseEnd - responseStart // 响应用时
            info.domLoadTime = domInteractive - responseEnd //domLoad用时
            info.jsTime = domContentLoadedEventEnd - domInteractive //js用时
            info.resLoadTime = loadEventStart - domContentLoadedEventEnd //资源加载用时
            info.firstScreenTime = domContentLoadedEventEnd - navigationStart  //首屏用时
            info.loadFinishTime = loadEventStart - fetchStart //网页加载用时
            val args = HashMap<String, Any>()
            args["fk_url"] = info.reqUrl ?: ""
            // ret ends as 0 when offline use is not allowed, 1 when it is allowed and at least one
            // offline hit was counted, and 2 when it is allowed but nothing hit.
            var offline = false
            if (runtimeInfo.canUseOffline) {
                offline = runtimeInfo.offlineHitCount.get() > 0
            }
            var ret = 0
            if (offline) {
                ret = 1
            }
            if (runtimeInfo.canUseOffline && runtimeInfo.offlineHitCount.get() <= 0) {
                ret = 2
            }
            args["fk_is_offline"] = ret// 使用离线 最终全部命中 离线 1=离线命中 2 =未命中等于直接请求
            args["fk_load_total"] = info.loadFinishTime
            args["fk_redirect"] = redirectEnd - redirectStart //重定向耗时
            // The gap from fetchStart to the start of the DNS lookup is reported as the cache
            // phase.
            args["fk_cache"] = domainLookupStart - fetchStart //app cache
            args["fk_dns"] = info.dnsTime //dns 解析耗时
            args["fk_tcp"] = info.tcpTime //tcp 耗时
            args["fk_first_byte"] = info.requestTime
            args["fk_response"] = info.responseTime //响应的耗时
            args["fk_dom_total"] = domComplete - domLoading //解析dom 耗时
            args["fk_load_event"] = loadEventEnd - loadEventStart
            // The hit count is read here, before the reset below clears it.
            args["fk_hit_count"] = runtimeInfo.offlineHitCount.get()
            MeldaZo.logWithTag(tag, "track args $args")
            Tracker.track("tech_fusion_web_performace", args)
            // Resetting after tracking makes the next report count only its own hits.
            runtimeInfo.offlineHitCount.set(0)
            MeldaZo.logWithTag(tag, "${runtimeInfo.renderInfo()} offline is $ret")
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }

    }
}
