/*
 * Turns AppsFlyer conversion parameters into a deferred page link for the task framework. execute
 * parks the framework's callback in a shared companion slot for up to 120000 ms (two minutes).
 * dispatchParams then validates the map and answers that callback once. The answer is either
 * failure or a success result whose loader later requests the link by campaign id and af_url.
 * Parameters arriving while no callback is parked are dropped.
 */
package app.deeplink

import android.text.TextUtils
import app.tracking2.EventTracker2
import velvivo.VelviVoManager
import driver.pagelink.PageLinkCallback
import tasks.DeferredTask
import threading.MainThreadPoster

/**
 * 处理 AppsFlyer 回调结果并尝试执行延迟深链逻辑的任务。
 */
class AppsFlyerDeferredTask : DeferredTask() {

    /**
     * A callback arriving while another is pending is ignored and never answered.
     */
    override fun execute(callback: PageLinkCallback?) {
        if (AppsFlyerDeferredTask.pendingResult == null) {
            AppsFlyerDeferredTask.pendingResult = callback
            // 设置超时时间
            MainThreadPoster.postOnMainDelayed({
                // Clears only the callback this timer was set for, without sending it any result.
                if (AppsFlyerDeferredTask.pendingResult === callback) destoryPendingResult()
            }, 120000L)
        }
    }

    override fun dependencies(): List<Class<out DeferredTask>> {
        return listOf(DeferredDeeplinkTask::class.java)
    }

    companion object {
        private var pendingResult: PageLinkCallback? = null

        @JvmStatic
        fun dispatchParams(params: Map<String, Any?>?) {
            execute(params)
        }

        private fun destoryPendingResult() {
            pendingResult = null
        }

        private fun notifyFailure() {
            try {
                if (pendingResult != null) {
                    val result = PageLinkCallback.PageLinkResult()
                    result.success = false
                    pendingResult?.handleResult(result)
                    pendingResult = null
                }
            } catch (e: Exception) {
                EventTracker2.logVelviVoWithFlag("AppsFlyer延迟深链任务执行结果监听回调异常", e.toString())
            }
        }

        private fun execute(params: Map<*, *>?) {
            try {
                // Anything other than a Boolean true ends in failure, including a missing key, a
                // null map or the string "true".
                val isFirstLaunch = params?.get("is_first_launch") as? Boolean ?: false
                if (!isFirstLaunch) {
                    notifyFailure()
                    return
                }
                val campaignId = params?.get("campaign_id") as? String
                // An empty or missing campaign_id fails. With campaign_id "c1" and no af_url, the
                // loader gets campaignId "c1" and afUrl "".
                if (!TextUtils.isEmpty(campaignId)) {
                    val requestUrl = params?.get("af_url") as? String ?: ""

                    val result = PageLinkCallback.PageLinkResult()
                    result.success = true
                    val request = PageLinkCallback.PageLinkRequest()
                    request.setPageLinkId(campaignId)
                    request.setLoader(AppsFlyerCallback(campaignId, requestUrl))
                    result.request = request

                    // Answer once and empty the slot, so a repeated dispatch finds nothing to
                    // answer.
                    if (pendingResult != null) {
                        pendingResult?.handleResult(result)
                        pendingResult = null
                    }
                } else {
                    notifyFailure()
                }
            } catch (e: Exception) {
                // Any exception while building the result becomes a failure for the parked
                // callback.
                notifyFailure()
                EventTracker2.logVelviVoWithFlag("AppsFlyer延迟深链任务执行异常", e.toString())
            }
        }

        class AppsFlyerCallback(
            private val campaignId: String?,
            private val afUrl: String
        ) : PageLinkCallback.PageLinkLoader {

            override fun load(listener: PageLinkCallback.PageLinkLoadListener?) {
                try {
                    // Runs only when the framework calls load; an exception is logged and the
                    // listener is not called from here.
                    VelviVoManager.requestDeferredDeeplinkWithUrl(
                        "Deferred Deeplink",
                        "0",
                        campaignId,
                        null,
                        afUrl,
                        listener
                    )
                } catch (e: Exception) {
                    EventTracker2.logVelviVoWithFlag("AppsFlyer延迟深链任务回调解析异常", e.toString())
                }
            }

            override fun deliver(bean: PageLinkCallback.PageLinkBean?) {
                val pageLink = bean?.pageLink
                VelviVoManager.scheduleLandingJump(pageLink)
            }
        }
    }
}
