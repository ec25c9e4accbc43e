/*
 * Feeds an attribution reported through the Adjust SDK into the task framework as a self-built
 * deferred page link. execute parks the framework's callback behind a WeakReference in a shared
 * companion slot. dispatchAttribution then answers it once with a success result whose loader
 * requests the link by the attribution's campaign. If nothing dispatches within 120000 ms, the
 * timer answers the callback with failure. If the callback has been garbage-collected in the
 * meantime, any result is dropped.
 */
package app.deeplink

import app.tracking2.EventTracker2
import com.adjust.sdk.AdjustAttribution
import velvivo.VelviVoManager
import driver.pagelink.PageLinkCallback
import tasks.DeferredTask
import threading.MainThreadPoster
import java.lang.ref.WeakReference

/**
 * 处理 Self-built SDK 的 pageLink 注册回调，尝试映射并唤起相应页面。
 */
class SelfBuiltDeferredTask : DeferredTask() {
    override fun execute(callback: PageLinkCallback?) {
        if (SelfBuiltDeferredTask.pendingRef == null) {
            // The weak reference does not keep the callback alive; if nothing else holds it, it
            // may vanish before a result arrives.
            val pendingRef = WeakReference<PageLinkCallback?>(callback)
            SelfBuiltDeferredTask.pendingRef = pendingRef
            // 设置超时时间
            MainThreadPoster.postOnMainDelayed({
                // Compares the reference objects, so a timer only acts on the registration it was
                // set for.
                if (SelfBuiltDeferredTask.pendingRef === pendingRef) {
                    destoryPendingResult()
                }
            }, 120000L)
        }
    }

    override fun dependencies(): List<Class<out DeferredTask>> {
        return listOf(DeferredDeeplinkTask::class.java)
    }

    companion object {

        private var pendingRef: WeakReference<PageLinkCallback?>? = null

        @JvmStatic
        fun dispatchAttribution(attribution: AdjustAttribution?) {
            execute(attribution)
        }

        private fun destoryPendingResult() {
            // Timing out reports failure to the callback if it is still reachable, then empties
            // the slot.
            notifyFailure()
            if (pendingRef != null) {
                pendingRef?.clear()
            }

            pendingRef = null
        }

        private fun notifyFailure() {
            try {
                if (pendingRef != null) {
                    // get() returns null once the callback is collected; then no one is told, but
                    // the slot is still emptied.
                    val pendingResult = pendingRef?.get()
                    if (pendingResult != null) {
                        val result = PageLinkCallback.PageLinkResult()
                        result.success = false
                        pendingResult.handleResult(result)
                    }

                    if (pendingRef != null) {
                        pendingRef?.clear()
                    }

                    pendingRef = null
                }
            } catch (e: Exception) {
                EventTracker2.logVelviVoWithFlag("自建延迟深链任务执行结果监听回调异常", e.toString())
            }
        }

        private fun execute(attribution: AdjustAttribution?) {
            try {
                val result = PageLinkCallback.PageLinkResult()
                result.success = true
                val request = PageLinkCallback.PageLinkRequest()
                val loader = SelfBuiltCallback(attribution)
                request.setLoader(loader)
                result.request = request
                // Answer at most once: whether or not the callback is still alive, the slot is
                // emptied.
                if (pendingRef != null) {
                    val pendingResult = pendingRef?.get()
                    if (pendingResult != null) {
                        pendingResult.handleResult(result)
                    }

                    if (pendingRef != null) {
                        pendingRef?.clear()
                    }

                    pendingRef = null
                }
            } catch (e: Exception) {
                notifyFailure()
                EventTracker2.logVelviVoWithFlag("自建延迟深链任务执行异常", e.toString())
            }
        }

        class SelfBuiltCallback(private val attribution: AdjustAttribution?) : PageLinkCallback.PageLinkLoader {
            override fun load(listener: PageLinkCallback.PageLinkLoadListener?) {
                try {
                    // Uses the attribution's campaign, which is null when attribution is null;
                    // exceptions are logged and the listener is not called from here.
                    VelviVoManager.requestDeferredDeeplink("2", null, attribution?.campaign, listener)
                } catch (e: Exception) {
                    EventTracker2.logVelviVoWithFlag("自建延迟深链任务回调解析异常", e.toString())
                }
            }

            override fun deliver(bean: PageLinkCallback.PageLinkBean?) {
                val pageLink = bean?.pageLink
                VelviVoManager.scheduleLandingJump(pageLink)
            }
        }
    }
}
