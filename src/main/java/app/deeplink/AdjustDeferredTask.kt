/*
 * Bridges a deferred deep link delivered by Adjust into the task framework. The framework calls
 * execute with a PageLinkCallback, which is parked in the companion's shared pendingResult. Later
 * the Adjust side calls dispatchUri, which wraps the URI in an AdjustCallback loader and hands a
 * success result to the parked callback once. A URI dispatched while nothing is parked is dropped,
 * and a callback that never receives a URI is cleared by a delayed timer.
 */
package app.deeplink

import android.net.Uri
import app.tracking2.EventTracker2
import velvivo.VelviVoManager
import driver.pagelink.PageLinkCallback
import tasks.DeferredTask
import threading.MainThreadPoster

/**
 * 处理 Adjust SDK 的 pageLink 回调，尝试映射并唤起相应页面。
 */
class AdjustDeferredTask : DeferredTask() {

    /**
     * Only the first caller is parked; while one is pending, a second callback is ignored and
     * never answered. The delay is timeout * 10, i.e. 20000 * 10 = 200000 ms.
     */
    override fun execute(callback: PageLinkCallback?) {
        if (AdjustDeferredTask.pendingResult == null) {
            AdjustDeferredTask.pendingResult = callback
            // 设置超时时间
            val timeout = timeout
            MainThreadPoster.postOnMainDelayed({
                // The identity check keeps this timer from clearing a newer callback parked after
                // the first was answered; the cleared callback receives no result.
                if (AdjustDeferredTask.pendingResult === callback) destoryPendingResult()
            }, timeout * 10)
        }
    }

    override val timeout: Long
        get() = 20000L

    override fun dependencies(): List<Class<out DeferredTask>> {
        return listOf(DeferredDeeplinkTask::class.java)
    }

    companion object {

        /**
         * Shared by all instances; set by execute and reset to null once answered or timed out.
         */
        private var pendingResult: PageLinkCallback? = null

        @JvmStatic
        fun dispatchUri(uri: Uri) {
            execute(uri)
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
                EventTracker2.logVelviVoWithFlag("Adjust延迟深链任务执行结果监听回调异常", e.toString())
            }
        }

        private fun execute(uri: Uri) {
            try {
                val result = PageLinkCallback.PageLinkResult()
                result.success = true
                val request = PageLinkCallback.PageLinkRequest()
                val loader = AdjustCallback(uri)
                request.setLoader(loader)
                result.request = request
                // The result is delivered at most once, because the slot is emptied right after
                // use.
                if (pendingResult != null) {
                    pendingResult?.handleResult(result)
                    pendingResult = null
                }
            } catch (e: Exception) {
                notifyFailure()
                EventTracker2.logVelviVoWithFlag("Adjust延迟深链任务执行异常", e.toString())
            }
        }

        class AdjustCallback(private val uri: Uri) : PageLinkCallback.PageLinkLoader {
            override fun load(listener: PageLinkCallback.PageLinkLoadListener?) {
                try {
                    // Runs only when the framework calls load; an exception is logged and the
                    // listener is not called from this method.
                    VelviVoManager.requestDeferredDeeplink("1", uri.toString(), null, listener)
                } catch (e: Exception) {
                    EventTracker2.logVelviVoWithFlag("Adjust延迟深链任务回调解析异常", e.toString())
                }
            }

            override fun deliver(bean: PageLinkCallback.PageLinkBean?) {
                val pageLink = bean?.pageLink
                // pageLink is null when the bean is null and is passed on as it is.
                VelviVoManager.scheduleLandingJump(pageLink)
            }
        }
    }
}
